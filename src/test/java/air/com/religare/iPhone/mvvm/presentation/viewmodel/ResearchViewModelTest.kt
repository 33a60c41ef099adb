package air.com.religare.iPhone.mvvm.presentation.viewmodel

import air.com.religare.iPhone.mvvm.data.AppRepositoryImp
import air.com.religare.iPhone.mvvm.data.remote.model.RestAPIResult
import air.com.religare.iPhone.mvvm.di.AppModule
import air.com.religare.iPhone.mvvm.domain.ResearchUseCase
import air.com.religare.iPhone.mvvm.presentation.composeui.theme.SortType
import air.com.religare.iPhone.websocket.research.ResearchAlertSocketManager
import air.com.religare.iPhone.websocket.research.ResearchAlertSocketRepository
import android.app.Application
import android.os.Looper
import java.io.OutputStream
import java.io.PrintStream
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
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
import org.robolectric.shadows.ShadowLog
import standin.servers.StandIns

/**
 * The research dashboard's and the trader list's view model, built as the singleton component
 * builds it (AppModule's repository under the use case, and the alert socket's repository),
 * against the stand-in research servers: the calls of the chosen segments, their order, search,
 * live prices and the follow-ups that the alert socket brings.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResearchViewModelTest {

    private lateinit var standIns: StandIns
    private lateinit var app: Application
    private lateinit var useCase: ResearchUseCase
    private lateinit var viewModel: ResearchViewModel

    // Keys are "<segment id>-<token>#<call id>": the seed's open calls 101 (BUY ALPHAIND cash),
    // 102 (SELL DELTABANK cash, today) and 103 (BUY ALPHAIND future).
    private val alpha = "1-1001#101"
    private val delta = "1-1004#102"
    private val alphaFuture = "2-35001#103"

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
        val repository = AppModule.provideRepository(
            AppModule.provideMCGApiService(AppModule.provideMCGRetrofit(client)),
            AppModule.provideNodeApiService(AppModule.provideNodeRetrofit(client)),
            AppModule.providePortfolioNodeApiService(AppModule.providePortfolioNodeRetrofit(client)),
            AppModule.providePortfolioSSOApiService(AppModule.providePortfolioSSORetrofit(client)),
            AppModule.provideESearchApiService(AppModule.provideESearchRetrofit(client)),
            AppModule.provideUserDao(AppModule.provideDatabase(app)),
            AppModule.provideSharedPreferencesHelper(preferences)
        ) as AppRepositoryImp
        useCase = ResearchUseCase(repository)
        viewModel = ResearchViewModel(useCase, ResearchAlertSocketRepository())
    }

    @After
    fun stop() {
        ResearchAlertSocketManager.disconnect()
        standIns.stop()
    }

    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun awaitLoaded() = await("the calls") {
        viewModel.researchDataState.value.let { it != null && it !is RestAPIResult.Loading }
    }

    private fun loadDashboard() {
        viewModel.loadDashboardResearchSegments("DEMO01")
        awaitLoaded()
        assertTrue(viewModel.researchDataState.value.toString(), viewModel.researchDataState.value is RestAPIResult.Success)
        // The alert socket, opened after the load, answers its ping with the open calls' tips. Waiting
        // for them also keeps the disconnect after the test from racing the socket's opening, which
        // would leave the shared socket manager thinking itself connected for the next test.
        await("the follow-ups") { viewModel.filteredResearchDataMap[alpha]?.alertMessageState?.isNotEmpty() == true }
    }

    @Test
    fun theDashboardShowsTheOpenCallsOfAllSegmentsLatestFirstAndTheAlertSocketAddsTheirFollowUps() {
        loadDashboard()

        assertEquals(listOf(delta, alphaFuture, alpha), viewModel.orderedItems)
        val call = viewModel.filteredResearchDataMap.getValue(alpha)
        assertEquals("ALPHAIND", call.uiName)
        assertEquals("ALPHAIND | FUT | 31DEC2026", viewModel.filteredResearchDataMap.getValue(alphaFuture).uiName)
        // Expected return from the entry price: (1620 - 1480) / 1480.
        assertEquals(9.46, call.expReturn1!!, 0.0)

        // A call with more than one tip gets them, the latest as its message.
        assertEquals("Made-up tip: first target in sight.", call.alertMessageState)
        assertEquals(2, call.alertMessageList.size)
        assertEquals("", viewModel.filteredResearchDataMap.getValue(delta).alertMessageState)
    }

    /**
     * The trader list's view model, with its own alert repository as AppModule provides it, comes to
     * the socket that the dashboard opened, so its load pings at once. Its follow-ups arrive even when
     * the answer is out of the repository's flow before the main thread goes on after the ping (held
     * there, as a busy main thread can be): the flow keeps nothing for a collector that comes later.
     */
    @Test
    fun theNextScreensViewModelGetsTheFollowUpsFromTheOpenSocketWhenTheAnswerComesAtOnce() {
        loadDashboard()
        val alerts = AppModule.provideResearchAlertSocketRepository()
        val trader = ResearchViewModel(useCase, alerts)
        val answered = CountDownLatch(1)
        val answer = CoroutineScope(Dispatchers.Unconfined).launch { alerts.socketFlow.first(); answered.countDown() }
        val log = ShadowLog.stream
        ShadowLog.stream = object : PrintStream(OutputStream.nullOutputStream()) {
            override fun println(line: String?) {
                if (Looper.getMainLooper().isCurrentThread && line?.contains("Socket sendPing") == true) answered.await(60, TimeUnit.SECONDS)
            }
        }
        try {
            trader.loadDashboardResearchSegments("DEMO01")
            await("the trader list's follow-ups") { trader.filteredResearchDataMap[alpha]?.alertMessageState == "Made-up tip: first target in sight." }
        } finally {
            ShadowLog.stream = log
            answer.cancel()
        }
    }

    /** A device whose locale writes a decimal comma (German) gets the same expected return. */
    @Test
    fun theExpectedReturnIsTheSameOnADeviceWithADecimalComma() {
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.GERMANY)
        try {
            loadDashboard()
            // (1620 - 1480) / 1480, as in the default locale.
            assertEquals(9.46, viewModel.filteredResearchDataMap.getValue(alpha).expReturn1!!, 0.0)
        } finally {
            Locale.setDefault(locale)
        }
    }

    /** A device in a zone far behind UTC (Hawaii) labels the future with its own expiry day. */
    @Test
    fun theFuturesExpiryDayIsTheSameInADeviceZoneBehindUtc() {
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Honolulu"))
        try {
            loadDashboard()
            assertEquals("ALPHAIND | FUT | 31DEC2026", viewModel.filteredResearchDataMap.getValue(alphaFuture).uiName)
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun sortingOrdersTheListedCallsByEachColumnBothWaysAndAnUnknownSortKeepsTheOrder() {
        loadDashboard()
        fun sorted(type: SortType): List<String> {
            viewModel.sortResearchData(type.value)
            return viewModel.orderedItems.toList()
        }

        fun symbols(keys: List<String>) = keys.map { viewModel.filteredResearchDataMap.getValue(it).symbol }
        assertEquals(listOf("ALPHAIND", "ALPHAIND", "DELTABANK"), symbols(sorted(SortType.CompanyNameAsc)))
        assertEquals(listOf("DELTABANK", "ALPHAIND", "ALPHAIND"), symbols(sorted(SortType.CompanyNameDesc)))
        assertEquals(listOf(delta, alphaFuture, alpha), sorted(SortType.TargetPriceAsc))
        assertEquals(listOf(alpha, alphaFuture, delta), sorted(SortType.TargetPriceDesc))
        assertEquals(listOf(alpha, alphaFuture, delta), sorted(SortType.LastUpdatedAsc))
        assertEquals(listOf(delta, alphaFuture, alpha), sorted(SortType.LastUpdatedDesc))
        val byReturn = sorted(SortType.ExpectedReturnAsc)
        val returns = byReturn.map { viewModel.filteredResearchDataMap.getValue(it).expReturn1!! }
        assertEquals(returns.sorted(), returns)
        assertEquals(byReturn.reversed(), sorted(SortType.ExpectedReturnDesc))

        viewModel.sortResearchData(99)
        assertEquals(byReturn.reversed(), viewModel.orderedItems)
    }

    @Test
    fun searchKeepsTheCallsWhoseSymbolOrCategoryMatchesAndASingleLetterChangesNothing() {
        loadDashboard()

        viewModel.updateSearchQuery("delta")
        assertEquals(setOf(delta), viewModel.filteredResearchDataMap.keys)
        viewModel.updateSearchQuery("a")
        assertEquals(setOf(delta), viewModel.filteredResearchDataMap.keys)
        viewModel.updateSearchQuery("POSITIONAL")
        assertEquals(setOf(alpha), viewModel.filteredResearchDataMap.keys)
        viewModel.updateSearchQuery("")
        assertEquals(setOf(alpha, delta, alphaFuture), viewModel.filteredResearchDataMap.keys)
    }

    @Test
    fun segmentsAreChosenOnTheDashboardButTheLastOneCannotBeDropped() {
        loadDashboard()
        var toasts = 0

        viewModel.handleDashboardSegmentSelection("DEMO01", "COMMODITY") { toasts++ }
        viewModel.handleDashboardSegmentSelection("DEMO01", "DERIVATIVE") { toasts++ }
        // The state may still hold the earlier load's success until the new load starts: wait for its calls.
        await("the equity calls") { viewModel.filteredResearchDataMap.keys.toSet() == setOf(alpha, delta) }
        assertEquals(setOf("EQUITY"), viewModel.selectedSegmentOptions.value)

        viewModel.handleDashboardSegmentSelection("DEMO01", "EQUITY") { toasts++ }
        assertEquals(1, toasts)
        assertEquals(setOf("EQUITY"), viewModel.selectedSegmentOptions.value)

        // The choice is kept for the next visit.
        viewModel.loadDashboardResearchSegments("DEMO01")
        awaitLoaded()
        assertEquals(setOf("EQUITY"), viewModel.selectedSegmentOptions.value)
        await("the equity calls again") { viewModel.filteredResearchDataMap.keys.toSet() == setOf(alpha, delta) }
    }

    @Test
    fun aLivePriceUpdatesOnlyTheCallsOfItsScripAndTheirExpectedReturns() {
        loadDashboard()

        viewModel.updateResearchMatchingItems("1-1001", 1550.0, 1.5, 22.0)
        viewModel.updateResearchMatchingItems("1-100", 1.0, 1.0, 1.0)

        val call = viewModel.filteredResearchDataMap.getValue(alpha)
        assertEquals(1550.0, call.ltpState, 0.0)
        assertEquals(1.5, call.changePercentState, 0.0)
        assertEquals(22.0, call.changeValueState, 0.0)
        // (1620 - 1550) / 1550 and, for the second target, (1700 - 1550) / 1550.
        assertEquals(4.52, call.expReturn1State!!, 0.0)
        assertEquals(9.68, call.expReturn2State!!, 0.0)
        assertEquals(0.0, viewModel.filteredResearchDataMap.getValue(alphaFuture).ltpState, 0.0)
        assertEquals(0.0, viewModel.filteredResearchDataMap.getValue(delta).ltpState, 0.0)
    }
}
