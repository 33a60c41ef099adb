/*
 * Fetches the trade book by passing a TradeBookRequest straight to AppRepository and returning its
 * RestAPIResult of trade rows.
 */
package air.com.religare.iPhone.mvvm.domain

import air.com.religare.iPhone.mvvm.data.remote.model.RestAPIResult
import air.com.religare.iPhone.mvvm.data.remote.model.request.TradeBookRequest
import air.com.religare.iPhone.mvvm.data.remote.model.response.TradeDataList
import javax.inject.Inject

class TradeBookUseCase @Inject constructor(private val repository: AppRepository) {
    suspend fun getTradeBook(request: TradeBookRequest): RestAPIResult<List<TradeDataList>> {
        return repository.getTradeBook(request)
    }
}
