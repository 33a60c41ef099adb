/*
 * Loads the regular order book, the GTT order book and the history of one GTT order for the UI.
 * Each fetch method builds its request with fixed paging values, launches a coroutine in
 * viewModelScope, calls OrderBookUseCase and emits the RestAPIResult into one of three
 * SharedFlows. None of the flows has replay, so a result emitted while nothing collects is lost,
 * and collectors should start before the fetch call.
 */
package air.com.religare.iPhone.mvvm.presentation.viewmodel

import air.com.religare.iPhone.mvvm.data.remote.model.RestAPIResult
import air.com.religare.iPhone.mvvm.data.remote.model.request.GtdOrderBookRequest
import air.com.religare.iPhone.mvvm.data.remote.model.request.GtdOrderHistoryRequest
import air.com.religare.iPhone.mvvm.data.remote.model.request.OrderBookRequest
import air.com.religare.iPhone.mvvm.data.remote.model.response.OrderBookDataList
import air.com.religare.iPhone.mvvm.domain.OrderBookUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import unnamed.GtdOrderHistoryResponse
import unnamed.GtdOrderResponse

@HiltViewModel
class OrderBookViewModel @Inject constructor(
    private val orderBookUseCase: OrderBookUseCase
) : ViewModel() {

    /**
     * Each of the three flows is written only by its matching fetch method below.
     */
    private val _orderBook = MutableSharedFlow<RestAPIResult<List<OrderBookDataList>>>()
    val orderBook: SharedFlow<RestAPIResult<List<OrderBookDataList>>> = _orderBook

    private val _gttOrderBook =
        MutableSharedFlow<RestAPIResult<GtdOrderResponse>>()
    val gttOrderBook: SharedFlow<RestAPIResult<GtdOrderResponse>> = _gttOrderBook

    private val _gttOrderHistory =
        MutableSharedFlow<RestAPIResult<GtdOrderHistoryResponse>>()
    val gttOrderHistory: SharedFlow<RestAPIResult<GtdOrderHistoryResponse>> = _gttOrderHistory

    /**
     * offset, limit, orderStatus and is_OFS are fixed, so calls differ only by userId.
     */
    fun fetchOrderBook(userId: String) {
        val request = OrderBookRequest(
            offset = 1,
            limit = 100,
            orderStatus = "",
            user_id = userId,
            is_OFS = false
        )
        // Every call launches its own coroutine, so overlapping calls can reach collectors in
        // completion order rather than call order.
        viewModelScope.launch {
            val result = orderBookUseCase.getOrderBook(request)
            _orderBook.emit(result)
        }
    }

    fun fetchGttOrderBook(userId: String) {
        // Paging matches fetchOrderBook (offset 1, limit 100), but orderStatus here is "-1"
        // instead of the empty string used for the regular order book.
        val request = GtdOrderBookRequest(
            user_id = userId,
            offset = 1,
            limit = 100,
            orderStatus = "-1"
        )
        viewModelScope.launch {
            // The use case result is emitted as returned, success or failure alike, with no checks
            // in this class.
            _gttOrderBook.emit(orderBookUseCase.getGttOrderBook(request))
        }
    }

    /**
     * exchangeOrderNumber goes unchanged into gtdOrderId. The other fetch values match those
     * fixed in fetchGttOrderBook.
     */
    fun fetchGttOrderHistory(userId: String, exchangeOrderNumber: String) {
        val request = GtdOrderHistoryRequest(
            user_id = userId,
            offset = 1,
            limit = 100,
            orderStatus = "-1",
            gtdOrderId = exchangeOrderNumber
        )
        viewModelScope.launch {
            _gttOrderHistory.emit(orderBookUseCase.getGttOrderHistory(request))
        }
    }

}
