package air.com.religare.iPhone.websocket.research

import air.com.religare.iPhone.utils.CgUtils
import air.com.religare.iPhone.utils.LocalServers

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

object ResearchAlertSocketManager : WebSocketListener() {
    private const val SOCKET_URL = "wss://flash.brokerage.example/blink/ws/dashboard/notifier"
    private var webSocket: WebSocket? = null
    private val client = OkHttpClient()
    private var userId: String = ""
    private var onMessageReceived: ((String) -> Unit)? = null

    @Volatile
    private var isConnected = false


    /**
     * Opens the WebSocket connection for the given user; the ping is sent once the connection opens,
     * or right away if it is already connected.
     * @param id The user ID to connect with
     * @param type The type parameter for the WebSocket connection
     * @param onMessage Callback to handle received messages
     */
    @Synchronized
    fun connect(id: String, type: Int, onMessage: (String) -> Unit) {
        userId = id
        onMessageReceived = onMessage

        // A repeat call while open replaces userId and the callback and pings, but ignores type.
        if (isConnected) {
            CgUtils.showLog("WebSocket", "Already connected. Skipping re-connect.")
            sendPing() // Connection is already open, so just ping again
            return
        }

        val request = Request.Builder()
            .url(LocalServers.url("$SOCKET_URL?userId=$userId&type=$type"))
            .build()

        // A socket from an earlier call that has not opened yet is dropped before the new one.
        webSocket?.cancel()
        webSocket = client.newWebSocket(request, this)
    }

    @Synchronized
    fun disconnect() {
        webSocket?.close(1000, "Client closed the connection")
        // Cleared at once, without waiting for onClosed.
        isConnected = false
    }


    @Synchronized
    override fun onOpen(webSocket: WebSocket, response: Response) {
        // The socket that opened, even if connect has not stored it yet: the ping goes on it.
        this.webSocket = webSocket
        isConnected = true
        sendPing() // Send initial ping on connection
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        try {
            CgUtils.showLog("WebSocket", "Socket onMessage")
            // Exceptions thrown by the callback are logged and swallowed here.
            onMessageReceived?.invoke(text) // Forward message
        } catch (e: Exception) {
            CgUtils.showLog("WebSocket", "Parsing error: ${e.message}")
        }
    }

    @Synchronized
    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        CgUtils.showLog("WebSocket", "Error: ${t.localizedMessage}")
        if (webSocket === this.webSocket) isConnected = false
    }

    @Synchronized
    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        super.onClosed(webSocket, code, reason)
        if (webSocket === this.webSocket) isConnected = false

    }

    /**
     * Sends the user ID in the format <userId>,<epoch_seconds + 10>
     */
    private fun sendPing() {
        // The value is ten seconds ahead of now: at 1,000,000 ms it sends 1010.
        val epochSeconds = (System.currentTimeMillis() / 1000) + 10
        val pingMessage = "$userId,$epochSeconds"
        // Does nothing until connect has created a socket.
        webSocket?.send(pingMessage)
        CgUtils.showLog("WebSocket", "Socket sendPing $pingMessage")
    }
}
