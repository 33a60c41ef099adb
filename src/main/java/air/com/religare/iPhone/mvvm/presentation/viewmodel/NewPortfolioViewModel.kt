/*
 * Exposes a client's yearly portfolio, overview, segment and transaction data to the UI as state
 * flows, read from a use case that serves both cached and API data. When the cache has nothing for
 * the current year, the stored portfolios are cleared and the API is called. If the API reports
 * that the job is still queued, a Firebase listener watches a "processed" flag and calls the API
 * again once that flag turns true. The fields queueForOldYear, previousValue, reference and
 * valueEventListener tie that listener to whichever of the two fetch paths started it, and only
 * the latest listener stays attached. Overview JSON is also parsed here, and expired contracts are
 * filtered out.
 */
package air.com.religare.iPhone.mvvm.presentation.viewmodel

import air.com.religare.iPhone.cloudganga.portfolio.CgPortfolio
import air.com.religare.iPhone.codec.Dictionary
import air.com.religare.iPhone.cloudganga.utils.FirebaseUtils
import air.com.religare.iPhone.mvvm.data.local.model.PortfolioCacheData
import air.com.religare.iPhone.mvvm.data.remote.model.RestAPIResult
import air.com.religare.iPhone.mvvm.data.remote.model.request.PortfolioTransactionRequest
import air.com.religare.iPhone.mvvm.data.remote.model.response.TransactionData
import air.com.religare.iPhone.mvvm.domain.PortfolioUseCase
import air.com.religare.iPhone.utils.CgUtils

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.Calendar

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class NewPortfolioViewModel @Inject constructor(
    application: Application,
    private val portfolioUserCase: PortfolioUseCase
) :AndroidViewModel(application){

    /**
     * Starts false and is only changed by checkCacheStatus.
     */
    private val _shouldRefreshCache = MutableStateFlow(false)
    val shouldRefreshCache: StateFlow<Boolean> = _shouldRefreshCache

    /**
     * Null means nothing has been requested yet; the fetch paths then set Loading, Success, Error
     * or InPortfolioQueue.
     */
    private val _portfolioData = MutableStateFlow<RestAPIResult<PortfolioCacheData>?>(null)
    val portfolioData: StateFlow<RestAPIResult<PortfolioCacheData>?> = _portfolioData

    private val _portfolioOverviewData = MutableStateFlow<PortfolioCacheData?>(null)
    val portfolioOverviewData: StateFlow<PortfolioCacheData?> = _portfolioOverviewData

    private val _transactionData = MutableStateFlow<RestAPIResult<List<TransactionData>>?>(null)
    val transactionData: StateFlow<RestAPIResult<List<TransactionData>>?> = _transactionData

    private val _portfolioSegmentData = MutableStateFlow<PortfolioCacheData?>(null)
    val portfolioSegmentData: StateFlow<PortfolioCacheData?> = _portfolioSegmentData

    /**
     * Kept apart from _portfolioData so that loading an older year never overwrites the state of
     * the current one.
     */
    private val _oldPortfolioData = MutableStateFlow<RestAPIResult<PortfolioCacheData>?>(null)
    val oldPortfolioData: StateFlow<RestAPIResult<PortfolioCacheData>?> = _oldPortfolioData

    /**
     * Runs in its own coroutine, so the caller returns before the clear finishes.
     */
    private fun clearPortfolioData() {
        viewModelScope.launch {
            portfolioUserCase.clearAllPortfolio()
        }
    }

    /**
     * The cache flow keeps being collected, so every emission is checked again. A null (cache
     * miss) shows Loading, clears stored data and calls the API. A later non-null write for this
     * year is then published as Success.
     */
    fun fetchPortfolioDataIfNeeded(year: String, clientId: String) {
        viewModelScope.launch {
            portfolioUserCase.getUserYearPortfolio(year,clientId)
                .onEach { data ->
                    if (null == data) {
                        _portfolioData.value = RestAPIResult.Loading
                        // The clear is launched before the API fetch, and both run in separate
                        // coroutines.
                        clearPortfolioData()
                        fetchDataFromAPI(year, clientId)
                    } else {
                        _portfolioData.value = RestAPIResult.Success(data)
                    }
                }
                .launchIn(this)
        }
    }

    /**
     * Works like fetchPortfolioDataIfNeeded, but a miss does not clear the cache, and all state
     * goes to _oldPortfolioData.
     */
    fun fetchOldPortfolioDataIfNeeded(year: String, clientId: String) {
        viewModelScope.launch {
            portfolioUserCase.getUserYearPortfolio(year,clientId)
                .onEach { data ->
                    if (null == data) {
                        _oldPortfolioData.value = RestAPIResult.Loading
                        fetchOldDataFromAPI(year, clientId)
                    } else {
                        _oldPortfolioData.value = RestAPIResult.Success(data)
                    }
                }
                .launchIn(this)
        }
    }

    // Fetch data from API
    internal fun fetchOldDataFromAPI( year: String, clientId: String) {
        // Maps each API result onto _oldPortfolioData; unlike fetchDataFromAPI, a successful
        // result is not read back from the cache.
        viewModelScope.launch {
            portfolioUserCase.fetchPortfolioDataFromAPI(year, clientId)
                .collect { result ->
                    if (result is RestAPIResult.Success) {
                        // Here apiData is a Boolean flag: true is published as a Success holding a
                        // blank PortfolioCacheData, and false becomes a "No Data Available" error.
                        if (result.apiData) {
                            _oldPortfolioData.value = RestAPIResult.Success(
                                PortfolioCacheData(
                                    "", "", "", "", "", "", "", "", "", 0L
                                )
                            )
                        } else {
                            _oldPortfolioData.value =
                                RestAPIResult.Error(Exception("No Data Available"))
                        }
                    } else if (result is RestAPIResult.InPortfolioQueue) {
                        _oldPortfolioData.value = RestAPIResult.InPortfolioQueue
                        // Tells the queue listener to re-run this old-year path rather than
                        // fetchDataFromAPI.
                        queueForOldYear = true
                        subscribeToQueueData(clientId, year)
                    } else if (result is RestAPIResult.Error) {
                        _oldPortfolioData.value = RestAPIResult.Error(result.exception)
                    } else {
                        // Any other result, such as Loading, is shown as still queued.
                        _oldPortfolioData.value = RestAPIResult.InPortfolioQueue
                    }
                }
        }
    }

    // Fetch data from API
    fun fetchDataFromAPI(year: String, clientId: String) {
        // On a true success flag, the year's data is read back through getYearWiseData, which
        // publishes it once the cache emits it.
        viewModelScope.launch {
            portfolioUserCase.fetchPortfolioDataFromAPI(year, clientId)
                .collect { result ->
                    if (result is RestAPIResult.Success) {
                        if (result.apiData) {
                            getYearWiseData(year, clientId)
                            // Processing is done, so the queue listener is detached.
                            removeFirebaseListener()
                        } else {
                            _portfolioData.value =
                                RestAPIResult.Error(Exception("No Data Available"))
                        }
                    } else if (result is RestAPIResult.InPortfolioQueue) {
                        _portfolioData.value = RestAPIResult.InPortfolioQueue
                        // Tells the queue listener to re-run this path when the flag turns true.
                        queueForOldYear = false
                        subscribeToQueueData(clientId, year)
                    } else if (result is RestAPIResult.Error) {
                        _portfolioData.value = RestAPIResult.Error(result.exception)
                    } else {
                        _portfolioData.value = RestAPIResult.InPortfolioQueue
                    }
                }
        }
    }

    /**
     * The last processed flag seen. Because it starts false, a first snapshot that is already true
     * triggers a fetch.
     */
    private var previousValue: Boolean = false
    /**
     * Set by whichever fetch path last received InPortfolioQueue, and read inside the listener.
     */
    private var queueForOldYear: Boolean = false
    private var reference: DatabaseReference? = null
    private var valueEventListener: ValueEventListener? = null
    /**
     * Does nothing unless both fields are set; the fields themselves are not cleared.
     */
    internal fun removeFirebaseListener() {
        if (null != valueEventListener && null != reference) reference!!.removeEventListener(
            valueEventListener!!
        )
    }

    internal fun subscribeToQueueData(clientID: String, year: String) {
        try {
            // Runs before reference and valueEventListener are reassigned, so the old listener is
            // removed from its own node.
            removeFirebaseListener()
            val firebaseDatabase =
                FirebaseUtils.getUatDatabase(getApplication<Application>().applicationContext)
            // Watches PROCESSED-RESULTS/script/<clientID>/<year>/processed.
            reference = firebaseDatabase.reference.child("PROCESSED-RESULTS")
                    .child("script")
                    .child(clientID).child(year).child("processed")
            CgUtils.showLog("PortfolioViewModel", "subscribeToQueueData")
            valueEventListener = object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    try {
                        var result = dataSnapshot.getValue(Boolean::class.java)
                        // A missing or non-boolean value counts as false.
                        if (null == result) result = false
                        CgUtils.showLog(
                            "PortfolioViewModel",
                            "subscribeToQueueData ValueEventListener : $result"
                        )
                        // Refetch only when the processed flag switches from false to true
                        if (!previousValue && result == true) {
                            // Which fetch runs depends on queueForOldYear at the moment the flag
                            // changes, not on when this listener was made.
                            if (queueForOldYear) fetchOldDataFromAPI(year, clientID)
                            else fetchDataFromAPI(
                                year,
                                clientID
                            )
                        }
                        // Storing the flag makes repeated true snapshots harmless; for example,
                        // false, true, true causes exactly one fetch.
                        previousValue = result

                    } catch (ex: java.lang.Exception) {
                        ex.printStackTrace()
                    }
                }

                // Errors are only logged, so the state flows stay InPortfolioQueue.
                override fun onCancelled(databaseError: DatabaseError) {
                    CgUtils.showLog("PortfolioViewModel", "subscribeToQueueData databaseError")
                }
            }
            reference?.addValueEventListener(valueEventListener!!)
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Detaches the Firebase listener, which viewModelScope cancellation does not cover.
     */
    override fun onCleared() {
        super.onCleared()
        removeFirebaseListener()
    }

    /**
     * Asks the use case whether the cache for this year is stale and publishes the answer.
     */
    fun checkCacheStatus(year: String) {
        viewModelScope.launch {
            val shouldRefresh = portfolioUserCase.shouldRefreshCache(year)
            _shouldRefreshCache.value = shouldRefresh
        }
    }

    /**
     * Parses the overview JSON into CgPortfolio items. Keys without a hyphen are given the
     * mutual-fund segment. Non-equity items with an expiry date are kept only until 11:59 PM on
     * that date, and the rest are kept as they are. Returns an empty list when overview is null or
     * empty.
     */
    fun filterOverviewData(portfolioCacheData: PortfolioCacheData): ArrayList<CgPortfolio> {
        val portfolios: ArrayList<CgPortfolio> = ArrayList<CgPortfolio>()
        portfolioCacheData.let {
            if (!it.overview.isNullOrEmpty()) {
                val type = object : TypeToken<List<CgPortfolio>>() {}.type
                val mainList: List<CgPortfolio> = Gson().fromJson(it.overview, type)
                val todayCal = Calendar.getInstance()
                for (portfolio in mainList) {
                    // This must run before the asset check below, because that check reads the SID
                    // set here.
                    if (!portfolio.KEY.contains("-")) portfolio.SID = Dictionary.MUTUAL_FUND
                    if (CgUtils.getAssetNameBySegmentId(portfolio.SID) != "EQUITY"
                        && null != portfolio.EXD) {
                        // Contract stays listed until 11:59 PM of its expiry date
                        val expiryCal = Calendar.getInstance()
                        // EXD must match scriptMasterDateFormatter; a parse failure throws out of
                        // this method.
                        expiryCal.time = CgUtils.scriptMasterDateFormatter.parse(portfolio.EXD)
                        // AM_PM 1 is PM, so together with HOUR 11 the expiry becomes 23:59:00. An
                        // item expiring today is still kept at 23:58, but dropped at 23:59:30,
                        // when today is after the expiry.
                        expiryCal[Calendar.AM_PM] = 1
                        expiryCal[Calendar.HOUR] = 11
                        expiryCal[Calendar.MINUTE] = 59
                        expiryCal[Calendar.SECOND] = 0
                        if (!todayCal.after(expiryCal)) portfolios.add(portfolio)
                    } else {
                        portfolios.add(portfolio)
                    }
                }
            }
        }
        // Removes duplicate KEYs, keeping the first item in JSON order.
        return portfolios.distinctBy { it.KEY }.toCollection(ArrayList())
    }

    /**
     * Null emissions are skipped, so the last overview stays visible.
     */
    fun getOverViewData(year: String, clientId: String) {
        viewModelScope.launch {
            portfolioUserCase.getOverviewPortfolio(year, clientId)
                .collect { data ->
                    if (null != data) {
                        _portfolioOverviewData.value = data
                    }
                }
        }
    }

    /**
     * Unlike getOverViewData, null emissions are passed through and clear _portfolioSegmentData.
     */
    fun getSegmentWiseData(year: String, clientId: String, segment: String) {
        CgUtils.showLog("ViewModel", "getSegmentWiseData")
        viewModelScope.launch {
            portfolioUserCase.getSegmentWisePortfolio(year, clientId, segment)
                .collect { data ->
                    _portfolioSegmentData.value = data
                }
        }
    }

    /**
     * Builds the request with its arguments in the order userId, year, segment, isin, which
     * differs from this method's parameter order.
     */
    fun getTransactionHistory(userId:String,isin:String,segment:String,year: String) {
        val request :PortfolioTransactionRequest= PortfolioTransactionRequest(
            userId,
            year,
            segment,
            isin
        )
        viewModelScope.launch {
            portfolioUserCase.fetchTransactionHistory(request)
                .collect { result ->
                    if (result is RestAPIResult.Success) {
                        // Rewraps the payload as a new Success, while InPortfolioQueue is
                        // forwarded as it is.
                        _transactionData.value = RestAPIResult.Success(result.apiData)
                    } else if (result is RestAPIResult.Error) {
                        _transactionData.value = RestAPIResult.Error(result.exception)
                    } else if (result is RestAPIResult.InPortfolioQueue) {
                        _transactionData.value = result
                    } else {
                        // Any other result, such as Loading, is shown as Loading.
                        _transactionData.value = RestAPIResult.Loading
                    }
                }
        }
    }

    /**
     * Keeps collecting the cached year, so each later non-null write replaces _portfolioData with
     * a new Success.
     */
    fun getYearWiseData(year: String, clientId: String) {
        viewModelScope.launch {
            portfolioUserCase.getUserYearPortfolio(year,clientId)
                .collect { data ->
                    if (null != data) {
                        _portfolioData.value = RestAPIResult.Success(data)
                    }
                }
        }
    }


}
