package air.com.religare.iPhone.websocket.research

import air.com.religare.iPhone.websocket.data.ResearchAlertModel
import android.app.Application
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocketListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.servers.StandIns

/**
 * The research alert socket as the research screens' view model opens it: the repository connects
 * the socket manager to the stand-in alert server, whose answer to the connection's ping (the tips
 * of the open calls) comes out of the repository's flow, in the form the view model parses.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResearchAlertSocketRepositoryTest {

    private lateinit var standIns: StandIns

    @Before
    fun startStandIns() {
        standIns = StandIns.start()
    }

    @After
    fun stop() {
        ResearchAlertSocketManager.disconnect()
        standIns.stop()
    }

    @Test
    fun theOpenCallsTipsArriveThroughTheRepositoryFlowAfterTheConnectionsPing() = runBlocking {
        val repository = ResearchAlertSocketRepository()
        val message = async(Dispatchers.IO) { withTimeout(60_000) { repository.socketFlow.first() } }
        // The flow keeps nothing for late collectors, so the socket opens once the collector listens.
        withTimeout(30_000) {
            while ((repository.socketFlow as MutableSharedFlow<String>).subscriptionCount.value == 0) delay(10)
        }

        repository.initializeSocket("DEMO01", 1)

        val type = object : TypeToken<List<ResearchAlertModel>>() {}.type
        val alerts: List<ResearchAlertModel> = Gson().fromJson(message.await(), type)
        val tips = alerts.map { it.activeTips }
        // Calls 101 (two tips) and 102 (one) are open in the seed; call 103 has no tips.
        assertEquals(listOf("101", "101", "102"), tips.map { it.tipId })
        assertEquals("Made-up tip: hold above 1480.", tips[0].tips.tipMessage)
        // The follow-up sheet reads createdOn as epoch milliseconds.
        assertTrue(tips.all { it.tips.createdOn.toLong() > 0 })
        assertTrue(tips[0].tips.createdOn.toLong() < tips[1].tips.createdOn.toLong())
    }

    @Test
    fun messagesArrivingInQuickSuccessionLeaveTheFlowInTheirArrivalOrder() = runBlocking {
        val repository = ResearchAlertSocketRepository()
        val numbers = async(Dispatchers.IO) {
            withTimeout(60_000) { repository.socketFlow.filter { !it.startsWith("[") }.take(50).toList() }
        }
        withTimeout(30_000) {
            while ((repository.socketFlow as MutableSharedFlow<String>).subscriptionCount.value == 0) delay(10)
        }
        repository.initializeSocket("DEMO01", 1)
        val socket = OkHttpClient().newWebSocket(
            Request.Builder().url("ws://localhost:${standIns.websocketPort()}/blink/").build(), object : WebSocketListener() {})

        // Each message replaces the alert list, so a late older one would bring back stale tips.
        (1..50).forEach { ResearchAlertSocketManager.onMessage(socket, "$it") }

        assertEquals((1..50).map { "$it" }, numbers.await())
        socket.cancel()
    }
}
