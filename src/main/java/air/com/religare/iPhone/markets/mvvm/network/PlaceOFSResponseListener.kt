/*
 * Completes ApiService.placeOFSOrder with the raw reply when Volley delivers it as a String; no
 * parsing happens here.
 */
package air.com.religare.iPhone.markets.mvvm.network

import com.android.volley.Response

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class PlaceOFSResponseListener(private val continuation: Continuation<String?>) : Response.Listener<Any> {
    override fun onResponse(response: Any) {
        try {
            if (response is String) {
                continuation.resume(response)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

}
