/*
 * Gson-parses the NCD place-order reply into NCDPlaceOrderResponseModel and resumes
 * ApiService.placeNCDOrder with that model.
 */
package air.com.religare.iPhone.markets.mvvm.network

import air.com.religare.iPhone.markets.mvvm.model.NCDPlaceOrderResponseModel

import com.android.volley.Response
import com.google.gson.Gson

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class PlaceNCDOrderResponseListener(private val continuation: Continuation<NCDPlaceOrderResponseModel>):Response.Listener<String>{
    override fun onResponse(response: String) {
        try {
            val gson  = Gson()
            val ncd_order_place_response = gson.fromJson(response.toString(), NCDPlaceOrderResponseModel ::class.java)
            continuation.resume(ncd_order_place_response)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            // Resuming with the parse exception makes placeNCDOrder throw it to its caller rather
            // than stay suspended.
            continuation.resumeWithException(e)
        }
    }

}
