/*
 * Turns the raw reply text of the active-OFS request into an ActiveOFSModel with Gson, then
 * completes the suspended ApiService.getActiveOFS call with that model.
 */
package air.com.religare.iPhone.markets.mvvm.network

import air.com.religare.iPhone.markets.mvvm.model.ActiveOFSModel

import com.android.volley.Response
import com.google.gson.Gson

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class ActiveOFSResponseListener(private val continuation: Continuation<ActiveOFSModel>) : Response.Listener<String> {
    override fun onResponse(response: String) {
        try {
            val gson  = Gson()
            val active_ofs_response = gson.fromJson(response.toString(), ActiveOFSModel ::class.java)
            continuation.resume(active_ofs_response)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            // A parse failure goes back to the caller as the thrown exception, so the coroutine is
            // still resumed once.
            continuation.resumeWithException(e)
        }
    }
}
