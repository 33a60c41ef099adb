/*
 * Holds one process-wide Socket.IO client for order updates. The socket is created once, the first
 * time the object is used, with websocket-only transport and up to five reconnect attempts 2000 ms
 * apart. connect stores the token and opens the socket, and the connect listener then emits
 * loginAPI with that token. Other code subscribes with on and off. If creating the socket fails,
 * the error is logged and socket stays null, so every later call does nothing.
 */
package air.com.religare.iPhone.websocket

import air.com.religare.iPhone.utils.CgConstants
import air.com.religare.iPhone.utils.CgUtils
import air.com.religare.iPhone.utils.LocalServers
import androidx.compose.runtime.internal.StabilityInferred
import io.socket.client.IO
import io.socket.client.Socket
import org.json.JSONObject

@StabilityInferred(parameters = 0)
object OrderSocketManager {

    private const val TAG = "OrderSocketManager"

    private var SOCKET_URL = "ws://socketio.trading.example:4512"

    private var socket: Socket? = null
    private var accessToken: String = ""

    init {
        try {
            val options = IO.Options().apply {
                path = "/socket.io/"
                transports = arrayOf("websocket")
                reconnection = true
                reconnectionAttempts = 5
                reconnectionDelay = 2000
            }
            // A non-empty configured endpoint replaces the default URL, and LocalServers.url is
            // applied to the result before use.
            if(CgConstants.ORDER_SOCKET_ENDPOINT.isNotEmpty()){
                SOCKET_URL = CgConstants.ORDER_SOCKET_ENDPOINT
            }
            socket = IO.socket(LocalServers.url(SOCKET_URL), options)
            setSocketListeners()
        } catch (e: Exception) {
            CgUtils.showLog(TAG, "Socket URI Error: ${e.message}")
        }
    }

    /**
     * Establish Socket Connection
     */
    fun connect(token: String) {
        // The token is stored before connecting so the connect listener can send it; when already
        // connected, only the stored token changes.
        accessToken = token
        if (!isConnected()) {
            socket?.connect()
        }
    }

    /**
     * Emit a request with data
     */
    private fun emit(event: String, payload: JSONObject) {
        socket?.emit(event, payload)
    }

    /**
     * Listen for an event
     */
    fun on(event: String, callback: (Array<Any?>) -> Unit) {
        // Adds a listener next to any existing ones for the same event.
        socket?.on(event) { args -> callback(args) }
    }

    /**
     * Remove a listener
     */
    fun off(event: String) {
        // Removes every listener for this event, including ones registered by other callers.
        socket?.off(event)
    }

    /**
     * Check if socket is connected
     */
    fun isConnected(): Boolean {
        // Returns false when the socket was never created.
        return socket?.connected() ?: false
    }

    /**
     * Disconnect Socket
     */
    fun disconnect() {
        socket?.disconnect()
        CgUtils.showLog(TAG, "Socket disconnected manually")
    }

    /**
     * Set up basic listeners
     */
    private fun setSocketListeners() {
        socket?.on(Socket.EVENT_CONNECT) {
            CgUtils.showLog(TAG, "Socket connected")
            // Runs on every connect event, including automatic reconnects, so the server gets the
            // current token each time.
            val loginPayload = JSONObject().apply {
                put("jToken", accessToken)
            }
            emit("loginAPI", loginPayload)
        }

        socket?.on(Socket.EVENT_DISCONNECT) {
            CgUtils.showLog(TAG, "Socket disconnected")
        }

        socket?.on(Socket.EVENT_CONNECT_ERROR) {
            CgUtils.showLog(TAG, "Socket error")
        }
    }
}
