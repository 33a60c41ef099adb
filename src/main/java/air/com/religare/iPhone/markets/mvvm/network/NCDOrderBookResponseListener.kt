/*
 * Gson-parses the NCD order-book reply into NCDOrderBookModel and completes
 * ApiService.getNCDOrderBook with it, or with the exception when parsing fails.
 */
package air.com.religare.iPhone.markets.mvvm.network

import air.com.religare.iPhone.markets.mvvm.model.NCDOrderBookModel

import com.android.volley.Response
import com.google.gson.Gson

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class NCDOrderBookResponseListener(private val continuation: Continuation<NCDOrderBookModel>) :
    Response.Listener<String> {
    override fun onResponse(response: String) {
        try {
            val gson = Gson()
            // The whole reply string is parsed in one call, so a JSON syntax error reported by
            // Gson lands in the catch below.
            val ncd_order_book_response =
                gson.fromJson(response.toString(), NCDOrderBookModel::class.java)
            continuation.resume(ncd_order_book_response)
        } catch (e: Exception) {
            e.printStackTrace()
            continuation.resumeWithException(e)
        }
    }
}
