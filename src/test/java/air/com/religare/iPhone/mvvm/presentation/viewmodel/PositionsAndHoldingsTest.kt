/*
 * Opens a position with an intraday market buy, then drives PositionsViewModel to square it off
 * and to convert it. It also drives HoldingViewModel to list the holdings and one holding's stock
 * view. Everything runs over a repository built from AppModule's providers and a logged-in token.
 * Orders go out as Volley requests and are awaited before anything is read. Each view-model call
 * goes through next(), which subscribes to the result flow before triggering it. positions()
 * fetches again after every change, so each assertion sees the server's new state.
 */
package air.com.religare.iPhone.mvvm.presentation.viewmodel

import air.com.religare.iPhone.cloudganga.placeOrder.BulkOrderRequest
import air.com.religare.iPhone.cloudganga.placeOrder.PlaceOrderModel
import air.com.religare.iPhone.cloudganga.placeOrder.ScripInfo
import air.com.religare.iPhone.cloudganga.webvolley.CgWebRequestGenerator
import air.com.religare.iPhone.cloudganga.webvolley.VolleyRequestQueue
import air.com.religare.iPhone.host.DemoSession
import air.com.religare.iPhone.mvvm.data.AppRepositoryImp
import air.com.religare.iPhone.mvvm.data.remote.model.RestAPIResult
import air.com.religare.iPhone.mvvm.data.remote.model.request.GetStockViewRequest
import air.com.religare.iPhone.mvvm.data.remote.model.request.PositionConvertRequest
import air.com.religare.iPhone.mvvm.data.remote.model.request.PositionDetailsRequest
import air.com.religare.iPhone.mvvm.data.remote.model.response.PositionDataList
import air.com.religare.iPhone.mvvm.di.AppModule
import air.com.religare.iPhone.mvvm.domain.HoldingUseCase
import air.com.religare.iPhone.mvvm.domain.PositionDetailsUseCase

import android.app.Application
import android.os.Looper

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

import kotlin.math.abs

/**
 * The positions and holdings tabs of the trading screen as PositionsFragment, its square-off sheet
 * and HoldingFragment drive their view models (built as the singleton component builds them:
 * AppModule's repository under the use cases), against the stand-in servers, for a logged-in user.
 * The screens themselves wait for MainActivity and the Hilt component.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PositionsAndHoldingsTest {

    /**
     * Started anew in build() and stopped in stop() for each test.
     */
    private lateinit var standIns: StandIns
    private lateinit var app: Application
    private lateinit var repository: AppRepositoryImp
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
        // Built by the same chain of providers for each service. The cast throws if another
        // repository implementation comes back.
        repository = AppModule.provideRepository(
            AppModule.provideMCGApiService(AppModule.provideMCGRetrofit(client)),
            AppModule.provideNodeApiService(AppModule.provideNodeRetrofit(client)),
            AppModule.providePortfolioNodeApiService(AppModule.providePortfolioNodeRetrofit(client)),
            AppModule.providePortfolioSSOApiService(AppModule.providePortfolioSSORetrofit(client)),
            AppModule.provideESearchApiService(AppModule.provideESearchRetrofit(client)),
            AppModule.provideUserDao(AppModule.provideDatabase(app)),
            AppModule.provideSharedPreferencesHelper(preferences)
        ) as AppRepositoryImp
        // Each !! fails the setup if the login answer lacks a level on the way to the token.
        accessToken = DemoSession.logIn(app, standIns, USER, "Demo@1234").mcg_data!!.data!!.access_token!!
        // as LoginValidateFragment keeps them
        preferences.edit().putString("access_token", accessToken).putString("uname", USER).commit()
    }

    @After
    fun stop() = standIns.stop()

    /** The next value of a flow without replay: collecting starts before the call, as the screens do. */
    private fun <T> next(flow: Flow<T>, call: () -> Unit): T {
        // Copy-on-write, because the collector appends while the await checks it.
        val seen = CopyOnWriteArrayList<T>()
        val scope = MainScope()
        scope.launch { flow.collect { seen.add(it) } }
        // Runs the launched collector until it is subscribed, so the value that call() causes is
        // not emitted before anyone listens.
        shadowOf(Looper.getMainLooper()).idle()
        call()
        DemoSession.await { seen.isNotEmpty() }
        // Only the first value is returned. Cancelling stops this collector before the next call
        // starts a new one on the same flow.
        scope.cancel()
        return seen[0]
    }

    /** An intraday market buy of scrip 1001 on NSE, sent as OrderProcessingActivity sends a new order. */
    private fun buyIntraday(quantity: Int) {
        val answer = AtomicReference<String>()
        // A market order sets no price, and a DAY validity needs no days.
        val model = PlaceOrderModel().apply {
            scrip_info = ScripInfo("NSE_EQ", 1001, "ALPHAIND", "EQ", "", 0f, "")
            transaction_type = "BUY"
            product_type = "INTRADAY"
            order_type = "RL-MKT"
            this.quantity = quantity
            validity = "DAY"
        }
        // The listeners store either the answer text or "error ...", so the wait ends either way.
        VolleyRequestQueue.getInstance(app).addToRequestQueue(CgWebRequestGenerator.getRestOrderEntryRequest(model, accessToken, USER,
            { answer.set(it.toString()) }, { answer.set("error $it") }))
        DemoSession.await { answer.get() != null }
        // On a refusal, the message is the whole answer; an "error ..." text fails inside
        // JSONObject instead.
        assertEquals(answer.get(), "success", JSONObject(answer.get()).getJSONObject("mcg_data").getString("status"))
    }

    /** The positions as PositionsFragment.fetchPositionData asks for them with the "All" chip. */
    private fun positions(viewModel: PositionsViewModel): List<PositionDataList> =
        (next(viewModel.positionDetails) { viewModel.fetchPositionDetails(PositionDetailsRequest("expiry", 0, USER)) }
                as RestAPIResult.Success).apiData

    @Test
    fun anOpenPositionIsSeenThenSquaredOffWithTheOppositeMarketOrder() {
        val viewModel = PositionsViewModel(PositionDetailsUseCase(repository))
        // Five shares bought intraday; the position reads back as net_quantity 5.
        buyIntraday(5)

        // single() fails if the server lists no INTRADAY row for token 1001, or more than one.
        val open = positions(viewModel).single { it.scrip_token == 1001 && it.product_type == "INTRADAY" }
        assertEquals(5, open.net_quantity)

        // PositionSquareBottomSheetFragment: the opposite side of the open quantity, at market
        val squareOff = PlaceOrderModel().apply {
            scrip_info = ScripInfo(open.exchange, open.scrip_token, open.symbol, open.series, "", 0f, open.option_type)
            // The side is the opposite of the sign of net_quantity: a net of 5 sells 5, and a net
            // of -5 would buy 5.
            transaction_type = if (open.net_quantity > 0) "SELL" else "BUY"
            product_type = open.product_type
            order_type = "RL-MKT"
            // abs keeps the quantity positive when the net of a short position is negative.
            quantity = abs(open.net_quantity)
            validity = "DAY"
            is_amo = false
            order_identifier = ""
        }
        // Sent as a bulk request that holds just the one order.
        val result = next(viewModel.positionSquareOff) { viewModel.callPositionSquareOffAPI(BulkOrderRequest(listOf(squareOff))) }
        assertTrue(result.toString(), result is RestAPIResult.Success && result.apiData != null)

        val flat = positions(viewModel).single { it.scrip_token == 1001 && it.product_type == "INTRADAY" }
        // The row stays after the square-off: net 5 - 5 = 0, with the 5 sold counted in
        // sell_quantity.
        assertEquals(0, flat.net_quantity)
        assertEquals(5, flat.sell_quantity)
    }

    @Test
    fun anIntradayPositionIsConvertedToDelivery() {
        val viewModel = PositionsViewModel(PositionDetailsUseCase(repository))
        buyIntraday(3)
        val open = positions(viewModel).single { it.scrip_token == 1001 && it.product_type == "INTRADAY" }

        // the convert dialog: the held side and quantity, the old and the chosen product
        val request = PositionConvertRequest(open.exchange, open.scrip_token, if (open.net_quantity > 0) "BUY" else "SELL",
            abs(open.net_quantity), "INTRADAY", "DELIVERY", "")
        // From the 3 bought, the side is BUY and the quantity 3, moving from INTRADAY to DELIVERY.
        // USER goes with the call, not inside the request.
        val result = next(viewModel.positionConvert) { viewModel.callPositionConvertAPI(request, USER) }
        assertTrue(result.toString(), result is RestAPIResult.Success)

        // Takes all rows of token 1001 across products, so the check covers both ends of the move.
        val after = positions(viewModel).filter { it.scrip_token == 1001 }
        assertEquals(3, after.single { it.product_type == "DELIVERY" }.net_quantity)
        // An INTRADAY row may remain at net 0; only a nonzero one fails.
        assertTrue(after.none { it.product_type == "INTRADAY" && it.net_quantity != 0 })
    }

    @Test
    fun holdingsAreListedAndOneOpensItsStockViewForSelling() {
        val viewModel = HoldingViewModel(HoldingUseCase(repository))

        // The holdings must be exactly two, with 40 free of ISIN INE000A01011; single() fails if
        // that ISIN is missing or repeated.
        val holdings = (next(viewModel.holdingData) { viewModel.fetchHolding(USER) } as RestAPIResult.Success).apiData
        val alpha = holdings.single { it.isin == "INE000A01011" }
        assertEquals(40, alpha.total_free)
        assertEquals(2, holdings.size)

        // HoldingFragment.openHoldingBottomSheet: the stock view of the tapped holding's ISIN
        val stockView = next(viewModel.holdingStockViewData) {
            // Only the ISIN comes from the holding; USER and the fixed "HO", -1 and "ALL" are
            // passed as they stand.
            viewModel.fetchHoldingStockView(GetStockViewRequest(USER, "HO", -1, alpha.isin, "ALL"))
        }
        val row = (stockView as RestAPIResult.Success).apiData[0]
        assertEquals("INE000A01011", row.ISIN)
        // The stock view carries the quantity as the string "40", matching the total_free of 40
        // read above.
        assertEquals("40", row.TOTALFREEQUANTITY)
    }

    companion object {
        /**
         * The same login id behind the token, the preferences and every request.
         */
        private const val USER = "DEMO01"
    }
}
