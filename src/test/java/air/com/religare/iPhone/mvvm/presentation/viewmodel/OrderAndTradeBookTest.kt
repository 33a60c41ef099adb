/*
 * Places, modifies and cancels orders through the same Volley requests the order form sends, then
 * reads them back through OrderBookViewModel and TradeBookViewModel, whose use cases sit on a
 * repository built from AppModule's providers. build() starts the servers, logs in and stores the
 * token before every test. Each order request goes through volley(), which blocks until a listener
 * fills its answer. Each book read goes through next(), which subscribes before fetching. Rows are
 * matched back by the orderId that the placement answer returns.
 */
package air.com.religare.iPhone.mvvm.presentation.viewmodel

import air.com.religare.iPhone.cloudganga.placeOrder.PlaceOrderModel
import air.com.religare.iPhone.cloudganga.placeOrder.ScripInfo
import air.com.religare.iPhone.cloudganga.webvolley.CgWebRequestGenerator
import air.com.religare.iPhone.cloudganga.webvolley.VolleyRequestQueue
import air.com.religare.iPhone.host.DemoSession
import air.com.religare.iPhone.mvvm.data.AppRepositoryImp
import air.com.religare.iPhone.mvvm.data.remote.model.RestAPIResult
import air.com.religare.iPhone.mvvm.di.AppModule
import air.com.religare.iPhone.mvvm.domain.OrderBookUseCase
import air.com.religare.iPhone.mvvm.domain.TradeBookUseCase

import android.app.Application
import android.os.Looper

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

import standin.servers.StandIns

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference

/**
 * The order book and the trade book as OrderBookFragment and TradeBookFragment read them: their view
 * models, built as the singleton component builds them (AppModule's repository under the use cases),
 * after orders sent with the requests that OrderProcessingActivity sends for a new order, a modify
 * and a cancel, against the stand-in servers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderAndTradeBookTest {

    /**
     * Started anew in build() and stopped in stop(), so each test runs against its own servers and
     * store.
     */
    private lateinit var standIns: StandIns
    private lateinit var app: Application
    /**
     * The cast throws at once if provideRepository returns some other implementation.
     */
    private lateinit var repository: AppRepositoryImp
    /**
     * Read from the login answer; every order request signs with it together with USER.
     */
    private lateinit var accessToken: String

    @Before
    fun build() {
        standIns = StandIns.start()
        app = RuntimeEnvironment.getApplication()
        val preferences = AppModule.provideSharedPreferences(app)
        val client = AppModule.provideOkHttpClient(
            AppModule.provideLoggingInterceptor(),
            AppModule.provideHeaderInterceptor(AppModule.provideTokenProvider(app)),
            app
        )
        // Each API service gets its own Retrofit over the one client, so all of them share the
        // same interceptors.
        repository = AppModule.provideRepository(
            AppModule.provideMCGApiService(AppModule.provideMCGRetrofit(client)),
            AppModule.provideNodeApiService(AppModule.provideNodeRetrofit(client)),
            AppModule.providePortfolioNodeApiService(AppModule.providePortfolioNodeRetrofit(client)),
            AppModule.providePortfolioSSOApiService(AppModule.providePortfolioSSORetrofit(client)),
            AppModule.provideESearchApiService(AppModule.provideESearchRetrofit(client)),
            AppModule.provideUserDao(AppModule.provideDatabase(app)),
            AppModule.provideSharedPreferencesHelper(preferences)
        ) as AppRepositoryImp
        // Each !! throws if the login answer lacks mcg_data, its data or the token, so the setup
        // fails before any test runs.
        accessToken = DemoSession.logIn(app, standIns, USER, "Demo@1234").mcg_data!!.data!!.access_token!!
        // as LoginValidateFragment keeps them
        preferences.edit().putString("access_token", accessToken).putString("uname", USER).commit()
    }

    @After
    fun stop() = standIns.stop()

    /** Volley answers on the main looper. */
    private fun volley(send: (AtomicReference<String>) -> Unit): String {
        // The success listener sets the answer's text, and the error listener sets "error ..." so
        // a failed request also ends the wait.
        val answer = AtomicReference<String>()
        send(answer)
        DemoSession.await { answer.get() != null }
        return answer.get()
    }

    /** The next value of a flow without replay: collecting starts before the fetch, as the screens do. */
    private fun <T> next(flow: Flow<T>, fetch: () -> Unit): T {
        // Copy-on-write, because the collector appends while the await reads it.
        val seen = CopyOnWriteArrayList<T>()
        val scope = MainScope()
        scope.launch { flow.collect { seen.add(it) } }
        // Idling runs the launched collector up to its subscription. A fetch made before that
        // would emit into a flow nobody collects yet, and without replay that value would be lost.
        shadowOf(Looper.getMainLooper()).idle()
        fetch()
        DemoSession.await { seen.isNotEmpty() }
        // Only the first value counts, even if more arrived in the meantime; cancelling ends the
        // collection so it doesn't outlive the call.
        scope.cancel()
        return seen[0]
    }

    /** The order form's model as OrderProcessingActivity.confirmOrder fills it for scrip 1001 on NSE. */
    private fun order(side: String, type: String, quantity: Int, price: Float, validity: String = "DAY", days: Int = 0) =
        PlaceOrderModel().apply {
            // Every order in these tests is for token 1001, ALPHAIND, on NSE_EQ.
            scrip_info = ScripInfo("NSE_EQ", 1001, "ALPHAIND", "EQ", "", 0f, "")
            transaction_type = side
            product_type = "DELIVERY"
            order_type = type
            this.quantity = quantity
            // A market order passes 0f here; a limit order passes the price it rests at.
            this.price = price
            this.validity = validity
            // validity_days stays 0 unless the caller passes a GTD validity, as the GTD test does
            // with 5.
            validity_days = days
        }

    /**
     * Every answer is wrapped in mcg_data, and getJSONObject throws if it is missing. An "error
     * ..." text from volley() fails earlier, because it is not JSON.
     */
    private fun answer(json: String): JSONObject = JSONObject(json).getJSONObject("mcg_data")

    private fun place(model: PlaceOrderModel): String {
        val placed = answer(volley { answer ->
            VolleyRequestQueue.getInstance(app).addToRequestQueue(CgWebRequestGenerator.getRestOrderEntryRequest(model, accessToken, USER,
                { answer.set(it.toString()) }, { answer.set("error $it") }))
        })
        // The whole answer is the assertion's message, so a refusal shows its reason; orderId is
        // read only after a success.
        assertEquals(placed.toString(), "success", placed.getString("status"))
        return placed.getJSONObject("data").getString("orderId")
    }

    @Test
    fun anOpenOrderIsSeenInTheOrderBookThenModifiedAndCancelledFromIt() {
        val viewModel = OrderBookViewModel(OrderBookUseCase(repository))
        val scrip = standIns.store().scrip("1-1001")
        // a buy limit at the lower circuit stays open
        val low = scrip.lowerCircuit().toFloat()
        // Three shares at the lower circuit price. The returned orderId picks this row out of a
        // book that may hold other orders.
        val orderId = place(order("BUY", "RL", 3, low))

        // Each call fetches the book again and takes the row with this orderId. An error result
        // fails the cast, and a missing row fails first().
        fun book() = (next(viewModel.orderBook) { viewModel.fetchOrderBook(USER) } as RestAPIResult.Success).apiData
            .first { it.order_id == orderId }

        val open = book()
        assertEquals("PENDING", open.status)
        assertEquals(3, open.pending_quantity)
        // The prices are compared within 0.001, so widening the float to a double doesn't fail an
        // equal price.
        assertEquals(low.toDouble(), open.order_price.toDouble(), 0.001)

        // the book's row (order_id as CON, traded quantity as TRQ) is sent back as the modify
        val higher = (low + 0.05f * 2)
        // higher is low plus 0.05 × 2 = 0.10 (for example, 1,200.00 becomes 1,200.10), and the
        // quantity goes from 3 to 5.
        val modified = answer(volley { answer ->
            VolleyRequestQueue.getInstance(app).addToRequestQueue(CgWebRequestGenerator.getRestOrderModifyRequest(
                order("BUY", "RL", 5, higher), open.order_id, open.traded_quantity, accessToken, USER,
                { answer.set(it.toString()) }, { answer.set("error $it") }))
        })
        assertEquals(modified.toString(), "success", modified.getString("status"))
        val changed = book()
        // The modify replaces the quantity, so the total is 5, not 3 + 5 = 8.
        assertEquals(5, changed.total_quantity)
        assertEquals(higher.toDouble(), changed.order_price.toDouble(), 0.001)

        // The cancel names only the segment and the order id, with the same DAY validity and 0
        // days the order was placed with.
        val cancelled = answer(volley { answer ->
            VolleyRequestQueue.getInstance(app).addToRequestQueue(CgWebRequestGenerator.getRestOrderCancelRequest("NSE_EQ",
                open.order_id, accessToken, USER, "DAY", 0, { answer.set(it.toString()) }, { answer.set("error $it") }))
        })
        assertEquals(cancelled.toString(), "success", cancelled.getString("status"))
        // A cancelled order stays in the book with its new status, so book() still finds its row.
        assertEquals("CANCELLED", book().status)
    }

    @Test
    fun aGtdOrderIsListedInTheGtdBookWithItsValidity() {
        val viewModel = OrderBookViewModel(OrderBookUseCase(repository))
        val low = standIns.store().scrip("1-1001").lowerCircuit().toFloat()
        val orderId = place(order("BUY", "RL", 1, low, "GTD", 5))

        // GTD orders come from the gttOrderBook flow, not from orderBook, and their rows sit one
        // level deeper, under apiData.data.
        val gtd = next(viewModel.gttOrderBook) { viewModel.fetchGttOrderBook(USER) }
        val row = (gtd as RestAPIResult.Success).apiData.data.first { it.order_id == orderId }
        assertEquals("GTD", row.validity)
        assertEquals(5, row.validity_days)
    }

    @Test
    fun aFilledMarketOrderShowsInTheTradeBook() {
        val viewModel = TradeBookViewModel(TradeBookUseCase(repository))
        // The trade book is fetched straight after placing, so the market order must already have
        // a trade by then; otherwise first() fails.
        val orderId = place(order("BUY", "RL-MKT", 2, 0f))

        val trades = (next(viewModel.tradeBook) { viewModel.fetchTradeBook(USER) } as RestAPIResult.Success).apiData
        val trade = trades.first { it.order_id == orderId }
        assertEquals("BUY", trade.transaction_type)
        assertEquals(2, trade.trade_quantity)
    }

    companion object {
        /**
         * The login id behind the token, the preferences and every request.
         */
        private const val USER = "DEMO01"
    }
}
