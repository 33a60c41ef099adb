/*
 * Holds the quote screen's server results and live feed selections as observable streams. Each
 * fetch method builds a request, calls GetQuoteUseCase inside viewModelScope and publishes the
 * result, so callers trigger a fetch and then collect the matching flow instead of receiving a
 * return value. Replayed shared flows hand the latest result to late collectors, the zero-replay
 * chart and navigation flows reach only active collectors, and state flows keep the latest value.
 * News goes to a Compose state, where a thrown exception becomes null. Launches run independently,
 * so overlapping calls to one method can finish out of order, and the last to finish wins.
 */
package air.com.religare.iPhone.mvvm.presentation.viewmodel

import air.com.religare.iPhone.cloudganga.getquote.CgScripDetail
import air.com.religare.iPhone.cloudganga.getquote.MasterResponseData
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip
import air.com.religare.iPhone.markets.data.apiData.NewsItemModel
import air.com.religare.iPhone.mvvm.data.remote.model.RestAPIResult
import air.com.religare.iPhone.mvvm.data.remote.model.request.ChartDataRequest
import air.com.religare.iPhone.mvvm.data.remote.model.request.GqFutureViewRequest
import air.com.religare.iPhone.mvvm.data.remote.model.request.GqOptionChainRequest
import air.com.religare.iPhone.mvvm.data.remote.model.request.GqPivotPointRequest
import air.com.religare.iPhone.mvvm.data.remote.model.response.FutureExpiryData
import air.com.religare.iPhone.mvvm.data.remote.model.response.Holding
import air.com.religare.iPhone.mvvm.data.remote.model.response.OptionExpiryData
import air.com.religare.iPhone.mvvm.data.remote.model.response.SmallChartResponse
import air.com.religare.iPhone.mvvm.domain.GetQuoteUseCase
import air.com.religare.iPhone.websocket.data.GQPivotPointDataPivot
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import unnamed.OptionChainResponse

@HiltViewModel
class GetQuoteViewModel @Inject constructor(
   private val getQuoteUseCase: GetQuoteUseCase
) : ViewModel() {

    // Scrip master data
    private val _masterData: MutableSharedFlow<RestAPIResult<MasterResponseData.Data>?> = MutableSharedFlow(replay = 1)
    val masterData: SharedFlow<RestAPIResult<MasterResponseData.Data>?> = _masterData

    // API Holding
    private val _holdingData = MutableStateFlow<RestAPIResult<List<Holding>>?>(RestAPIResult.Loading)
    val holdingData: StateFlow<RestAPIResult<List<Holding>>?> = _holdingData

    // Check other exchange token data
    private val _otherTokenData = MutableStateFlow<RestAPIResult<List<String>>?>(null)
    val otherTokenData: StateFlow<RestAPIResult<List<String>>?> = _otherTokenData

    // Future View API
    private val _futureViewData = MutableSharedFlow<RestAPIResult<List<FutureExpiryData>>?>(replay = 1)
    val futureViewData: SharedFlow<RestAPIResult<List<FutureExpiryData>>?> = _futureViewData

    // Future View API For Option chain
    private val _futureDatesOptionChain = MutableSharedFlow<RestAPIResult<List<OptionExpiryData>>?>(replay = 1)
    val futureDateOptionChain: SharedFlow<RestAPIResult<List<OptionExpiryData>>?> = _futureDatesOptionChain


    // Pivot Point Data
    private val _pivotPointData = MutableStateFlow<RestAPIResult<GQPivotPointDataPivot>?>(null)
    val pivotPointData: StateFlow<RestAPIResult<GQPivotPointDataPivot>?> = _pivotPointData

    //Get SmallChartData Api for Gq
    private val _gqSmallChartMcgData = MutableSharedFlow<RestAPIResult<SmallChartResponse>?>(replay = 0)
    val gqSmallChartMcgData: SharedFlow<RestAPIResult<SmallChartResponse>?> = _gqSmallChartMcgData

    private val _feedData: MutableStateFlow<CgScripDetail?> = MutableStateFlow(null)
    val feedData: StateFlow<CgScripDetail?> = _feedData

    private val _uTokenFeedData: MutableStateFlow<CgScrip?> = MutableStateFlow(null)
    val uTokenFeedData: StateFlow<CgScrip?> = _uTokenFeedData
    /**
     * Tab indexes are one-shot events: an index emitted with no collector is lost rather than
     * replayed later.
     */
    private val _navigationEvent = MutableSharedFlow<Int>()
    val navigationEvent: SharedFlow<Int> = _navigationEvent

// Get Option Chain for Gq
    private val _optionChainData = MutableStateFlow<RestAPIResult<OptionChainResponse?>?>(RestAPIResult.Loading)
    val optionChainData: StateFlow<RestAPIResult<OptionChainResponse?>?> = _optionChainData

    fun getOptionChainData(instrumentName: String, expiryDate: String, symbol: String) {
        val gqOptionChainRequest= GqOptionChainRequest(instrumentName, expiryDate, symbol)
        viewModelScope.launch {
            _optionChainData.value=getQuoteUseCase.getGQOptionChainData(gqOptionChainRequest)
        }
    }
    /**
     * Compose state read directly by composables; null marks a request that threw, as distinct
     * from Loading or a returned result.
     */
    val newsDataState = mutableStateOf<RestAPIResult<List<NewsItemModel.NewsData>?>?>(RestAPIResult.Loading)
// Get News Data for Gq
    fun fetchNewsData(token: String) {
        viewModelScope.launch {
            try {
                val result = getQuoteUseCase.getNewsData(token)
                newsDataState.value = result
            } catch (e: Exception) {
                newsDataState.value = null
            }
        }
    }


    // Get Gq Future Dates Data
    fun getFutureDates(token: String, instrumentName: String, type: String = "FUT") {
        val futureViewRequest = GqFutureViewRequest(token, instrumentName, type)
        viewModelScope.launch {
            _futureViewData.emit(getQuoteUseCase.getGQFutureDates(futureViewRequest))
        }
    }

    // Get Gq Future Dates Data for IDX, COM and CUR
    fun getFutureDatesIDXCOMCUR(token: String, instrumentName: String, type: String) {
        val futureViewRequest = GqFutureViewRequest(token, instrumentName, type)
        viewModelScope.launch {
            _futureDatesOptionChain.emit(getQuoteUseCase.getGQFutureDatesOptionChain(futureViewRequest))
        }
    }

    // Get Other Exchange Token Data
    fun getOtherExchangeToken(token: String) {
        viewModelScope.launch {
            _otherTokenData.value = getQuoteUseCase.getOtherExchangeToken(token)
        }
    }

    // Pivot Point
    fun getPivotPointDetail(mktSegmentId: String, token: String) {
        val pivotPointRequest = GqPivotPointRequest(mktSegmentId, token)
        viewModelScope.launch {
            _pivotPointData.value = getQuoteUseCase.getGQPivotPointDetail(pivotPointRequest)
        }
    }

    //Get Scrip Master Data
    fun getScripMaster(token: String) {
        viewModelScope.launch {
            _masterData.emit(getQuoteUseCase.getScripMasterData(token))
        }
    }

    //Get SmallChart Data for Gq
    fun getSmallChartData(exchange: String, token: String, segmentId: Int, interval: String, source: String, from: String, to: String, countBack: String) {
        val chartDataRequest= ChartDataRequest(exchange, token, segmentId, interval, source, from, to, countBack)
        viewModelScope.launch {
            _gqSmallChartMcgData.emit(getQuoteUseCase.getSmallChartData(chartDataRequest))
        }
    }

    //Get Holding Data
    fun getUserHoldings(userId: String) {
        viewModelScope.launch {
            // Emitting to a MutableStateFlow just sets its value, so this never suspends and equal
            // consecutive results do not notify collectors again.
            _holdingData.emit(getQuoteUseCase.getHolding(userId))
        }
    }

    fun navigateToTab(tabIndex: Int) {
        viewModelScope.launch {
            _navigationEvent.emit(tabIndex)
        }
    }

    /**
     * StateFlow skips values equal to the current one, so passing a scrip detail that equals the
     * last one does not re-notify the fragment.
     */
    fun passFeedDataToFragment(cgScripDetail: CgScripDetail) {
        viewModelScope.launch {
            _feedData.value = cgScripDetail
        }
    }

    fun passUTokenFeedData(scrip: CgScrip) {
        viewModelScope.launch {
            _uTokenFeedData.value = scrip
        }
    }


    /**
     * Cached master data is wrapped as Success in the same flow used by getScripMaster, so
     * collectors cannot tell cached data from fetched data; whichever emits last is what later
     * collectors replay.
     */
    fun updateCacheMaster(cacheMaster: MasterResponseData.Data) {
        viewModelScope.launch {
            _masterData.emit(RestAPIResult.Success(cacheMaster))
        }
    }
}
