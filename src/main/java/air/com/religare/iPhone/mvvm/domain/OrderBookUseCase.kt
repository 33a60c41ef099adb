/*
 * Serves the order screens through three stateless suspend calls to AppRepository: the regular
 * order book, the good-till order book, and one good-till order's history. Each request object
 * passes through unchanged, and each RestAPIResult comes back as the repository returns it.
 */
package air.com.religare.iPhone.mvvm.domain

import air.com.religare.iPhone.mvvm.data.remote.model.RestAPIResult
import air.com.religare.iPhone.mvvm.data.remote.model.request.GtdOrderBookRequest
import air.com.religare.iPhone.mvvm.data.remote.model.request.GtdOrderHistoryRequest
import air.com.religare.iPhone.mvvm.data.remote.model.request.OrderBookRequest
import air.com.religare.iPhone.mvvm.data.remote.model.response.OrderBookDataList
import javax.inject.Inject
import unnamed.GtdOrderHistoryResponse
import unnamed.GtdOrderResponse

class OrderBookUseCase @Inject constructor(private val repository: AppRepository) {
    suspend fun getOrderBook(request: OrderBookRequest): RestAPIResult<List<OrderBookDataList>> {
        return repository.getOrderBook(request)
    }

    /**
     * The public names say Gtt while the repository and request types say Gtd. A maintainer
     * searching for one spelling must also search for the other.
     */
    suspend fun getGttOrderBook(request: GtdOrderBookRequest): RestAPIResult<GtdOrderResponse> {
        return repository.getGtdOrderBook(request)
    }

    suspend fun getGttOrderHistory(request: GtdOrderHistoryRequest): RestAPIResult<GtdOrderHistoryResponse> {
        return repository.getGtdOrderHistory(request)
    }


}
