/*
 * Loads a user's holdings and a stock-level holdings view for the UI. Each fetch method launches a
 * coroutine in viewModelScope, awaits HoldingUseCase and emits the RestAPIResult unchanged into
 * its own SharedFlow. The two flows are independent and have no replay, so a result emitted while
 * nothing is collecting is dropped; observers must subscribe before calling a fetch method.
 */
package air.com.religare.iPhone.mvvm.presentation.viewmodel

import air.com.religare.iPhone.mvvm.data.remote.model.RestAPIResult
import air.com.religare.iPhone.mvvm.data.remote.model.request.GetStockViewRequest
import air.com.religare.iPhone.mvvm.data.remote.model.response.Holding
import air.com.religare.iPhone.mvvm.data.remote.model.response.StockHolding
import air.com.religare.iPhone.mvvm.domain.HoldingUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class HoldingViewModel @Inject constructor(
    private val holdingUseCase: HoldingUseCase
) : ViewModel() {

    // Holding Data
    private val _holdingData = MutableSharedFlow<RestAPIResult<List<Holding>>>()
    val holdingData: SharedFlow<RestAPIResult<List<Holding>>> = _holdingData

    /**
     * Each call starts a separate coroutine, so overlapping calls can emit in completion order
     * rather than call order, and pending work is cancelled when the ViewModel is cleared.
     */
    fun fetchHolding(userId: String) {
        viewModelScope.launch {
            _holdingData.emit(holdingUseCase.getHolding(userId))
        }
    }

    // Stock Holding Data
    private val _holdingStockViewData = MutableSharedFlow<RestAPIResult<List<StockHolding>>>()
    val holdingStockViewData: SharedFlow<RestAPIResult<List<StockHolding>>> =
        _holdingStockViewData

    fun fetchHoldingStockView(requestModel: GetStockViewRequest) {
        viewModelScope.launch {
            val result = holdingUseCase.getHoldingStockView(requestModel)
            _holdingStockViewData.emit(result)
        }
    }
}
