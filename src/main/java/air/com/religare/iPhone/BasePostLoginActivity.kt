/*
 * Serves as the base for screens shown after login. It reads the user id and access token from
 * default shared preferences, then sets up two sockets: the shared market-feed SocketConnection
 * and the OrderSocketManager order channel. onCreate must keep its order, because setUpWebsocket
 * needs sharedPreferences and userId, and initWebSocket needs socketConnectionMain. Fragments and
 * bottom sheets borrow socketConnectionMain and socketListener from this class. Order updates
 * arriving as MSG:DATA are parsed into OrderSocketResponse and passed to
 * orderSocketUpdateListener. Both sockets are torn down only when currentActivity equals
 * MainActivity's simple name.
 */
package air.com.religare.iPhone

import air.com.religare.iPhone.cloudganga.DynamiApplication
import air.com.religare.iPhone.utils.CgConstants
import air.com.religare.iPhone.utils.CgUtils
import air.com.religare.iPhone.websocket.OrderSocketManager
import air.com.religare.iPhone.websocket.OrderSocketResponse
import air.com.religare.iPhone.websocket.SocketConnection
import air.com.religare.iPhone.websocket.WSConstants

import android.content.SharedPreferences
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager

import com.google.gson.Gson

import dagger.hilt.android.AndroidEntryPoint

import org.json.JSONObject

@AndroidEntryPoint
open abstract class BasePostLoginActivity(
) : Hilt_BasePostLoginActivity() {
    private val TAG = "BasePostLoginActivity"
    /**
     * If the lookup in onCreate throws, this stays uninitialized, so disconnectWebSocket checks
     * isInitialized before writing to it.
     */
    lateinit var sharedPreferences: SharedPreferences
    var userId = ""
    var accessToken = ""

    //WebSocket
    var socketConnectionMain: SocketConnection? = null
    /**
     * It is passed to connectToWebSocket and compared with MainActivity's simple name on destroy,
     * so subclasses must set it through setCurrentActivityName.
     */
    private var currentActivity = "BasePostLoginActivity"

    var orderSocketUpdateListener: OrderSocketUpdateListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)
            // A non-empty GUEST_USER value takes precedence over uname, and only the part before
            // the first ## is kept. For example, "g1##x" gives "g1", and a value with no ## is
            // kept whole.
            userId =
                if (sharedPreferences.getString("GUEST_USER", "")!!
                        .isEmpty()
                ) sharedPreferences.getString(
                    "uname", ""
                )!! else sharedPreferences.getString("GUEST_USER", "")!!
                    .split("##").toTypedArray()[0]
            // A missing key leaves this empty, and connectToOrderWS passes it on unchanged.
            accessToken = sharedPreferences.getString("access_token", "")!!
        } catch (e: Exception) {
            e.printStackTrace()
        }
        setUpWebsocket()
        initWebSocket()
        setUpNetworkListener()
        connectToOrderWS()
    }


    override fun onDestroy() {
        super.onDestroy()
        disconnectWebSocket()
        // The order socket lives in OrderSocketManager rather than in this activity, so it is
        // closed only when MainActivity itself is destroyed, not when other post-login screens
        // finish.
        if (OrderSocketManager.isConnected() && currentActivity == MainActivity::class.java.simpleName) {
            OrderSocketManager.disconnect()
        }
    }

    override fun onResume() {
        super.onResume()
        // This re-registers the MSG:DATA handler on every resume so that updates reach this
        // activity's listener.
        listenToOrderWSUpdate()
    }

    override fun onStop() {
        super.onStop()
    }


    /**
     * WebSocket operations
     */


    private fun setUpNetworkListener() {
        try {
            val connectionLiveData = ConnectionLiveData(this)
            // Only a true value reconnects, and only when the connection exists but reports it is
            // not connected. A false value never disconnects.
            connectionLiveData.observe(this) { aBoolean ->
                if (aBoolean) {
                    if (socketConnectionMain != null && !socketConnectionMain!!.isSocketConnected) {
                        initWebSocket()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setUpWebsocket() {
        // The saved URL is used, falling back to WSConstants.WS_URL_DEFAULT when the key is
        // missing.
        socketConnectionMain = SocketConnection.getInstance(
            sharedPreferences.getString(CgConstants.WS_ODIN_URL, WSConstants.WS_URL_DEFAULT), userId
        )
    }

    /**
     * Set current Activity name.
     * @param tag : Name of current activity
     */
    fun setCurrentActivityName(tag: String) {
        this.currentActivity = tag
    }


    /**
     * Initialize Connection with WebSocket
     */
    private fun initWebSocket() {
        CgUtils.showLog(
            TAG,
            "initWebSocket 1 $socketConnectionMain $currentActivity"
        )
        // socketListener is registered under key 0, apart from the feed-id keys that screens use,
        // before connecting so that it sees the CONNECTED status.
        if (socketConnectionMain != null && !socketConnectionMain!!.isSocketConnected) {
            socketConnectionMain!!.setFeedListener(0, socketListener)
            socketConnectionMain!!.connectToWebSocket(currentActivity)
            CgUtils.showLog(TAG, "initWebSocket 2 ")
        }
    }

    /**
     * Callback for listening WebSocket Events
     */
    var socketListener: SocketConnection.ServerListener = object : SocketConnection.ServerListener {
        override fun onNewMessage(message: String) {
        }

        override fun onStatusChange(status: SocketConnection.ConnectionStatus) {
            when (status) {
                SocketConnection.ConnectionStatus.CONNECTED -> {
                    CgUtils.showLog("WebSocket ", "CONNECTED");
                    // Every successful connect or reconnect asks the connection to check for
                    // resubscription, and all other statuses are ignored.
                    socketConnectionMain?.checkForReSubscription()
                }
                else -> {}
            }
        }
    }

    /**
     * Disconnect WebSocket when leaving MainActivity
     */
    private fun disconnectWebSocket() {
        // Nothing happens unless this is MainActivity and the connection exists. While logout is
        // flagged the socket is left open, but isLogin is cleared either way.
        if (currentActivity == MainActivity::class.java.simpleName) if (socketConnectionMain != null) {
            if (!DynamiApplication.isLogOutCalled) socketConnectionMain!!.disconnect()
            if (this::sharedPreferences.isInitialized) {
                sharedPreferences.edit().putBoolean("isLogin", false).apply()
            }
        }
    }

    private fun connectToOrderWS() {
        OrderSocketManager.connect(accessToken)
        listenToOrderWSUpdate()
    }


    private fun listenToOrderWSUpdate() {
        // The handler for this event is removed before a new one is added, because this method
        // runs from both onCreate and onResume.
        OrderSocketManager.off("MSG:DATA")

        OrderSocketManager.on("MSG:DATA") { args ->
            if (args.isNotEmpty()) {
                try {
                    // A first argument that is not a JSONObject throws here, and the catch logs it
                    // like a parse error.
                    val jsonObject = (args[0] as JSONObject)
                    CgUtils.showLog(
                        "OrderSocketManager",
                        "MSG:DATA event: ${jsonObject.toString(4)}"
                    )
                    // Payloads without MessageType are logged but never forwarded.
                    if (jsonObject.has("MessageType")) {
                        val response = Gson().fromJson(
                            jsonObject.toString(),
                            OrderSocketResponse::class.java
                        )
                        orderSocketUpdateListener?.onOrderUpdate(response)
                    }
                } catch (e: Exception) {
                    CgUtils.showLog(
                        "OrderSocketManager",
                        "Error parsing MSG:DATA response: ${e.message}"
                    )
                }
            } else {
                CgUtils.showLog("OrderSocketManager", "MSG:DATA event received with no data")
            }
        }
    }

    /**
     * When no listener is set, updates are still parsed and then dropped.
     */
    interface OrderSocketUpdateListener {
        fun onOrderUpdate(response: OrderSocketResponse)
    }

}
