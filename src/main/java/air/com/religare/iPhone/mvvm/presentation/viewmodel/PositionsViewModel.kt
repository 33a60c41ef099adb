/*
 * Runs three position operations (fetching details, squaring off through a bulk order request, and
 * converting), each by handing its request to the shared use case in a coroutine on viewModelScope
 * and emitting the returned RestAPIResult on its own shared flow. None of the three flows replays,
 * so a screen must already be collecting a flow before it triggers the matching call, or the
 * result is dropped. Calls are independent: nothing orders or cancels earlier requests, so results
 * arrive in completion order.
 */
package air.com.religare.iPhone.mvvm.presentation.viewmodel

import air.com.religare.iPhone.cloudganga.placeOrder.BulkOrderRequest
import air.com.religare.iPhone.mvvm.data.remote.model.RestAPIResult
import air.com.religare.iPhone.mvvm.data.remote.model.request.PositionConvertRequest
import air.com.religare.iPhone.mvvm.data.remote.model.request.PositionDetailsRequest
import air.com.religare.iPhone.mvvm.data.remote.model.response.PositionConvertResponse
import air.com.religare.iPhone.mvvm.data.remote.model.response.PositionDataList
import air.com.religare.iPhone.mvvm.data.remote.model.response.PositionSquareOffResponse
import air.com.religare.iPhone.mvvm.domain.PositionDetailsUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

@HiltViewModel
class PositionsViewModel @Inject constructor(
    private val positionDetailsUseCase: PositionDetailsUseCase,
) : ViewModel() {

    /**
     * Emitting suspends until every current collector has taken the value; with no collector, the
     * value is discarded.
     */
    private val _positionDetails = MutableSharedFlow<RestAPIResult<List<PositionDataList>>>()
    val positionDetails: SharedFlow<RestAPIResult<List<PositionDataList>>> = _positionDetails

    private val _positionSquareOff = MutableSharedFlow<RestAPIResult<PositionSquareOffResponse>>()
    val positionSquareOff: SharedFlow<RestAPIResult<PositionSquareOffResponse>> = _positionSquareOff

    private val _positionConvert = MutableSharedFlow<RestAPIResult<PositionConvertResponse>>()
    val positionConvert: SharedFlow<RestAPIResult<PositionConvertResponse>> = _positionConvert

    fun callPositionConvertAPI(model: PositionConvertRequest, userId: String) {
        // The launch is cancelled with viewModelScope when the ViewModel is cleared, so an
        // unfinished call then emits nothing.
        viewModelScope.launch {
            val result = positionDetailsUseCase.getPositionConvert(model, userId)
            _positionConvert.emit(result)
        }
    }

    fun callPositionSquareOffAPI(bulkOrderData: BulkOrderRequest) {
        viewModelScope.launch {
            val result = positionDetailsUseCase.getPositionSquareOff(bulkOrderData)
            _positionSquareOff.emit(result)
        }
    }

    fun fetchPositionDetails(model: PositionDetailsRequest) {
        viewModelScope.launch {
            val result = positionDetailsUseCase.getPositionDetails(model)
            _positionDetails.emit(result)
        }
    }
}
