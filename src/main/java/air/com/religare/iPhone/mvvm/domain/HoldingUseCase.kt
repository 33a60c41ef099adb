/*
 * Exposes a client's holdings in two shapes, a plain holding list by client id and a stock-view
 * list built from a request object. Each is a direct suspend delegation to AppRepository with no
 * added state.
 */
package air.com.religare.iPhone.mvvm.domain

import air.com.religare.iPhone.mvvm.data.remote.model.RestAPIResult
import air.com.religare.iPhone.mvvm.data.remote.model.request.GetStockViewRequest
import air.com.religare.iPhone.mvvm.data.remote.model.response.Holding
import air.com.religare.iPhone.mvvm.data.remote.model.response.StockHolding
import javax.inject.Inject

class HoldingUseCase @Inject constructor(private val repository: AppRepository) {
    suspend fun getHolding(clientId: String): RestAPIResult<List<Holding>> =
        repository.getHolding(clientId)

    /**
     * The filtering and shape of the stock view live wholly in GetStockViewRequest and the
     * repository; nothing here changes the request.
     */
    suspend fun getHoldingStockView(request: GetStockViewRequest): RestAPIResult<List<StockHolding>> =
        repository.getHoldingStockView(request)
}
