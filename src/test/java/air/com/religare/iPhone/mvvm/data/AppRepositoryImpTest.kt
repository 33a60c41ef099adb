/*
 * Builds AppRepositoryImp by calling AppModule's provider functions by hand, with every service
 * sharing one OkHttp client. It then tests the repository through WatchlistUseCase,
 * GetQuoteUseCase and PortfolioUseCase against the servers started by StandIns. Tests that need a
 * session call logIn first, which writes the access token into the same preferences object the
 * repository's preferences helper was given. The last test skips the network and fills the Room
 * cache directly through the repository's DAO.
 */
package air.com.religare.iPhone.mvvm.data

import air.com.religare.iPhone.host.DemoSession
import air.com.religare.iPhone.mvvm.data.local.model.PortfolioCacheData
import air.com.religare.iPhone.mvvm.data.remote.model.RestAPIResult
import air.com.religare.iPhone.mvvm.data.remote.model.request.GqPivotPointRequest
import air.com.religare.iPhone.mvvm.data.remote.model.request.PortfolioTransactionRequest
import air.com.religare.iPhone.mvvm.di.AppModule
import air.com.religare.iPhone.mvvm.domain.GetQuoteUseCase
import air.com.religare.iPhone.mvvm.domain.PortfolioUseCase
import air.com.religare.iPhone.mvvm.domain.WatchlistUseCase

import android.app.Application
import android.content.SharedPreferences

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

import standin.servers.StandIns

/**
 * The repository and its use cases as the app's Hilt module builds them (AppModule's providers, in
 * the order the singleton component calls them), on the app's OkHttp client with its
 * HeaderInterceptor and token provider, against the stand-in servers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppRepositoryImpTest {

    private lateinit var standIns: StandIns
    private lateinit var app: Application
    private lateinit var preferences: SharedPreferences
    private lateinit var repository: AppRepositoryImp

    @Before
    fun build() {
        standIns = StandIns.start()
        app = RuntimeEnvironment.getApplication()
        preferences = AppModule.provideSharedPreferences(app)
        // One client feeds every Retrofit instance, so each service's calls pass through the
        // header interceptor with its token provider.
        val client = AppModule.provideOkHttpClient(
            AppModule.provideLoggingInterceptor(),
            AppModule.provideHeaderInterceptor(AppModule.provideTokenProvider(app)),
            app
        )
        // The cast lets the last test reach portfolioDataDao.
        repository = AppModule.provideRepository(
            AppModule.provideMCGApiService(AppModule.provideMCGRetrofit(client)),
            AppModule.provideNodeApiService(AppModule.provideNodeRetrofit(client)),
            AppModule.providePortfolioNodeApiService(AppModule.providePortfolioNodeRetrofit(client)),
            AppModule.providePortfolioSSOApiService(AppModule.providePortfolioSSORetrofit(client)),
            AppModule.provideESearchApiService(AppModule.provideESearchRetrofit(client)),
            AppModule.provideUserDao(AppModule.provideDatabase(app)),
            AppModule.provideSharedPreferencesHelper(preferences)
        ) as AppRepositoryImp
    }

    @After
    fun stop() = standIns.stop()

    /** Logs DEMO01 in with password and OTP and keeps the access token where the login screen does. */
    private fun logIn() {
        // If the login reply lacks any step of mcg_data.data.access_token, the safe calls yield
        // null, and null is what gets passed to putString.
        val loggedIn = DemoSession.logIn(app, standIns, "DEMO01", "Demo@1234")
        // as LoginValidateFragment keeps it
        preferences.edit().putString("access_token", loggedIn.mcg_data?.data?.access_token).commit()
    }

    @Test
    fun watchlistsAreReadWithTheUsersTokenAndDeletedByIdAndVersion() = runBlocking {
        logIn()
        val watchlists = WatchlistUseCase(repository)

        val read = watchlists.getWatchlist()
        assertTrue(read.toString(), read is RestAPIResult.Success)
        val lists = (read as RestAPIResult.Success).apiData
        // The lists come back in this order, MYLIST before BANKS.
        assertEquals(listOf("MYLIST", "BANKS"), lists.map { it.sWatchListName })

        val banks = lists.first { it.sWatchListName == "BANKS" }
        // Deletion takes both the list's id and its _version, read from the list just fetched.
        val deleted = watchlists.deleteWatchlist(banks.id, banks._version)
        assertEquals(RestAPIResult.Success("Watchlist deleted successfully."), deleted)
        assertEquals(listOf("MYLIST"), (watchlists.getWatchlist() as RestAPIResult.Success).apiData.map { it.sWatchListName })
    }

    @Test
    fun aCallWithoutASessionEndsWithTheServersMessage() = runBlocking {
        // The stored token is overwritten, so the call goes out without the user's session; the
        // test requires only a non-empty error message, not its wording.
        preferences.edit().putString("access_token", "").commit()
        val read = WatchlistUseCase(repository).getWatchlist()
        assertTrue(read is RestAPIResult.Error)
        assertTrue((read as RestAPIResult.Error).exception.message!!.isNotEmpty())
    }

    @Test
    fun pivotLevelsFollowThePreviousDaysHighLowAndClose() = runBlocking {
        logIn()
        val result = GetQuoteUseCase(repository).getGQPivotPointDetail(GqPivotPointRequest("1", "1001"))
        val pivot = (result as RestAPIResult.Success).apiData
        val close = standIns.store().scrip("1-1001").close
        // The expected high and low are close × 1.015 and close × 0.985, each rounded to two
        // decimals like the close. For a close of 100 that gives H 101.50, L 98.50 and P = (101.50
        // + 98.50 + 100.00) / 3 = 100.00.
        val high = "%.2f".format(close * 1.015).toFloat()
        val low = "%.2f".format(close * 0.985).toFloat()
        val p = (high + low + "%.2f".format(close).toFloat()) / 3
        assertEquals(p, pivot.pivotPoint, 0.01f)
        // With those numbers R1 = 2 × 100 − 98.50 = 101.50, S1 = 98.50, R2 = 100 + 3 = 103.00 and
        // S3 = 98.50 − 2 × 1.50 = 95.50, each checked to within 0.01.
        assertEquals(2 * p - low, pivot.resistanceR1, 0.01f)
        assertEquals(2 * p - high, pivot.supportS1, 0.01f)
        assertEquals(p + (high - low), pivot.resistanceR2, 0.01f)
        assertEquals(low - 2 * (high - p), pivot.supportS3, 0.01f)

        // an unknown scrip has no pivot entry
        assertTrue(GetQuoteUseCase(repository).getGQPivotPointDetail(GqPivotPointRequest("1", "4242")) is RestAPIResult.Error)
    }

    @Test
    fun portfolioRefusedAtSignOnEndsInAnErrorAndCachesNothing() = runBlocking {
        logIn()
        val portfolio = PortfolioUseCase(repository)

        // The flow must open with Loading and then emit only errors, at least one of them.
        val refresh = portfolio.fetchPortfolioDataFromAPI("2025", "DEMO01").toList()
        assertEquals(RestAPIResult.Loading, refresh.first())
        assertTrue(refresh.drop(1).isNotEmpty() && refresh.drop(1).all { it is RestAPIResult.Error })
        // Because nothing was cached, the cache for 2025 still asks to be refreshed.
        assertTrue(portfolio.shouldRefreshCache("2025"))

        // a refused stored token is retried once with a new sign-on
        val history = portfolio.fetchTransactionHistory(PortfolioTransactionRequest("DEMO01", "2025", "EQ", "")).toList()
        assertEquals(RestAPIResult.Loading, history.first())
        // The last emission is the error raised when the retry with a new sign-on also fails.
        assertEquals("Failed to fetch transactions after token refresh", (history.last() as RestAPIResult.Error).exception.message)
    }

    @Test
    fun theCommodityAndCurrencyColumnsReadTheirOwnSegments() = runBlocking {
        // Distinct strings in the CU and CO columns show which column each segment code reads;
        // every other data column is null.
        repository.portfolioDataDao.insert(PortfolioCacheData("C1", "2025", null, null, null, null, "cu-rows", "co-rows", null, null))
        assertEquals("co-rows", repository.getSegmentSpecificPortfolioData("2025", "C1", "CO").first().CO)
        assertEquals("cu-rows", repository.getSegmentSpecificPortfolioData("2025", "C1", "CU").first().CU)
    }
}
