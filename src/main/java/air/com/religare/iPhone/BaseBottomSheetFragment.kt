/*
 * Lets bottom-sheet dialogs subscribe to and unsubscribe from live feeds over the socket
 * connection owned by the host post-login activity. The connection is borrowed in onViewCreated
 * and cleared in onDestroy. Outside that window every socket call is skipped by the null checks.
 * Subscribing stores the listener under the feed id and then routes the tokens by feed type.
 * Unsubscribing routes the same way and then removes that listener.
 */
package air.com.religare.iPhone

import air.com.religare.iPhone.websocket.SocketConnection

import android.os.Bundle
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    private val TAG = "BaseBottomSheetFragment"

    //WebSocket
    private var socketConnection: SocketConnection? = null

    override fun onDestroy() {
        super.onDestroy()
        socketConnection = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireActivity throws if the fragment is detached, and the cast fails unless the host
        // extends BasePostLoginActivity.
        socketConnection=(requireActivity() as BasePostLoginActivity).socketConnectionMain
    }

    fun callWSReSubscription(status: SocketConnection.ConnectionStatus) {

    }

    fun removeListener(listenerKey: Int) {
        if (socketConnection != null) {
            socketConnection!!.removeListener(listenerKey)
        }
    }

    fun subscribeToWSFeeds(
        listener: SocketConnection.ServerListener?, subscribedTokenArray: Array<String>, tag: String,
        feedType: Int, feedId: Int
    ) {
        // The listener is handed over even when the token array is empty.
        if (socketConnection != null) socketConnection!!.setFeedListener(feedId, listener)
        if (subscribedTokenArray.isNotEmpty()) {
            if (socketConnection != null) {
                // Types 347 and 206 pass the whole array, and any other type subscribes only the
                // first token. For example, tokens [A, B] with type 1 subscribe just A.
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
                    else -> socketConnection!!.subscribeToGetQuoteFeedMessage(
                        subscribedTokenArray[0],
                        feedType,
                        feedId
                    )
                }
            }
        }
    }

    fun unSubscribeFeed(subscribedTokenArray: Array<String>, feedType: Int, feedId: Int) {
        // Only the single-token branch checks for an empty array before reading index 0.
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
        // This runs in every branch, even when nothing was unsubscribed.
        removeListener(feedId)
    }
}
