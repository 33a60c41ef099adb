package air.com.religare.iPhone.websocket.research

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

@Singleton
class ResearchAlertSocketRepository @Inject constructor() {

    /**
     * No replay or buffer: emit suspends until every collector receives, and with no collectors
     * the message is dropped.
     */
    private val _socketFlow = MutableSharedFlow<String>()
    val socketFlow: SharedFlow<String> = _socketFlow

    fun initializeSocket(userId: String, type: Int) {
        // Each message is emitted from its own IO coroutine, so arrival order is not guaranteed.
        ResearchAlertSocketManager.connect(userId, type) { message ->
            CoroutineScope(Dispatchers.IO).launch {
                _socketFlow.emit(message)
            }
        }
    }

    fun disconnectSocket() {
        ResearchAlertSocketManager.disconnect()
    }
}
