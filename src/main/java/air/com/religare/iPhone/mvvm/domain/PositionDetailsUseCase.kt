/*
 * Handles open positions through AppRepository: fetching position details, converting a position,
 * and squaring positions off. Each method is a stateless suspend call that returns the
 * repository's RestAPIResult without change.
 */
package air.com.religare.iPhone.mvvm.domain

import air.com.religare.iPhone.cloudganga.placeOrder.BulkOrderRequest
import air.com.religare.iPhone.mvvm.data.remote.model.RestAPIResult
import air.com.religare.iPhone.mvvm.data.remote.model.request.PositionConvertRequest
import air.com.religare.iPhone.mvvm.data.remote.model.request.PositionDetailsRequest
import air.com.religare.iPhone.mvvm.data.remote.model.response.PositionConvertResponse
import air.com.religare.iPhone.mvvm.data.remote.model.response.PositionDataList
import air.com.religare.iPhone.mvvm.data.remote.model.response.PositionSquareOffResponse
import javax.inject.Inject

class PositionDetailsUseCase @Inject constructor(private val repository: AppRepository) {
    suspend fun getPositionDetails(request: PositionDetailsRequest): RestAPIResult<List<PositionDataList>> =
        repository.getPositionDetails(request)

    /**
     * The conversion needs clientId as a separate argument next to the request. Both are passed
     * through in that order.
     */
    suspend fun getPositionConvert(
        request: PositionConvertRequest,
        clientId: String
    ): RestAPIResult<PositionConvertResponse> = repository.getPositionConvert(request, clientId)

    /**
     * Square-off reuses BulkOrderRequest from the order-placement code, so a change to that type
     * affects this path too.
     */
    suspend fun getPositionSquareOff(request: BulkOrderRequest): RestAPIResult<PositionSquareOffResponse> =
        repository.getPositionSquareOff(request)
}
