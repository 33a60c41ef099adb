/*
 * Wraps four bond-related API calls. Each method builds a request through CgWebRequestGenerator,
 * queues it on the shared VolleyRequestQueue and publishes the outcome to its own LiveData as a
 * Resource. Successful responses are parsed from their string form with Gson into a model, while
 * failures carry the error's text and null data. The four LiveData fields are independent, and
 * calling a method again overwrites that field's previous value.
 */
package air.com.religare.iPhone.markets.sgb.viewmodel

import air.com.religare.iPhone.cloudganga.webvolley.CgWebRequestGenerator
import air.com.religare.iPhone.cloudganga.webvolley.VolleyRequestQueue
import air.com.religare.iPhone.markets.base.BaseViewModel
import air.com.religare.iPhone.markets.data.apiData.SGBActiveIssueModel
import air.com.religare.iPhone.markets.data.apiData.SGBCommonResponseModel
import air.com.religare.iPhone.markets.data.apiData.SGBOrderBookModel
import air.com.religare.iPhone.markets.equity.viewmodel.Resource
import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.android.volley.Response
import com.google.gson.Gson

class SGBViewModel (application: Application): BaseViewModel(application) {

    /**
     * Used only to look up the shared request queue instance in each call.
     */
    private val context = application
    /**
     * Filled by getSGBIssues, and each new response replaces the previous Resource rather than
     * merging with it.
     */
    val sgbIssueLD = MutableLiveData<Resource<SGBActiveIssueModel?>>()
    val sgbOBLD = MutableLiveData<Resource<SGBOrderBookModel?>>()
    val sgbOrderLD = MutableLiveData<Resource<SGBCommonResponseModel?>>()
    val sgbCancelLD = MutableLiveData<Resource<SGBCommonResponseModel?>>()


    fun cancelSGBOrder(clientId: String, sessionId: String, transactionId: String){
        // Assigning value directly rather than calling postValue requires this callback to run on
        // the main thread. Gson returns null for an empty body, and that null is still published
        // as a success.
        val onResponse = Response.Listener<String> { response ->
            val gson = Gson()
            val cancelModel = gson.fromJson(response.toString(), SGBCommonResponseModel::class.java)
            sgbCancelLD.value = Resource.success(cancelModel)
        }
        // On failure the data is null and the message is the VolleyError's toString text, so
        // observers must check the status before reading data.
        val onError = Response.ErrorListener { error ->
            sgbCancelLD.value = Resource.error(error.toString(), null)
        }
        val apiReq = CgWebRequestGenerator.getCancelPlaceOrder(clientId, sessionId, transactionId, onResponse, onError)
        val apiUrl = "https://ipoapi.broker.example/sgbapi/v1/cancelorder"
        VolleyRequestQueue.getInstance(context).addToRequestQueue(apiReq, apiUrl)
    }


    fun getSGBIssues(){
        // Unlike the other listeners this one is typed Any, so whatever object the request
        // delivers is turned into text with toString before Gson parses it.
        val onResponse = Response.Listener<Any> { response ->
            val gson = Gson()
            val sgbModel = gson.fromJson(response.toString(), SGBActiveIssueModel::class.java)
            sgbIssueLD.value = Resource.success(sgbModel)
        }
        val onError = Response.ErrorListener { error ->
            sgbIssueLD.value = Resource.error(error.toString(), null)
        }
        val apiReq = CgWebRequestGenerator.getSGBActiveIssues(onResponse, onError)
        val apiUrl = "https://ipoapi.broker.example/sgbapi/v1/getsgb"
        VolleyRequestQueue.getInstance(context).addToRequestQueue(apiReq, apiUrl)
    }


    /**
     * Results land in sgbOBLD, which is shared across clients, so a later call for another
     * clientId replaces the earlier book.
     */
    fun getSGBOrderBook(clientId: String){
        val onResponse = Response.Listener<String> { response ->
            val gson = Gson()
            val orderBookModel = gson.fromJson(response.toString(), SGBOrderBookModel::class.java)
            sgbOBLD.value = Resource.success(orderBookModel)
        }
        val onError = Response.ErrorListener { error ->
            sgbOBLD.value = Resource.error(error.toString(), null)
        }
        val apiReq = CgWebRequestGenerator.getSGBOrderBook(clientId, onResponse, onError)
        val apiUrl = "https://ipoapi.broker.example/sgbapi/v1/orderbook"
        VolleyRequestQueue.getInstance(context).addToRequestQueue(apiReq, apiUrl)
    }

    /**
     * Every order field, quantity and price included, is passed through as an unvalidated string,
     * so the caller must format and check these values.
     */
    fun placeNewSGBOrder(clientId: String, symbol: String, dpId: String, beneficiaryId: String, quantity: String,
                      price: String, groupId: String, sessionId: String, userPan:String){
        val onResponse = Response.Listener<String> { response ->
            val gson = Gson()
            val orderModel = gson.fromJson(response.toString(), SGBCommonResponseModel::class.java)
            sgbOrderLD.value = Resource.success(orderModel)
        }
        val onError = Response.ErrorListener { error ->
            sgbOrderLD.value = Resource.error(error.toString(), null)
        }
        val apiReq = CgWebRequestGenerator.getSGBPlaceOrder(clientId, symbol, dpId, beneficiaryId, quantity, price,
            groupId, sessionId, userPan, onResponse, onError)
        // Order placement uses the v2 path while the other three calls use v1.
        val apiUrl = "https://ipoapi.broker.example/sgbapi/v2/placeorder"
        VolleyRequestQueue.getInstance(context).addToRequestQueue(apiReq, apiUrl)
    }

}
