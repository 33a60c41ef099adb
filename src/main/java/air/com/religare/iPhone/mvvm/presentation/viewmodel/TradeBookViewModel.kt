/*
 * Loads the trade book for a user by building a request from the user id plus fixed values and
 * emitting the use case's result on a shared flow with no replay, so collectors must be subscribed
 * before fetchTradeBook is called.
 */
package air.com.religare.iPhone.mvvm.presentation.viewmodel

import air.com.religare.iPhone.mvvm.data.remote.model.RestAPIResult
import air.com.religare.iPhone.mvvm.data.remote.model.request.TradeBookRequest
import air.com.religare.iPhone.mvvm.data.remote.model.response.TradeDataList
import air.com.religare.iPhone.mvvm.domain.TradeBookUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

@HiltViewModel
class TradeBookViewModel @Inject constructor(
    private val tradeBookUseCase: TradeBookUseCase
) : ViewModel() {

    private val _tradeBook = MutableSharedFlow<RestAPIResult<List<TradeDataList>>>()
    val tradeBook: SharedFlow<RestAPIResult<List<TradeDataList>>> = _tradeBook

    fun fetchTradeBook(userId: String) {
        // Only userId varies; the other four arguments are the same on every fetch.
        val request = TradeBookRequest(1, 100, "", "", userId)
        viewModelScope.launch {
            val result = tradeBookUseCase.getTradeBook(request)
            _tradeBook.emit(result)
        }
    }
}
