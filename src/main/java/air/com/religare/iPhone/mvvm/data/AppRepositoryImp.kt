package air.com.religare.iPhone.mvvm.data

import air.com.religare.iPhone.cloudganga.getquote.MasterResponseData
import air.com.religare.iPhone.cloudganga.placeOrder.BulkOrderRequest
import air.com.religare.iPhone.markets.MarketUtils
import air.com.religare.iPhone.markets.data.apiData.NewsItemModel
import air.com.religare.iPhone.markets.data.apiData.ScripNameData
import air.com.religare.iPhone.mvvm.data.local.PreferenceHelper
import air.com.religare.iPhone.mvvm.data.local.dao.PortfolioDataDao
import air.com.religare.iPhone.mvvm.data.local.model.PortfolioCacheData
import air.com.religare.iPhone.mvvm.data.remote.ESearchAPIServices
import air.com.religare.iPhone.mvvm.data.remote.NodeAPIService
import air.com.religare.iPhone.mvvm.data.remote.PortfolioAPIServices
import air.com.religare.iPhone.mvvm.data.remote.RestApiService
import air.com.religare.iPhone.mvvm.data.remote.SSOAPIServices
import air.com.religare.iPhone.mvvm.data.remote.model.RestAPIResult
import air.com.religare.iPhone.mvvm.data.remote.model.request.ChartDataRequest
import air.com.religare.iPhone.mvvm.data.remote.model.request.DeleteWatchlist
import air.com.religare.iPhone.mvvm.data.remote.model.request.GetStockViewRequest
import air.com.religare.iPhone.mvvm.data.remote.model.request.GqFutureViewRequest
import air.com.religare.iPhone.mvvm.data.remote.model.request.GqOptionChainRequest
import air.com.religare.iPhone.mvvm.data.remote.model.request.GqPivotPointRequest
import air.com.religare.iPhone.mvvm.data.remote.model.request.GtdOrderBookRequest
import air.com.religare.iPhone.mvvm.data.remote.model.request.GtdOrderHistoryRequest
import air.com.religare.iPhone.mvvm.data.remote.model.request.OrderBookRequest
import air.com.religare.iPhone.mvvm.data.remote.model.request.PortfolioTransactionRequest
import air.com.religare.iPhone.mvvm.data.remote.model.request.PositionConvertRequest
import air.com.religare.iPhone.mvvm.data.remote.model.request.PositionDetailsRequest
import air.com.religare.iPhone.mvvm.data.remote.model.request.TradeBookRequest
import air.com.religare.iPhone.mvvm.data.remote.model.request.UpdateWatchlistModel
import air.com.religare.iPhone.mvvm.data.remote.model.response.Entries
import air.com.religare.iPhone.mvvm.data.remote.model.response.FutureExpiryData
import air.com.religare.iPhone.mvvm.data.remote.model.response.Holding
import air.com.religare.iPhone.mvvm.data.remote.model.response.OptionExpiryData
import air.com.religare.iPhone.mvvm.data.remote.model.response.OrderBookDataList
import air.com.religare.iPhone.mvvm.data.remote.model.response.PositionConvertResponse
import air.com.religare.iPhone.mvvm.data.remote.model.response.PositionDataList
import air.com.religare.iPhone.mvvm.data.remote.model.response.PositionSquareOffResponse
import air.com.religare.iPhone.mvvm.data.remote.model.response.ReasearchCatItem
import air.com.religare.iPhone.mvvm.data.remote.model.response.ResearchDataModel
import air.com.religare.iPhone.mvvm.data.remote.model.response.SmallChartResponse
import air.com.religare.iPhone.mvvm.data.remote.model.response.StockHolding
import air.com.religare.iPhone.mvvm.data.remote.model.response.TradeDataList
import air.com.religare.iPhone.mvvm.data.remote.model.response.TransactionData
import air.com.religare.iPhone.mvvm.data.remote.model.response.WatchList
import air.com.religare.iPhone.mvvm.domain.AppRepository
import air.com.religare.iPhone.mvvm.presentation.composeui.theme.CloseCallStatus
import air.com.religare.iPhone.mvvm.presentation.viewmodel.PortfolioSSOUtils
import air.com.religare.iPhone.utils.CgUtils
import air.com.religare.iPhone.utils.CgUtils.showLog
import air.com.religare.iPhone.websocket.data.GQPivotPointDataPivot

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

import timber.log.Timber

import unnamed.GtdOrderHistoryResponse
import unnamed.GtdOrderResponse
import unnamed.OptionChainResponse

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Every suspend call here catches exceptions and returns them as RestAPIResult.Error, so callers
 * never see a thrown network or parsing failure. The flow-returning methods report failures by
 * emitting Error instead.
 */
class AppRepositoryImp @Inject constructor(
    private val apiService: RestApiService,
    private val nodeApiService: NodeAPIService,
    private val portfolioApiService: PortfolioAPIServices,
    private val ssoApiService: SSOAPIServices,
    private val eSearchAPIServices: ESearchAPIServices,
    private val portfolioDataDao: PortfolioDataDao,
    private val sharedPreferences: PreferenceHelper
) : AppRepository {

    override suspend fun updateWatchlist(model: UpdateWatchlistModel): RestAPIResult<String> {
        return try {
            val response = apiService.updateWatchlist(model)
            // The status check is an exact, case-sensitive match on "success". Any other value
            // becomes an Error that carries the server's message.
            if (response.mcg_data.status == "success") {
                RestAPIResult.Success(response.mcg_data.message)
            } else {
                RestAPIResult.Error(Exception(response.mcg_data.message))
            }
        } catch (e: Exception) {
            RestAPIResult.Error(e)
        }
    }

    override suspend fun deleteWatchlist(
        name: String,
        id: Int
    ): RestAPIResult<String> {
        return try {
            val request = DeleteWatchlist(
                name = name,
                group_id = id
            )
            val response = apiService.deleteWatchlist(request)
            if (response.mcg_data.status == "success") {
                RestAPIResult.Success(response.mcg_data.message)
            } else {
                RestAPIResult.Error(Exception(response.mcg_data.message))
            }
        } catch (e: Exception) {
            RestAPIResult.Error(e)
        }
    }

    override suspend fun getPositionDetails(request: PositionDetailsRequest): RestAPIResult<List<PositionDataList>> {
        try {
            val response = apiService.getPositionDetails(request)
            if (response.status == "success") {
                return RestAPIResult.Success(response.data)
            } else {
                return RestAPIResult.Error(Exception(response.message))
            }
        } catch (e: Exception) {
            showLog("getPositionDetails Exception", e.toString())
            return RestAPIResult.Error(e)
        }
    }

    /**
     * The customer is passed as its own argument, ahead of the request body.
     */
    override suspend fun getPositionConvert(request: PositionConvertRequest,customer: String): RestAPIResult<PositionConvertResponse> {
        try {

            val response = apiService.getPositionConversion(customer,request)
            if (response.status == "success") {
                return RestAPIResult.Success(response)
            } else {
                return RestAPIResult.Error(Exception(response.message))
            }
        } catch (e: Exception) {
            showLog("getPositionConvert Exception", e.toString())
            return RestAPIResult.Error(e)
        }
    }

    override suspend fun getTradeBook(request: TradeBookRequest): RestAPIResult<List<TradeDataList>> {
        try {
            val response = apiService.getTradeBook(request)
            // No status check is made; any response that parses is returned as Success with its
            // data.
            return RestAPIResult.Success(response.data)
        } catch (e: Exception) {
            return RestAPIResult.Error(e)
        }
    }

    override suspend fun getSmallChartData(request: ChartDataRequest): RestAPIResult<SmallChartResponse> {
        try {
            val response = apiService.getSmallChartData(request)

            // A null mcg_data fails the check and gives an Error whose message is null.
            if (response.mcg_data?.status == "success") {
                return RestAPIResult.Success(response)
            } else {
                return RestAPIResult.Error(Exception(response.mcg_data?.message))
            }
        } catch (e: Exception) {
            showLog("getPositionConvert Exception", e.toString())
            return RestAPIResult.Error(e)
        }

    }

    override suspend fun getPositionSquareOff(request: BulkOrderRequest): RestAPIResult<PositionSquareOffResponse> {
        try {
            val response = apiService.getPositionSquareOff(request)
            if (response.mcg_data?.status == "success") {
                return RestAPIResult.Success(response)
            } else {
                return RestAPIResult.Error(Exception(response.mcg_data?.message))
            }
        } catch (e: Exception) {
            showLog("getPositionSquareOff Exception", e.toString())
            return RestAPIResult.Error(e)
        }
    }

    override suspend fun getOrderBook(
        request: OrderBookRequest
    ): RestAPIResult<List<OrderBookDataList>> {
        try {
            val response = apiService.getOrderBook(request)
            if (response.status == "success") {
                return RestAPIResult.Success(response.data)
            } else {
                return RestAPIResult.Error(Exception(response.message))
            }
        } catch (e: Exception) {
            showLog("getOrderBook Exception", e.toString())

            return RestAPIResult.Error(e)
        }
    }

    override suspend fun getGQFutureDates(request: GqFutureViewRequest): RestAPIResult<List<FutureExpiryData>> {
        return try {
            val response = apiService.getGqFutureView(request)
            // The check uses the response code inside the body. A reply with a non-200 body code
            // becomes an Error that names that code.
            if (response.commonResponse.responseCode == 200) {
                RestAPIResult.Success(response.futureExpiryData)
            } else {
                RestAPIResult.Error(Exception("Error Code : ${response.commonResponse.responseCode}"))
            }
        } catch (e: Exception) {
            showLog("getFutureDates Exception", e.toString())
            RestAPIResult.Error(e)
        }
    }

    /**
     * Calls the same endpoint as getGQFutureDates but returns the option expiry list instead of
     * the future expiry list.
     */
    override suspend fun getGQFutureDatesOPT(request: GqFutureViewRequest): RestAPIResult<List<OptionExpiryData>> {
        return try {
            val response = apiService.getGqFutureView(request)
            if (response.commonResponse.responseCode == 200) {
                RestAPIResult.Success(response.optionExpiryData)
            } else {
                RestAPIResult.Error(Exception("Error Code : ${response.commonResponse.responseCode}"))
            }
        } catch (e: Exception) {
            showLog("getFutureDates Exception", e.toString())
            RestAPIResult.Error(e)
        }
    }

    override suspend fun getGQOptionChainData(request: GqOptionChainRequest): RestAPIResult<OptionChainResponse> {
        try {
            val response = apiService.getGqOptionChainDetail(request)
            if (response.commonResponse.responseCode == 200) {
                return RestAPIResult.Success(response)
            } else
                return RestAPIResult.Error(Exception(""))
        } catch (e: Exception) {
            showLog("getOptionChain Exception", e.toString())
            return RestAPIResult.Error(e)
        }
    }

    /**
     * Computes classic floor pivot levels from the first pivot entry only. Example: high 110, low
     * 90, close 100 give P 100, R1 110, S1 90, R2 120, S2 80, R3 130 and S3 70.
     */
    override suspend fun getGQPivotPointDetail(request: GqPivotPointRequest): RestAPIResult<GQPivotPointDataPivot> {
        return try {
            val response = apiService.getGqPivotPointDetail(request)
            if (response.status == 200) {
                // An empty pivot list returns an Error with an empty message.
                if (response.mcg_data.result.pivot.isNotEmpty()) {
                    val gqPivotPointDataPivot = GQPivotPointDataPivot()
                    val pivotLtp = response.mcg_data.result.pivot[0]

                    // A missing or non-numeric previous value counts as 0 and still yields a
                    // result. It does not cause an Error.
                    val h = pivotLtp.prevHigh.toFloatOrNull() ?: 0.0f
                    val l = pivotLtp.prevLow.toFloatOrNull() ?: 0.0f
                    val c = pivotLtp.prevClose.toFloatOrNull() ?: 0.0f

                    // The pivot point must be set before the apply block, because every level
                    // below is derived from it.
                    gqPivotPointDataPivot.pivotPoint = (h + l + c) / 3

                    gqPivotPointDataPivot.apply {
                        resistanceR1 = (pivotPoint * 2) - l
                        supportS1 = (pivotPoint * 2) - h
                        resistanceR2 = pivotPoint + (h - l)
                        supportS2 = pivotPoint - (h - l)
                        resistanceR3 = (pivotPoint - l) * 2 + h
                        supportS3 = l - 2 * (h - pivotPoint)
                    }
                    RestAPIResult.Success(gqPivotPointDataPivot)
                } else {
                    RestAPIResult.Error(Exception(""))
                }
            } else {
                RestAPIResult.Error(Exception("Something went wrong"))
            }
        } catch (e: Exception) {
            showLog("getGQPivotPointDetails Exception", e.toString())
            RestAPIResult.Error(e)
        }
    }

    override suspend fun getGtdOrderBook(request: GtdOrderBookRequest): RestAPIResult<GtdOrderResponse> {
        try {
            var response = apiService.getGtdOrderBook(request)
            if (response.status == "success") {
                return RestAPIResult.Success(response)
            } else {
                return RestAPIResult.Error(Exception(response.message))
            }
        } catch (e: Exception) {
            showLog("getGtdOrderBook Exception", e.toString())
            return RestAPIResult.Error(e)
        }
    }

    override suspend fun getGtdOrderHistory(request: GtdOrderHistoryRequest): RestAPIResult<GtdOrderHistoryResponse> {
        return try {
            val response = apiService.getGtdOrderHistory(request)
            // The full response is logged before its status is checked.
            showLog("response is", response.toString())

            if (response.status == "success") {
                RestAPIResult.Success(response)
            } else {
                RestAPIResult.Error(Exception(response.message))
            }
        } catch (e: Exception) {
            showLog("getGtdOrderHistory Exception", e.toString())
            RestAPIResult.Error(e)
        }
    }

    override suspend fun getUserWatchlist(): RestAPIResult<List<WatchList>> {
        return try {
            val response = apiService.getUserWatchlist()

            // A null mcg_data goes to the Error branch with a null message.
            if (response.mcg_data?.status == "success") {
                RestAPIResult.Success(response.mcg_data.data)
            } else {
                RestAPIResult.Error(Exception(response.mcg_data?.message))

            }

        } catch (e: Exception) {
            RestAPIResult.Error(e)
        }
    }

    override suspend fun getScripNames(tokens: List<String>): RestAPIResult<List<ScripNameData.Data>> {
        return try {
            val scripNamesResponse = nodeApiService.getScripsName(tokens)
            // The status here is a Boolean, and false gives a generic Error.
            if (scripNamesResponse.status) {
                RestAPIResult.Success(scripNamesResponse.data)
            } else {
                RestAPIResult.Error(Exception("Something went wrong"))
            }
        } catch (e: Exception) {
            RestAPIResult.Error(e)
        }
    }

    override suspend fun getResearchData(
        emailId: String,
        otherParams1: String,
        otherParams2: String,
        selectedCategorey: String,
        otherParams3: String,
        status: CloseCallStatus
    ): RestAPIResult<ResearchDataModel> {
        try {
            // A non-empty otherParams2 switches to the merged open-calls path. In that case the
            // closed-call check and status are not used.
            if (otherParams2.isNotEmpty()){
               return fetchAndMergeResearchCalls(emailId,otherParams1,otherParams2,selectedCategorey,otherParams3)
            }
            // Any otherParams1 containing "closed" requests closed calls. Their date range runs
            // from the months-old date chosen by status up to today. Otherwise open calls are
            // requested with no date range.
            val researchDataResponse = if (otherParams1.contains("closed")){
                val oldDate = MarketUtils.getMonthsOldDate(status)
                val currentDate = MarketUtils.getCurrentDate()

                apiService.getResearchClosedCalls(emailId,"112",otherParams1,selectedCategorey,otherParams3,oldDate,currentDate)
            }else{
                apiService.getResearchOpenCalls(emailId,"112",otherParams1,selectedCategorey,otherParams3)
            }

            // Only null entries count as a failure; an empty list of entries is still a Success.
            return if (researchDataResponse.entries != null) {
                RestAPIResult.Success(researchDataResponse)
            } else {
                RestAPIResult.Error(Exception("Something went wrong: $researchDataResponse"))
            }
        } catch (e: Exception) {
            showLog("getPositionConvert Exception", e.toString())
            return RestAPIResult.Error(e)
        }
    }

    /**
     * Fetches two sets of open calls concurrently and merges them into one response. The commodity
     * request always uses the category "commodity", whatever category was selected.
     */
    private suspend fun fetchAndMergeResearchCalls(
        emailId: String,
        research: String,
        otherParams2: String,
        selectedCategorey: String,
        otherParams3: String
    ): RestAPIResult<ResearchDataModel> = coroutineScope {
        try {
            val equityOrDerDeferred = async {
                apiService.getResearchOpenCalls(emailId, "112", research, selectedCategorey, otherParams3)
            }

            val commodityDeferred = async {
                apiService.getResearchOpenCalls(emailId, "112", otherParams2, "commodity", otherParams3)
            }

            // Both requests are already running at this point; awaiting them in order does not
            // make them sequential.
            val equityOrDerData = equityOrDerDeferred.await()
            val commodityData = commodityDeferred.await()

            // Null entries on either side are treated as empty, so one empty side still yields the
            // other side's items.
            val equityOrDerDataEntryItems = equityOrDerData.entries?.entry ?: emptyList()
            val commodityEntryItems = commodityData.entries?.entry ?: emptyList()

            // The merged list is ordered by updated, largest first. Items from both sources are
            // interleaved.
            val mergedList = (equityOrDerDataEntryItems + commodityEntryItems)
                .sortedByDescending { it.updated }

            val mergedResponse = ResearchDataModel(
                entries = Entries(entry = mergedList)
            )

            return@coroutineScope RestAPIResult.Success(mergedResponse)

        } catch (e: Exception) {
            showLog("getPositionConvert Exception", e.toString())
            return@coroutineScope RestAPIResult.Error(e)
        }
    }

    override suspend fun getOtherExchangeToken(token: String): RestAPIResult<List<String>> {
        return try {
            val response = eSearchAPIServices.getExchangeToken(token)
            if (response.status){
                RestAPIResult.Success(response.data)
            }
            else{
                RestAPIResult.Error(Exception("Response false"))
            }
        }
        catch (e:Exception){
            RestAPIResult.Error(e)
        }
    }

    override suspend fun getNewsData(token: String): RestAPIResult<List<NewsItemModel.NewsData>> {
        try {
            val nodeRequestData = JsonObject()
            nodeRequestData.addProperty("id", token)
            val coCodeResponse = nodeApiService.getCoCode(
                nodeRequestData
            )
            // The status key must exist and equal the Boolean true. A string "true" or a missing
            // key goes to the Error branch.
            if (coCodeResponse.containsKey("status") && coCodeResponse["status"] == true){
                val coCode = coCodeResponse["data"]
                val source = JsonArray()
                source.add("corporate")
                source.add("corpnews")
                source.add("stkalert")
                source.add("hotpur")

                val newsRequestData = JsonObject()
                // The cast assumes the company code arrives as a Double, so 5400.0 is sent as
                // "5400". A value of any other type throws, and the catch below returns it as an
                // Error.
                newsRequestData.addProperty("companycode", (coCode as Double).toInt().toString())
                // Requests a fixed window of news from startid 0 to endid 10 across the four
                // listed sources.
                newsRequestData.addProperty("startid", 0)
                newsRequestData.addProperty("endid", 10)
                newsRequestData.add("source", source)

                val newsResponse = nodeApiService.getNews(newsRequestData)

                return if (newsResponse.status == true) {
                    showLog("getNewsData newsResponse", newsResponse.toString())
                    RestAPIResult.Success(data = newsResponse.data)
                } else {
                    RestAPIResult.Error(Exception("Unknown error"))
                }
            }else{
                return RestAPIResult.Error(Exception("Something went wrong with the coCodeResponse"))
            }

        } catch (e: Exception) {
            showLog("getNewsData Exception", e.toString())
            return RestAPIResult.Error(e)
        }
    }

    override suspend fun getHolding(customer: String): RestAPIResult<List<Holding>> {
        return try {
            val response = apiService.getHolding(customer)
            // This endpoint is matched against "Success" with a capital S. The comparison is
            // case-sensitive.
            if (response.status == "Success") {
                RestAPIResult.Success(response.data)
            } else {
                RestAPIResult.Error(Exception(response.message))
            }
        } catch (e: Exception) {
            showLog("getHolding Exception", e.toString())
            return RestAPIResult.Error(e)
        }
    }

    override suspend fun getHoldingStockView(request: GetStockViewRequest): RestAPIResult<List<StockHolding>> {
        return try {
            val response = apiService.getHoldingStockView(request)

            // The status here is a Boolean. The Error message comes from the top-level error
            // field, not from mcg_data.
            if (response.mcg_data.status) {
                RestAPIResult.Success(response.mcg_data.result)
            }else {
                RestAPIResult.Error(Exception(response.error))
            }
        } catch (e: Exception) {
            showLog("getHoldingStockView Exception", e.toString())
            return RestAPIResult.Error(e)
        }
    }


    /**
     * Runs one full portfolio refresh. It emits Loading, reads the stored SSO response once, and
     * clears the stored segment values. It then queries every year from 1900 to the current year
     * concurrently, builds one cache row from the stored values, saves it, and emits
     * Success(true). The year parameter is used only as the cache row key; it does not limit which
     * years are fetched.
     */
    override fun fetchPortfolioDataFromAPI(
        year: String,
        clientId: String
    ): Flow<RestAPIResult<Boolean>> {

        return flow {
            try {
                emit(RestAPIResult.Loading)

                var passWord = ""
                var eqValue= ""
                var derViewValue= ""
                var currValue= ""
                var mfViewValue= ""
                var commodViewValue= ""
                var consent= ""
                val portfolioSSOUtils = PortfolioSSOUtils()
                val client_code = clientId
                // This flow emits exactly one value, so the body runs once per refresh.
                getSSOTokenForPortfolio(client_code).collect { ssoResponse ->

                    passWord = portfolioSSOUtils.extractPassword(ssoResponse)
                    passWord = CgUtils.getEncryptDSAData(passWord)

                    // Locale.US keeps the formatted year in ASCII digits, so toInt() does not fail
                    // on devices with a locale that uses other numerals.
                    val currentYear =
                        SimpleDateFormat("yyyy", Locale.US).format(Date()).toInt()
                    val startYear = 1900
                    val endYear = currentYear

                    // The stored segment values are wiped before any fetch. A value is stored only
                    // when a response is non-empty. A segment with no data therefore leaves its
                    // cleared value for the cache row, instead of a value from an earlier run.
                    sharedPreferences.clearAllPortfolioData()
                    // coroutineScope returns only after every async and launch inside it has
                    // finished, including the nested per-account launches. So the stored values
                    // read after this block include every write that completed. Each child catches
                    // its own exceptions, so one failing year or account is logged and does not
                    // cancel the others.
                    coroutineScope {
                        (startYear..endYear).forEach { year ->
                            val validYear = (year + 1).toString()

                            val clearYear = year.toString() + year + 1

                            // For year 2020 the request window is "2020-01-01" to "2021-03-31". It
                            // starts on January 1 of the loop year and ends on March 31 of the
                            // following year.
                            val currentClearDate = year.toString() + "-01-01"
                            val clearDate = "$validYear-03-31"

                            async {
                                try {
                                    val portfolioResponse = portfolioApiService.getPortfolioSummary(
                                        client_code, currentClearDate,
                                        clearDate, passWord, "1"
                                    ).data

                                    // The first summary entry must exist. An empty list throws
                                    // here, and the catch below logs it as a failed year.
                                    if (portfolioResponse[0].detailsData != null) {
                                        // process values
                                        for (j in 1..3) {
                                            val (logResponse, data) = portfolioApiService.getLogin(
                                                client_code,
                                                passWord,
                                                "1",
                                                currentClearDate,
                                                clearDate,
                                                j.toString()
                                            )
                                            if (data.isNotEmpty()) {
                                                val loginData = data[0]
                                                loginData.acKey?.let { acKey ->
                                                    if (acKey.isNotEmpty()) {
                                                        // These launches are children of the enclosing
                                                        // coroutineScope, so the scope waits for them before
                                                        // the cache row is built.
                                                        launch {
                                                            try {
                                                                val accountsResponse = portfolioApiService.getAccounts(
                                                                    client_code, acKey
                                                                ).data

                                                                if (accountsResponse[0].detailsData != null) {

                                                                    // getEQViewValue
                                                                    launch {
                                                                        try {
                                                                            eqValue = portfolioApiService.getEQViewValue(
                                                                                clearYear,
                                                                                acKey,
                                                                                client_code
                                                                            ).data

                                                                            if (eqValue.isNotEmpty()) {
                                                                                sharedPreferences.storeEQData( if (eqValue != "0") eqValue else "0")
                                                                            }
                                                                        } catch (e: Exception) {
                                                                            Timber.d(
                                                                                "Error in getEQViewValue: ${e.message}"
                                                                            )
                                                                        }
                                                                    }

                                                                    // getDerViewValue
                                                                    launch {
                                                                        try {
                                                                            derViewValue = portfolioApiService.getDerViewValue(
                                                                                currentClearDate,
                                                                                clearDate,
                                                                                acKey,
                                                                                client_code
                                                                            ).data

                                                                            if (derViewValue.isNotEmpty()) {
                                                                                sharedPreferences.storeDEData(
                                                                                    if (derViewValue != "0") {
                                                                                        try {

                                                                                                ((derViewValue.toDouble() * 100) / 100)
                                                                                                    .toString()

                                                                                        } catch (e: Exception) {
                                                                                            derViewValue
                                                                                        }
                                                                                    } else {
                                                                                        "0"
                                                                                    }
                                                                                )
                                                                            }
                                                                        } catch (e: Exception) {
                                                                            Timber.d(
                                                                                "Error in getDerViewValue: ${e.message}"
                                                                            )
                                                                        }
                                                                    }

                                                                    // getCurrViewValue
                                                                    launch {
                                                                        try {
                                                                            currValue = portfolioApiService.getCurrViewValue(
                                                                                clearYear,
                                                                                acKey,
                                                                                client_code
                                                                            ).data

                                                                            if (currValue.isNotEmpty()) {
                                                                                sharedPreferences.storeCUData(
                                                                                    if (currValue != "0") {
                                                                                        try {

                                                                                                ((currValue.toDouble() * 100) / 100)
                                                                                                    .toString()

                                                                                        } catch (e: Exception) {
                                                                                            currValue
                                                                                        }
                                                                                    } else {
                                                                                        "0"
                                                                                    }
                                                                                )
                                                                            }
                                                                        } catch (e: Exception) {
                                                                            Timber.d(
                                                                                "Error in getCurrViewValue: ${e.message}"
                                                                            )
                                                                        }
                                                                    }

                                                                    // getMfViewValue
                                                                    launch {
                                                                        try {
                                                                            // The six trailing arguments are all fixed at 0.
                                                                            val mfViewData = portfolioApiService.getMfViewValue(
                                                                                clearYear,
                                                                                acKey,
                                                                                client_code,
                                                                                0,
                                                                                0,
                                                                                0,
                                                                                0,
                                                                                0,
                                                                                0
                                                                            ).data

                                                                            if (mfViewData.isNotEmpty()) {
                                                                                mfViewValue = if (mfViewData != "0") {
                                                                                    try {

                                                                                            ((mfViewData.toDouble() * 100) / 100)
                                                                                                .toString()

                                                                                    } catch (e: Exception) {
                                                                                        mfViewData
                                                                                    }
                                                                                } else {
                                                                                    "0"
                                                                                }
                                                                                sharedPreferences.storeMFData(
                                                                                    mfViewValue
                                                                                )
                                                                            }
                                                                        } catch (e: Exception) {
                                                                            Timber.d(
                                                                                "Error in getMfViewValue: ${e.message}"
                                                                            )
                                                                        }
                                                                    }

                                                                    launch {
                                                                        try {
                                                                            // The top-down flag and p2 to p6 are all fixed at
                                                                            // "0".
                                                                            val commodViewData = portfolioApiService.getCommodViewValue(
                                                                                ACKey = acKey, customer = client_code,
                                                                                topDownFlag = "0",
                                                                                p2 = "0", p3 = "0",
                                                                                p4 = "0", p5 = "0", p6 = "0"
                                                                            ).data
                                                                            // The commodity value sits one level deeper than the
                                                                            // other segments, in data.data.
                                                                            if (commodViewData.data.isNotEmpty()) {
                                                                                commodViewValue = if (
                                                                                    commodViewData.data != "0") {
                                                                                    try {

                                                                                            ((commodViewData.data.toDouble() * 100) / 100)
                                                                                                .toString()
                                                                                    } catch (e: Exception) {
                                                                                        commodViewData.data
                                                                                    }
                                                                                } else {
                                                                                    "0"
                                                                                }
                                                                                sharedPreferences.storeCOData(
                                                                                    commodViewValue
                                                                                )
                                                                            }
                                                                        } catch (e: Exception) {

                                                                            Timber.d(
                                                                                "Error in getMfViewValue: ${e.message}"
                                                                            )
                                                                        }
                                                                    }

                                                                } else {
                                                                    Timber.tag("ACCOUNTSDATA")
                                                                        .d("there is nothing here.")
                                                                }
                                                            } catch (e: Exception) {
                                                               Timber.d(
                                                                    "Error in getAccounts: ${e.message}"
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            } else {
                                                Timber.d("No portfolio data available")
                                            }
                                        }
                                    }
                                } catch (e: Exception) {
                                    Timber.d(
                                        "Error in getPortfolioSummary: ${e.message}"
                                    )
                                }
                            }.start()
                        }
                    }
                        // The consent flag comes from the same SSO response and is stored with the
                        // row.
                        consent = portfolioSSOUtils.extractConsentFlag(ssoResponse)

                        // The cache row is built from whatever the per-segment store calls left in
                        // preferences. It is read only after the concurrent fetches above have all
                        // finished.
                        val portfolioData = sharedPreferences.getPortfolioCacheData()

                        val cacheData = PortfolioCacheData(
                        year = year,
                        clientId = clientId,
                        eCcy = portfolioData.eQData,
                        deriv = portfolioData.deRData,
                        curr = portfolioData.cuRData,
                        MF = portfolioData.moFundData,
                        commodity = portfolioData.commodData,
                        smartwallet = portfolioData.commodData,
                        consentFlag = consent,
                        timestamp = System.currentTimeMillis()
                        )
                        portfolioDataDao.insertOrUpdateOverviewCacheData(cacheData)
                        // Success is emitted only after the row is written, so a reader that
                        // queries after this emission sees the new row.
                        emit(RestAPIResult.Success(true))

                }
            } catch (e: Exception) {
                // Failures outside the per-call catches, such as password extraction, encryption
                // or the DAO write, end the flow with a single Error.
                emit(RestAPIResult.Error(e))
                e.printStackTrace()
            }
        }
    }

    override fun getOverviewPortfolioData(year: String,clientId:String): Flow<PortfolioCacheData> {
        return portfolioDataDao.getOverViewPortfolioData(year, clientId)
    }

    /**
     * Emits the SSO response already held by the shared helper, exactly once, without a network
     * call.
     */
    private fun getSSOTokenForPortfolio(customer:String): Flow<String> {

        return flow {
            emit(CgUtils.getSharedHelper().ssoResponse)
        }
    }

    /**
     * Picks the DAO query for one segment column. Any column not listed here, including an empty
     * one, uses the EQ query.
     */
    override fun getSegmentSpecificPortfolioData(year: String,clientId:String,column:String): Flow<PortfolioCacheData> {
        showLog("ViewModel", "getSegmentSpecificPortfolioData: $column")
        return when (column) {
            "CO" -> {
                portfolioDataDao.getCUSegmentPortfolio(year, clientId)
            }

            "CU" -> {
                portfolioDataDao.getCOSegmentPortfolio(year, clientId)
            }

            "DE" -> {
                portfolioDataDao.getDESegmentPortfolio(year, clientId)

            }

            "MF" -> {
                portfolioDataDao.getMFSegmentPortfolio(year, clientId)

            }

            else -> {
                portfolioDataDao.getEQSegmentPortfolio(year, clientId)
            }

        }
    }

    override fun getYearWisePortfolioCacheData(year: String,clientId:String)
    : Flow<PortfolioCacheData> {
        return portfolioDataDao.getYearWisePortfolio(year,clientId)
    }

    /**
     * First tries the request as given with the stored auth token. A code of 400 triggers one
     * retry that takes the session and user ID from the SSO response, sets the flag to "Tran" and
     * leaves segment and exchange empty. The retry keeps the original date range.
     */
    override fun fetchPortfolioTransactionHistory(requestData: PortfolioTransactionRequest): Flow<RestAPIResult<List<TransactionData>>> {
        return flow {
            try {
                emit(RestAPIResult.Loading)
                val getEncryptedAUTH = sharedPreferences.getAuthToken()
                val getAUTHHeaderData = portfolioApiService.getPortfolioTransactions(
                    requestData.clientCode,
                    "app01",
                    getEncryptedAUTH,
                    requestData
                )
                // A 200 response with null data falls through to the generic Error branch.
                if (getAUTHHeaderData.code == 200 && getAUTHHeaderData.data != null) {
                   emit(RestAPIResult.Success(getAUTHHeaderData.data))
                }
                else if (getAUTHHeaderData.code == 400) {
                    getSSOTokenForPortfolio(requestData.clientCode).collect { ssoResponse ->
                        PortfolioSSOUtils().apply {
                            val portfolioApiResponse = portfolioApiService.getPortfolioTransactions(
                                clientID = requestData.clientCode,
                                fArr = "app01",
                                Authorization = sharedPreferences.getAuthToken(),
                                portfolioTransactionRequest = PortfolioTransactionRequest(
                                    session = extractSession(ssoResponse),
                                    userID = extractUserID(ssoResponse),
                                    clientCode = requestData.clientCode,
                                    flag = "Tran",
                                    segment = "",
                                    exchange = "",
                                    fromDate = requestData.fromDate,
                                    toDate = requestData.toDate
                                )
                            )
                            // A null data field on the retry throws here, and the outer catch
                            // emits it as an Error.
                            emit(RestAPIResult.Success(portfolioApiResponse.data!!))

                        }
                    }
                }
                else{
                    // Any code other than 200 or 400 ends with this Error, and no retry is made.
                    emit(RestAPIResult.Error(Exception("Something went wrong")))
                }

            } catch (e: Exception) {
                emit(RestAPIResult.Error(e))
                e.printStackTrace()
            }
        }
    }

    override fun getResearchSegments(): Set<String> {
        return sharedPreferences.getSelectedSegments()
    }

    override fun getResearchCategories(defaultList: List<ReasearchCatItem>): List<ReasearchCatItem> {
        return sharedPreferences.getSelectedCategoryList(defaultList)

    }

    override fun setResearchSegments(segments: Set<String>) {
        sharedPreferences.saveSelectedSegments(segments)
    }

    override fun setResearchCategories(categoryList: List<ReasearchCatItem>) {
        sharedPreferences.saveSelectedCategory(categoryList)
    }

    override suspend fun clearPortfolioCacheData() {
        portfolioDataDao.clearPortfolio()
    }

    override suspend fun getScripMaster(token: String): RestAPIResult<MasterResponseData.Data> {
        return try {
            val nodeRequestData = JsonObject()
            nodeRequestData.addProperty("segtoken", token)

            val response = nodeApiService.getScripMaster(nodeRequestData)

            // A true status with null data is still an Error; Success always carries non-null
            // data.
            if (response.status){
                if(response.data != null){
                    RestAPIResult.Success(response.data )
                }else{
                    RestAPIResult.Error(Exception("Response false ${response.data}"))
                }

            }
            else{
                RestAPIResult.Error(Exception("Response false ${response.data}"))
            }
        }
        catch (e:Exception){
            RestAPIResult.Error(e)
        }
    }

    /**
     * Returns true when no timestamp is cached for this client. Otherwise it returns true when the
     * cached timestamp falls on a different day from now. Example: cached at 23:50 and checked at
     * 00:10 the next day gives two different midnights, so the cache is refreshed.
     */
    override suspend fun shouldRefreshCache(clientId: String): Boolean{
        val cacheData = portfolioDataDao.getLastUpdatedTimestamp(clientId)
        return if (cacheData == null){
                true
            }
            else{
                val currentDate = MarketUtils.normalizeToMidnight(System.currentTimeMillis())
                val cachedDate = MarketUtils.normalizeToMidnight(cacheData!!)
                showLog("shouldRefreshCache: ","$currentDate ${cachedDate}")
                currentDate != cachedDate
            }

    }

}
