/*
 * Wraps each remote call made through ApiService for OFS and NCD order books, active lists and
 * order placement, modification and cancellation in a cold Flow of APIResult. Every method follows
 * one pattern: emit Loading, make the service call, then emit Success with the returned value, or
 * emit Error if the call throws. Nothing is requested until a collector starts the flow, and each
 * new collection repeats the request. The caught exception is dropped, so Error carries no detail
 * about the failure.
 */
package air.com.religare.iPhone.markets.mvvm

import air.com.religare.iPhone.cloudganga.placeOrder.PlaceOrderModel
import air.com.religare.iPhone.markets.mvvm.model.ActiveNCDListModel
import air.com.religare.iPhone.markets.mvvm.model.ActiveOFSModel
import air.com.religare.iPhone.markets.mvvm.model.NCDOrderBookModel
import air.com.religare.iPhone.markets.mvvm.model.NCDPlaceOrderModel
import air.com.religare.iPhone.markets.mvvm.model.NCDPlaceOrderResponseModel
import air.com.religare.iPhone.markets.mvvm.network.APIResult
import air.com.religare.iPhone.markets.mvvm.network.ApiService
import air.com.religare.iPhone.mvvm.data.remote.model.response.OrderBookDataList

import android.content.Context

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * The context is used only to construct the ApiService.
 */
class AppRepository(private val context: Context) {

    /**
     * Built once per repository at construction, so every flow from this instance shares one
     * service.
     */
    val apiService: ApiService = ApiService(context)

    fun getOFSOrderbook(clientID: String, sessionID: String): Flow<APIResult<List<OrderBookDataList?>>> {
        // Loading is always emitted first. If the service call throws, Error follows instead of
        // Success.
        return flow {
            emit(APIResult.Loading)
            val data = apiService.getOFSOrderBook(clientID, sessionID)
            emit(APIResult.Success(data))
        }.catch { emit(APIResult.Error) }
    }

    /**
     * Takes no client or session arguments, unlike the other methods.
     */
    fun getCurrentNCDList(): Flow<APIResult<ActiveNCDListModel?>> {
        return flow {
            emit(APIResult.Loading)
            val data = apiService.getNCDList()
            emit(APIResult.Success(data))
        }.catch { emit(APIResult.Error) }
    }

    fun getActiveOFSList(clientID: String): Flow<APIResult<ActiveOFSModel?>> {
        return flow {
            emit(APIResult.Loading)
            val data = apiService.getActiveOFS(clientID)
            emit(APIResult.Success(data))
        }.catch { emit(APIResult.Error) }
    }

    /**
     * Success wraps whatever the service returns, typed Any?, so collectors must cast it
     * themselves.
     */
    fun placeOFSOrder(clientID: String, sessionID: String, order: PlaceOrderModel): Flow<APIResult<Any?>> {
        return flow {
            emit(APIResult.Loading)
            val data = apiService.placeOFSOrder(clientID, sessionID, order)
            emit(APIResult.Success(data))
        }.catch { emit(APIResult.Error) }
    }
    
    /**
     * Same as placing an order, but orderID names the existing order to change.
     */
    fun placeModifyOFSOrder(clientID: String, sessionID: String, order: PlaceOrderModel,orderID: String): Flow<APIResult<Any?>> {
        return flow {
            emit(APIResult.Loading)
            val data = apiService.placeModifyOFSOrder(clientID, sessionID, order,orderID)
            emit(APIResult.Success(data))
        }.catch { emit(APIResult.Error) }
    }

    /**
     * Cancelling sends only identifiers and validity settings, with no PlaceOrderModel body.
     */
    fun placeCancelOFSOrder(clientID: String, sessionID: String, orderID: String, exchange: String, validity: String, validityDays: Int): Flow<APIResult<Any?>> {
        return flow {
            emit(APIResult.Loading)
            val data = apiService.placeCancelOFSOrder(clientID, sessionID, orderID, exchange, validity, validityDays)
            emit(APIResult.Success(data))
        }.catch { emit(APIResult.Error) }
    }

    fun getNCDOrderbookList(clientID: String): Flow<APIResult<NCDOrderBookModel?>> {
        return flow {
            emit(APIResult.Loading)
            val data = apiService.getNCDOrderBook(clientID)
            emit(APIResult.Success(data))
        }.catch { emit(APIResult.Error) }
    }

    /**
     * All request details travel inside orderModel, so no client or session arguments are passed
     * separately.
     */
    fun placeNCDOrderbook(orderModel: NCDPlaceOrderModel): Flow<APIResult<NCDPlaceOrderResponseModel?>> {
        return flow {
            emit(APIResult.Loading)
            val data = apiService.placeNCDOrder(orderModel)
            emit(APIResult.Success(data))
        }.catch { emit(APIResult.Error) }
    }

}
