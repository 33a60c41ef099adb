/*
 * Wraps each remote OFS and NCD call in a suspend function that builds a Volley request, queues it
 * through one shared volleyRequestQueue and suspends until a callback resumes the coroutine. Each
 * method hands its continuation to two callbacks. One is a response listener from this package
 * that parses or passes on the body. The other is an inline error listener that logs and then
 * resumes with the VolleyError. Calls built on JsonRequestWrapper get a 60-second, no-retry policy
 * set here, while the OFS order-book and order calls use requests built by CgWebRequestGenerator.
 */
package air.com.religare.iPhone.markets.mvvm.network

import air.com.religare.iPhone.cloudganga.placeOrder.PlaceOrderModel
import air.com.religare.iPhone.cloudganga.webvolley.CgJSONWebRequest
import air.com.religare.iPhone.cloudganga.webvolley.CgWebRequestGenerator
import air.com.religare.iPhone.markets.mvvm.model.ActiveNCDListModel
import air.com.religare.iPhone.markets.mvvm.model.ActiveOFSModel
import air.com.religare.iPhone.markets.mvvm.model.NCDOrderBookModel
import air.com.religare.iPhone.markets.mvvm.model.NCDPlaceOrderModel
import air.com.religare.iPhone.markets.mvvm.model.NCDPlaceOrderResponseModel
import air.com.religare.iPhone.mvvm.data.remote.model.response.OrderBookDataList
import air.com.religare.iPhone.utils.CgConstants
import air.com.religare.iPhone.utils.CgUtils

import android.content.Context

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.gson.Gson

import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import org.json.JSONObject

class ApiService (context: Context){
    private val TAG = ApiService::class.java.simpleName
    /**
     * Every method queues through this one handle, obtained from RequestHandler when the service
     * is built.
     */
    private var volleyRequestQueue = RequestHandler.getInstance(context)
    var context: Context = context
    /**
     * Used as the initial timeout in each DefaultRetryPolicy here: 60000 ms is 60 seconds, and
     * with 0 retries and a backoff of 1.0, a request gets a single attempt of that length.
     */
    private val MY_SOCKET_TIMEOUT_MS = 60000


    /**
     * Posts the user id as a JSON body. ActiveOFSResponseListener resumes the continuation with
     * the parsed model, or the error listener resumes it with the VolleyError, which
     * suspendCoroutine then throws to the caller.
     */
    suspend fun getActiveOFS(userId: String): ActiveOFSModel = suspendCoroutine {
        // LinkedHashMap keeps keys in insertion order; with the single key, userId "U1" gives the
        // body {"userId":"U1"}.
        val header: MutableMap<String, String> = LinkedHashMap()
        header["userId"] = userId
        val jsonBody = JSONObject(header)
        val requestBody = jsonBody.toString()
        val strReq: JsonRequestWrapper = object : JsonRequestWrapper(
            Request.Method.POST, CgConstants.OFS_GET_ACTIVE, requestBody, ActiveOFSResponseListener(it),
            object : Response.ErrorListener {
                override fun onErrorResponse(error: VolleyError) {
                    // Logging is guarded so that a throw while reading or logging the message
                    // cannot skip the resumeWithException below.
                    try {
                        CgUtils.showLog(TAG, error.localizedMessage)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    it.resumeWithException(error)
                }
            }) {

        }
        strReq.retryPolicy = DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, 0, 1.0f)
        volleyRequestQueue.addToRequestQueue(strReq, CgConstants.OFS_GET_ACTIVE)

    }

    /**
     * GET with an empty body, parsed by NCDListResponseListener into ActiveNCDListModel. Unlike
     * the other calls, it is queued without a second argument.
     */
    suspend fun getNCDList(): ActiveNCDListModel = suspendCoroutine {
        val strReq: JsonRequestWrapper = object : JsonRequestWrapper(
            Request.Method.GET, "https://ipoapi.broker.example/ncdapi/v1/getncd/?type=4", "", NCDListResponseListener(it),
            object : Response.ErrorListener {
                override fun onErrorResponse(error: VolleyError) {
                    try {
                        CgUtils.showLog(TAG, error.localizedMessage)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    it.resumeWithException(error)
                }
            }) {

        }
        strReq.retryPolicy = DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, 0, 1.0f)
        volleyRequestQueue.addToRequestQueue(strReq)
    }

    /**
     * Same shape as getActiveOFS: a {"userId": ...} POST body, one 60-second attempt, and
     * NCDOrderBookResponseListener parsing the reply into NCDOrderBookModel.
     */
    suspend fun getNCDOrderBook(userId: String): NCDOrderBookModel = suspendCoroutine {
        val header: MutableMap<String, String> = LinkedHashMap()
        header["userId"] = userId
        val jsonBody = JSONObject(header)
        val requestBody = jsonBody.toString()
        val strReq: JsonRequestWrapper = object : JsonRequestWrapper(
            Request.Method.POST, "https://ipoapi.broker.example/ncdapi/v1/orderbook", requestBody, NCDOrderBookResponseListener(it),
            object : Response.ErrorListener {
                override fun onErrorResponse(error: VolleyError) {
                    try {
                        CgUtils.showLog(TAG, error.localizedMessage)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    it.resumeWithException(error)
                }
            }) {

        }

        strReq.retryPolicy = DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, 0, 1.0f)
        volleyRequestQueue.addToRequestQueue(strReq, "https://ipoapi.broker.example/ncdapi/v1/orderbook")

    }

    /**
     * The request comes whole from CgWebRequestGenerator, and no retry policy is set here.
     * OFSOrderBookResponseListener resumes with the data list of the parsed OrderBookResponse, or
     * with the exception if parsing fails or the list is null.
     */
    suspend fun getOFSOrderBook(userId: String, sessionToken: String): List<OrderBookDataList>  = suspendCoroutine {
        val strReq: CgJSONWebRequest = CgWebRequestGenerator.getRestOrderBookRequest(sessionToken, userId,
            OFSOrderBookResponseListener(it),
            object : Response.ErrorListener {
                override fun onErrorResponse(error: VolleyError) {
                    try {
                        CgUtils.showLog(
                            TAG,
                            error.localizedMessage,
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    it.resumeWithException(error)
                }
            })
        volleyRequestQueue.addToRequestQueue(
            strReq,
            CgConstants.OFS_GET_ORDER_BOOK
        )
    }

    /**
     * Builds the cancel request from the order and session details. PlaceCancelOFSResponseListener
     * resumes with the reply when it arrives as a String, and the error listener resumes with the
     * VolleyError.
     */
    suspend fun placeCancelOFSOrder(
        userId: String,
        clientId: String,
        segment: String,
        sessionToken: String,
        orderId: String,
        orderType: Int
    ): String? =
        suspendCoroutine {
            val strReq: CgJSONWebRequest = CgWebRequestGenerator.getRestOrderCancelRequest(
                sessionToken, segment,
                clientId, userId, orderId,
                orderType,
                PlaceCancelOFSResponseListener(it),
                object : Response.ErrorListener {
                    override fun onErrorResponse(error: VolleyError) {
                        try {
                            CgUtils.showLog(
                                TAG,
                                error.localizedMessage,
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        it.resumeWithException(error)
                    }
                })

            // Queued with the same OFS_GET_ORDER_BOOK second argument as getOFSOrderBook, as are
            // the modify and entry calls below.
            volleyRequestQueue.addToRequestQueue(
                strReq,
                CgConstants.OFS_GET_ORDER_BOOK
            )
        }

    /**
     * Passes the order model to getRestOrderModifyRequest with a fixed 0 as its third argument.
     * PlaceModifyOFSResponseListener hands a String reply back unchanged.
     */
    suspend fun placeModifyOFSOrder(
        userId: String,
        clientId: String,
        model: PlaceOrderModel,
        sessionToken: String

    ): String? = suspendCoroutine {
        val strReq: CgJSONWebRequest = CgWebRequestGenerator.getRestOrderModifyRequest(
            model,
            sessionToken, 0, clientId, userId,
            PlaceModifyOFSResponseListener(it),
            object : Response.ErrorListener {
                override fun onErrorResponse(error: VolleyError) {
                    try {
                        CgUtils.showLog(
                            TAG,
                            error.localizedMessage,
                        )
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    it.resumeWithException(error)
                }
            })
        volleyRequestQueue.addToRequestQueue(strReq, CgConstants.OFS_GET_ORDER_BOOK)
    }


    /**
     * Serialises the model with Gson, re-parses it as a JSONObject and posts the resulting text.
     * PlaceNCDOrderResponseListener parses the reply into NCDPlaceOrderResponseModel.
     */
    suspend fun placeNCDOrder(model: NCDPlaceOrderModel): NCDPlaceOrderResponseModel = suspendCoroutine {
        val gson = Gson()
        val jsonStr = gson.toJson(model)
        // If the Gson output is not a JSON object, JSONObject throws here, inside the
        // suspendCoroutine block, before any request is queued.
        val jsonBody = JSONObject(jsonStr)
        val requestBody = jsonBody.toString()
        val strReq: JsonRequestWrapper = object : JsonRequestWrapper(
            Request.Method.POST, "https://ipoapi.broker.example/ncdapi/v1/placeorder", requestBody,
            PlaceNCDOrderResponseListener(it),
            object : Response.ErrorListener {
                override fun onErrorResponse(error: VolleyError) {
                    try {
                        CgUtils.showLog(TAG, error.localizedMessage)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    it.resumeWithException(error)
                }
            }) {}
        strReq.retryPolicy = DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, 0, 1.0f)
        volleyRequestQueue.addToRequestQueue(strReq, "https://ipoapi.broker.example/ncdapi/v1/placeorder")

    }

    /**
     * The order-entry request is built by getRestOrderEntryRequest. PlaceOFSResponseListener
     * resumes with the reply when it is a String, and Volley errors are thrown to the caller.
     */
    suspend fun placeOFSOrder(
        userId: String,
        sessionToken: String,
        model: PlaceOrderModel
    ): String? = suspendCoroutine {
        val strReq: CgJSONWebRequest = CgWebRequestGenerator.getRestOrderEntryRequest(
            model, sessionToken,
            userId, PlaceOFSResponseListener(it),
            object : Response.ErrorListener {
                override fun onErrorResponse(error: VolleyError) {
                    try {
                        CgUtils.showLog(
                            TAG,
                            error.localizedMessage,
                        )
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    it.resumeWithException(error)
                }
            })
        volleyRequestQueue.addToRequestQueue(
            strReq,
            CgConstants.OFS_GET_ORDER_BOOK
        )
    }

}
