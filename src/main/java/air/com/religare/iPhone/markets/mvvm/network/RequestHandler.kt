/*
 * Keeps one shared Volley request queue for the app, and every request URL is rewritten by
 * LocalServers.url before it is sent. getInstance creates the handler once, and the queue is built
 * when first used. Requests can carry a tag so callers can later cancel them by that tag.
 */
package air.com.religare.iPhone.markets.mvvm.network

import air.com.religare.iPhone.utils.LocalServers
import android.content.Context
import android.text.TextUtils
import androidx.compose.runtime.internal.StabilityInferred
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.HurlStack
import com.android.volley.toolbox.Volley

@StabilityInferred(parameters = 0)
class RequestHandler(val context: Context) {
    /**
     * Built on first access, so creating the handler alone starts no queue.
     */
    val mRequestQueue : RequestQueue by lazy {
        getRequestQueue()
    }

    fun <T> addToRequestQueue(r: Request<T>) {
        mRequestQueue.add(r)
    }

    fun <T> addToRequestQueue(request: Request<T>?, tag: String) {
        // An empty tag falls back to the class name.
        request?.setTag(if (TextUtils.isEmpty(tag)) TAG else tag)
        mRequestQueue.add(request)
    }

    private fun getRequestQueue(): RequestQueue {
        return Volley.newRequestQueue(context, HurlStack(HurlStack.UrlRewriter { LocalServers.url(it) }))
    }

    fun cancelPendingRequests(tag: Any?) {
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(tag)
        }
    }

    companion object {
        private val TAG = RequestHandler::class.java.simpleName

        @Volatile
        private var instance: RequestHandler? = null

        fun getInstance(context: Context): RequestHandler {
            // Double-checked locking: once the instance is set, the volatile read skips the lock.
            // Only the first caller's context is kept.
            return instance ?: synchronized(this) {
                instance ?: RequestHandler(context).also { instance = it }
            }
        }

    }
}
