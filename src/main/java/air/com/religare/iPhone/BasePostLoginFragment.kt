/*
 * Gives post-login fragments feed subscriptions over the host activity's SocketConnection,
 * borrowed in onViewCreated and cleared in onDestroy. Subscribing also reconnects a socket that is
 * not connected, first registering the activity's socketListener under key 0. A screen can store a
 * default listener with setCompactFeedLister, which the shorter subscribeToWSFeeds overload uses.
 * Unsubscribing routes by feed type the same way and then removes the listener stored under the
 * feed id. reconnectSocketOnRefresh forces a reconnect when a screen asks.
 */
package air.com.religare.iPhone

import air.com.religare.iPhone.websocket.SocketConnection

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

open class BasePostLoginFragment : Fragment() {
    private val TAG = "BasePostLoginFragment"

    //WebSocket
    private var socketConnection: SocketConnection? = null
    /**
     * This stays null until setCompactFeedLister is called, so the four-argument
     * subscribeToWSFeeds would register null before then.
     */
    private var compactFeedListener: SocketConnection.ServerListener? = null

    override fun onDestroy() {
        super.onDestroy()
        socketConnection = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        socketConnection=(requireActivity() as BasePostLoginActivity).socketConnectionMain
    }
    fun callWSReSubscription(status: SocketConnection.ConnectionStatus) {

    }

    private fun removeListener(listenerKey: Int) {
        if (socketConnection != null) {
            socketConnection!!.removeListener(listenerKey)
        }
    }


    fun subscribeToWSFeeds(
        listener: SocketConnection.ServerListener?, subscribedTokenArray: Array<String>,
        tag: String, feedType: Int, feedId: Int
    ) {
        // The listener is stored before routing, even when the token array is empty.
        if (socketConnection != null) socketConnection!!.setFeedListener(feedId, listener)
        if (subscribedTokenArray.isNotEmpty()) {
            if (socketConnection != null) {
                // Types 347 and 206 pass the whole array, and other types use only the first
                // token.
                when (feedType) {
                    347 -> {
                        socketConnection!!.subscribeToCompactFeedMessage(
                            subscribedTokenArray,
                            feedType, feedId
                        )
                    }
                    206 -> {
                        socketConnection!!.subscribeTouchLineFeed(
                            subscribedTokenArray,
                            feedType, feedId
                        )
                    }
                    else -> socketConnection!!.subscribeToGetQuoteFeedMessage(subscribedTokenArray[0],feedType,feedId)
                }
                // This runs after the subscribe calls, so subscriptions are requested before a
                // reconnect. A detached fragment has a null context, which makes the check false
                // and skips the reconnect.
                if (!socketConnection!!.isSocketConnected && context is BasePostLoginActivity) {
                    socketConnection!!.setFeedListener(
                        0,
                        (context as BasePostLoginActivity).socketListener
                    )
                    // tag, not the activity's name, is what identifies this connect.
                    socketConnection!!.connectToWebSocket(tag)
                }
            }
        }
    }

    /**
     * The screen's feed listener, for the subscribe calls that name none.
     */
    fun setCompactFeedLister(listener: SocketConnection.ServerListener?) {
        compactFeedListener = listener
    }

    /**
     * The listener comes from setCompactFeedLister.
     */
    fun subscribeToWSFeeds(subscribedTokenArray: Array<String>, tag: String, feedType: Int, feedId: Int) {
        subscribeToWSFeeds(compactFeedListener, subscribedTokenArray, tag, feedType, feedId)
    }

    fun unSubscribeFeed(subscribedTokenArray: Array<String>, feedType: Int, feedId: Int) {
        // Only the single-token branch guards against an empty array.
        if (feedType == 347) {
            if (socketConnection != null) socketConnection!!.unSubscribeToCompactFeed(
                subscribedTokenArray,
                feedType,
                feedId
            )
        } else if (feedType == 206) {
            if (socketConnection != null) socketConnection!!.unSubscribeIndexFeed(
                subscribedTokenArray,
                feedType,
                feedId
            )
        } else {
            if (socketConnection != null && subscribedTokenArray.isNotEmpty()) socketConnection!!.unSubscribeGetQuoteStockFeed(
                subscribedTokenArray[0],
                feedType,
                feedId
            )
        }
        // The listener is removed in every branch.
        removeListener(feedId)
    }

    /**
     * If socket disconnected unexpectedly
     * call this method to reconnect socket
     */
    fun reconnectSocketOnRefresh() {
        try {
            if (socketConnection != null) {
                // Unlike subscribeToWSFeeds, this connects without checking isSocketConnected and
                // registers socketListener only after the connect call. It passes this class's TAG
                // as the name.
                socketConnection!!.connectToWebSocket(TAG)
                if (context is BasePostLoginActivity) {
                    socketConnection!!.setFeedListener(
                        0,
                        (context as BasePostLoginActivity).socketListener
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
