/*
 * Waits five seconds and, if the parent Get Quote fragment has still not received subscription
 * data, asks it to reconnect its socket and logs that step to Crashlytics.
 */
package air.com.religare.iPhone.mvvm.presentation.ui.getquote

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.delay

suspend fun runLtpZeroCheck(parentFragment: GetQuoteParentFragment){

    try {
        if (!parentFragment.isAdded)
            return
        // Cancelling the coroutine here throws CancellationException, which this catch absorbs, so
        // the function returns without trying a reconnect.
        delay(5_000)
    } catch (e: Exception) {
        e.printStackTrace()
        return
    }

    try {
        if (!parentFragment.isSubscriptionReceived)
        {
            parentFragment.reconnectSocketOnRefresh()
            FirebaseCrashlytics.getInstance().log("GetQuote - reconnectSocketOnRefresh")
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
