/*
 * Passes socket text messages on to socketFlow: the callback queues each message in an unbounded
 * channel, and one IO coroutine started at construction drains it in order into a shared flow with
 * no replay, so messages emitted while nothing collects are lost.
 */
package air.com.religare.iPhone.websocket.research

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

@Singleton
class ResearchAlertSocketRepository @Inject constructor() {

    private val _socketFlow = MutableSharedFlow<String>()
    val socketFlow: SharedFlow<String> = _socketFlow

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * UNLIMITED capacity means trySend succeeds while the channel is open, so the socket callback
     * never waits for slow collectors.
     */
    private val messages = Channel<String>(Channel.UNLIMITED)

    init {
        scope.launch {
            for (message in messages) {
                _socketFlow.emit(message)
            }
        }
    }

    fun initializeSocket(userId: String, type: Int) {
        // Messages are queued and emitted by a single IO coroutine, preserving arrival order.
        ResearchAlertSocketManager.connect(userId, type) { message ->
            messages.trySend(message)
        }
    }

    fun disconnectSocket() {
        ResearchAlertSocketManager.disconnect()
    }
}
