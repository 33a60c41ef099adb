/*
 * Parses the NCD list reply text into ActiveNCDListModel with Gson and resumes the suspended
 * ApiService.getNCDList call with the result.
 */
package air.com.religare.iPhone.markets.mvvm.network

import air.com.religare.iPhone.markets.mvvm.model.ActiveNCDListModel

import com.android.volley.Response
import com.google.gson.Gson

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class NCDListResponseListener(private val continuation: Continuation<ActiveNCDListModel>) : Response.Listener<String> {
    override fun onResponse(response: String) {
        try {
            val gson  = Gson()
            val active_ncd_response = gson.fromJson(response.toString(), ActiveNCDListModel ::class.java)
            continuation.resume(active_ncd_response)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            // A parse failure resumes the coroutine with that exception, so getNCDList throws it
            // instead of staying suspended.
            continuation.resumeWithException(e)
        }
    }
}
