/*
 * Parses the order-book reply into OrderBookResponse and resumes ApiService.getOFSOrderBook with
 * only its data list.
 */
package air.com.religare.iPhone.markets.mvvm.network

import air.com.religare.iPhone.mvvm.data.remote.model.response.OrderBookDataList
import air.com.religare.iPhone.mvvm.data.remote.model.response.OrderBookResponse

import com.android.volley.Response
import com.google.gson.Gson

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class OFSOrderBookResponseListener(private val continuation: Continuation<List<OrderBookDataList>>) :
    Response.Listener<Any> {
    /**
     * The listener is typed Any, so the reply is turned into text with toString before Gson parses
     * it.
     */
    override fun onResponse(response: Any) {
        try {
            val responseObj =
                Gson().fromJson(response.toString(), OrderBookResponse::class.java)
            // A null data field throws NullPointerException here, which the catch turns into
            // resumeWithException.
            val dataList = responseObj.data!!
            continuation.resume(dataList)
        } catch (e: Exception) {
            e.printStackTrace()
            continuation.resumeWithException(e)
        }
    }
}
