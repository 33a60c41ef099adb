/*
 * Turns the app's remote services, local portfolio cache and saved preferences into a single
 * repository for the rest of the app. Each suspend call sends one request, applies that endpoint's
 * own success test (a status string, a boolean flag or a numeric code) and returns
 * RestAPIResult.Success with the payload or RestAPIResult.Error; exceptions thrown by most calls
 * are caught and turned into Error instead of reaching the caller. Portfolio methods return cold
 * Flows: a refresh first gets an SSO token and passes this repository to a collector object, which
 * fetches the data and writes it through the DAO. The cached data is then read back through DAO
 * flows by year, client and segment. Research filters and the stored auth token come from
 * PreferenceHelper.
 */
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
import air.com.religare.iPhone.utils.CgUtils.showLog
import air.com.religare.iPhone.websocket.data.GQPivotPointDataPivot

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import kotlin.jvm.internal.Ref

import unnamed.GtdOrderHistoryResponse
import unnamed.GtdOrderResponse
import unnamed.OptionChainResponse

import javax.inject.Inject

/**
 * Every dependency comes in through the injected constructor. The members marked internal are
 * visible anywhere in the same module, which lets helper collectors that receive this instance
 * reach the services, DAO and preferences directly.
 */
class AppRepositoryImp @Inject constructor(
    internal val apiService: RestApiService,
    private val nodeApiService: NodeAPIService,
    internal val portfolioApiService: PortfolioAPIServices,
    internal val ssoApiService: SSOAPIServices,
    private val eSearchAPIServices: ESearchAPIServices,
    internal val portfolioDataDao: PortfolioDataDao,
    internal val sharedPreferences: PreferenceHelper
) : AppRepository {

    /**
     * Success requires mcg_data.status to be exactly "success". The server's message becomes
     * either the success value or the error text. Any thrown exception, such as a network or parse
     * failure, becomes an Error instead of escaping to the caller.
     */
    override suspend fun updateWatchlist(model: UpdateWatchlistModel): RestAPIResult<String> {
        return try {
            val response = apiService.updateWatchlist(model)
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
                id = name,
                _version = id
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

    /**
     * The test here is the lowercase string "success", so a reply of "Success" counts as an Error.
     * On success only the data list is returned, not the wrapper.
     */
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
     * The customer goes to the service as a separate first argument, ahead of the request body. On
     * success the whole response is returned, not only a data field.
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

    /**
     * There is no status check here. Any response that parses becomes Success with its data list,
     * so a server-side failure only shows up as an Error if it makes the call throw.
     */
    override suspend fun getTradeBook(request: TradeBookRequest): RestAPIResult<List<TradeDataList>> {
        try {
            val response = apiService.getTradeBook(request)
            return RestAPIResult.Success(response.data)
        } catch (e: Exception) {
            return RestAPIResult.Error(e)
        }
    }

    /**
     * mcg_data is nullable. If it is missing, the safe call yields null, the comparison fails, and
     * the result is an Error whose exception message is null.
     */
    override suspend fun getSmallChartData(request: ChartDataRequest): RestAPIResult<SmallChartResponse> {
        try {
            val response = apiService.getSmallChartData(request)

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

    /**
     * This follows the same nullable mcg_data rule as the chart call. A missing mcg_data is an
     * Error with a null message, and success returns the full response.
     */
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

    /**
     * Success requires status "success" and returns only the data list. Any other status passes
     * the server message into the Error.
     */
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

    /**
     * Success depends on a numeric responseCode of 200, not a status string. Any other code goes
     * into the message, for example 500 gives "Error Code : 500".
     */
    override suspend fun getGQFutureDates(request: GqFutureViewRequest): RestAPIResult<List<FutureExpiryData>> {
        return try {
            val response = apiService.getGqFutureView(request)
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
     * This uses the same endpoint and request as the future-dates call but returns
     * optionExpiryData instead. A caller that needs both lists makes two separate network calls.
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

    /**
     * Any responseCode other than 200 gives an Error whose message is empty, so the code itself is
     * not passed on to the caller.
     */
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
     * Builds classic floor pivot levels from the previous session's high, low and close. Worked
     * example: h=110, l=90, c=100 gives P=100, R1=110, S1=90, R2=120, S2=80, R3=130, S3=70.
     */
    override suspend fun getGQPivotPointDetail(request: GqPivotPointRequest): RestAPIResult<GQPivotPointDataPivot> {
        return try {
            val response = apiService.getGqPivotPointDetail(request)
            // The HTTP-style status is compared as the number 200. Any other value gives a generic
            // Error before the pivot list is looked at.
            if (response.status == 200) {
                // Only the first pivot entry is used. An empty list gives an Error with an empty
                // message instead of all-zero levels.
                if (response.mcg_data.result.pivot.isNotEmpty()) {
                    val gqPivotPointDataPivot = GQPivotPointDataPivot()
                    val pivotLtp = response.mcg_data.result.pivot[0]

                    // Each field arrives as a string. A value that does not parse, such as an
                    // empty or non-numeric string, becomes 0f silently, which skews every level
                    // computed from it.
                    val h = pivotLtp.PrevHigh.toFloatOrNull() ?: 0.0f
                    val l = pivotLtp.PrevLow.toFloatOrNull() ?: 0.0f
                    val c = pivotLtp.PrevClose.toFloatOrNull() ?: 0.0f

                    // The pivot is the plain mean of high, low and close, so (110 + 90 + 100) / 3
                    // = 100.
                    gqPivotPointDataPivot.pivotPoint = (h + l + c) / 3

                    // All six levels read pivotPoint, so it must be assigned before this block
                    // runs. R2 and S2 add and subtract the range h - l, which is 20 in the
                    // example.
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

    /**
     * Success requires status "success" and returns the whole response object, leaving it to the
     * caller to read its list.
     */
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

    /**
     * The full response is logged through showLog before its status is checked. Success requires
     * "success" and returns the whole response.
     */
    override suspend fun getGtdOrderHistory(request: GtdOrderHistoryRequest): RestAPIResult<GtdOrderHistoryResponse> {
        return try {
            val response = apiService.getGtdOrderHistory(request)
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

    /**
     * A null mcg_data fails the equality test, so the Error carries a null message. When the test
     * passes, mcg_data is known to be non-null and its data list is returned.
     */
    override suspend fun getUserWatchlist(): RestAPIResult<List<WatchList>> {
        return try {
            val response = apiService.getUserWatchlist()

            if (response.mcg_data?.status == "success") {
                RestAPIResult.Success(response.mcg_data.data)
            } else {
                RestAPIResult.Error(Exception(response.mcg_data?.message))

            }

        } catch (e: Exception) {
            RestAPIResult.Error(e)
        }
    }

    /**
     * Here the status is a boolean flag. When it is false, the Error uses a fixed message and
     * drops anything the server sent.
     */
    override suspend fun getScripNames(tokens: List<String>): RestAPIResult<List<ScripNameData.Data>> {
        return try {
            val scripNamesResponse = nodeApiService.getScripsName(tokens)
            if (scripNamesResponse.status) {
                RestAPIResult.Success(scripNamesResponse.data)
            } else {
                RestAPIResult.Error(Exception("Something went wrong"))
            }
        } catch (e: Exception) {
            RestAPIResult.Error(e)
        }
    }

    /**
     * Chooses one of three request routes. A non-empty otherParams2 selects the concurrent merged
     * fetch. Otherwise, otherParams1 containing "closed" selects the closed-calls request with a
     * date window. Any other value selects the plain open-calls request.
     */
    override suspend fun getResearchData(
        emailId: String,
        otherParams1: String,
        otherParams2: String,
        selectedCategorey: String,
        otherParams3: String,
        status: CloseCallStatus
    ): RestAPIResult<ResearchDataModel> {
        try {
            // The merged route returns early, so status is not used there and no date window is
            // computed.
            if (otherParams2.isNotEmpty()){
               return fetchAndMergeResearchCalls(emailId,otherParams1,otherParams2,selectedCategorey,otherParams3)
            }
            val researchDataResponse = if (otherParams1.contains("closed")){
                // The start of the window comes from the CloseCallStatus through MarketUtils, and
                // the end is today. Both are passed to the closed-calls request along with the
                // other filters.
                val oldDate = MarketUtils.getMonthsOldDate(status)
                val currentDate = MarketUtils.getCurrentDate()

                apiService.getResearchClosedCalls(emailId,"112",otherParams1,selectedCategorey,otherParams3,oldDate,currentDate)
            }else{
                apiService.getResearchOpenCalls(emailId,"112",otherParams1,selectedCategorey,otherParams3)
            }

            // Success only needs entries to be non-null. An entries object with an empty list
            // still counts as Success.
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
     * request is sent with an empty segment, whatever category was selected.
     */
    private suspend fun fetchAndMergeResearchCalls(
        emailId: String,
        research: String,
        otherParams2: String,
        selectedCategorey: String,
        otherParams3: String
    ): RestAPIResult<ResearchDataModel> = coroutineScope {
        // Both async requests start before either one is awaited, so the two calls overlap instead
        // of running one after the other.
        try {
            val equityOrDerDeferred = async {
                fetchEquityOrDerResearchCall(emailId, research, selectedCategorey, otherParams3)
            }

            val commodityDeferred = async {
                fetchCommodityResearchCall(emailId, otherParams2, otherParams3)
            }

            // Awaiting the equity or derivative result first does not hold up the commodity
            // request, because that request is already running. Total time is about that of the
            // slower call.
            val equityOrDerData = equityOrDerDeferred.await()
            val commodityData = commodityDeferred.await()

            // A missing entries object or entry list from either source is treated as empty. This
            // way one source returning nothing still gives the other source's items.
            val equityOrDerDataEntryItems = equityOrDerData.entries?.entry ?: emptyList()
            val commodityEntryItems = commodityData.entries?.entry ?: emptyList()

            // The merged list is ordered by callsenttime, latest first. Items from both sources are
            // interleaved.
            val mergedList = (equityOrDerDataEntryItems + commodityEntryItems)
                .sortedWith(CallSentTimeDescendingComparator())

            // The merged model is built with only entries set, so any other constructor parameters
            // of ResearchDataModel keep their defaults.
            val mergedResponse = ResearchDataModel(
                entries = Entries(entry = mergedList)
            )

            return@coroutineScope RestAPIResult.Success(mergedResponse)

        } catch (e: Exception) {
            showLog("getPositionConvert Exception", e.toString())
            return@coroutineScope RestAPIResult.Error(e)
        }
    }

    /**
     * Success depends on the boolean status flag and returns the token list. A false flag gives a
     * fixed "Response false" Error.
     */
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

    /**
     * Makes two calls in sequence. The token is first mapped to a company code, and that code is
     * then used to request news. A failure at either step gives an Error.
     */
    override suspend fun getNewsData(token: String): RestAPIResult<List<NewsItemModel.NewsData>> {
        try {
            val nodeRequestData = JsonObject()
            nodeRequestData.addProperty("id", token)
            val coCodeResponse = nodeApiService.getCoCode(
                nodeRequestData
            )
            // The status key must be present and equal to Boolean true. A string value "true" or a
            // missing key takes the error branch.
            if (coCodeResponse.containsKey("status") && coCodeResponse["status"] == true){
                val coCode = coCodeResponse["data"]
                // The four source names are sent as a JSON array, and the news request is filtered
                // to these sources.
                val source = JsonArray()
                source.add("corporate")
                source.add("corpnews")
                source.add("stkalert")
                source.add("hotpur")

                val newsRequestData = JsonObject()
                // The company code is cast to Double, the type Gson gives JSON numbers in untyped
                // maps. For example, 5400.0 becomes "5400". A value of any other type throws
                // ClassCastException, which the catch below turns into an Error.
                newsRequestData.addProperty("companycode", (coCode as Double).toInt().toString())
                // The request asks for the window from id 0 to 10 of the company's news. Paging
                // beyond that would need different ids here.
                newsRequestData.addProperty("startid", 0)
                newsRequestData.addProperty("endid", 10)
                newsRequestData.add("source", source)

                val newsResponse = nodeApiService.getNews(newsRequestData)

                // The news status is compared with true as a boolean, and on success only the data
                // list is returned.
                return if (newsResponse.status == true) {
                    showLog("getNewsData newsResponse", newsResponse.toString())
                    RestAPIResult.Success(newsResponse.data)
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

    /**
     * Unlike most calls here, the test is against "Success" with a capital S. A lowercase
     * "success" reply would therefore become an Error.
     */
    override suspend fun getHolding(customer: String): RestAPIResult<List<Holding>> {
        return try {
            val response = apiService.getHolding(customer)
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

    /**
     * mcg_data.status is a boolean here, but the error text comes from the response's top-level
     * error field, not from mcg_data.
     */
    override suspend fun getHoldingStockView(request: GetStockViewRequest): RestAPIResult<List<StockHolding>> {
        return try {
            val response = apiService.getHoldingStockView(request)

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
     * Runs one portfolio refresh for the year. It emits Loading, gets a session token from the SSO
     * service, and hands it to PortfolioDataCollector, which fetches the year's portfolio, caches
     * each section as JSON text and emits the outcome. Sections that no entry carries stay empty.
     */
    override fun fetchPortfolioDataFromAPI(
        year: String,
        clientId: String
    ): Flow<RestAPIResult<Boolean>> {

        // The flow is cold. Nothing is requested until it is collected, and each new collection
        // starts a new refresh with a new token.
        return flow {
            try {
                emit(RestAPIResult.Loading)

                // The seven Ref.ObjectRef holders are shared mutable cells, each starting as an
                // empty string. The collector gets the same instances, so it can fill in each
                // portfolio section as it processes the data.
                val summary = Ref.ObjectRef<String>().apply { element = "" }
                val overview = Ref.ObjectRef<String>().apply { element = "" }
                val eq = Ref.ObjectRef<String>().apply { element = "" }
                val de = Ref.ObjectRef<String>().apply { element = "" }
                val co = Ref.ObjectRef<String>().apply { element = "" }
                val cu = Ref.ObjectRef<String>().apply { element = "" }
                val mf = Ref.ObjectRef<String>().apply { element = "" }
                // A new PortfolioSSOUtils is created for each refresh and handed to the collector
                // along with this repository.
                val portfolioSSOUtils = PortfolioSSOUtils()
                // This flow emits at most one token, so the body runs once per refresh.
                getSSOTokenForPortfolio(clientId).collect(
                    PortfolioDataCollector(
                        this, clientId, year, this@AppRepositoryImp, portfolioSSOUtils,
                        summary, overview, eq, de, co, cu, mf
                    )
                )
            } catch (e: Exception) {
                // Failures outside the collector, such as the token call, the portfolio call or
                // the DAO write, end the flow with a single Error.
                emit(RestAPIResult.Error(e))
                // The stack trace is printed only after the Error has been emitted, so collectors
                // still get the failure first.
                e.printStackTrace()
            }
        }
    }

    /**
     * The DAO's flow is returned as it is. Filtering by year and client happens in the DAO query,
     * not here.
     */
    override fun getOverviewPortfolioData(year: String,clientId:String): Flow<PortfolioCacheData> {
        return portfolioDataDao.getOverViewPortfolioData(year, clientId)
    }

    /**
     * Asks the SSO service for a new portfolio session token for the client and emits it
     * (AppRepositoryImpGetSSOTokenForPortfolio makes the call and stores the token).
     */
    private fun getSSOTokenForPortfolio(customer:String): Flow<String> {

        // Nothing is requested until this flow is collected. The overload that receives the
        // FlowCollector does the call and the emit.
        return flow {
            getSSOTokenForPortfolio(customer, this)
        }
    }

    /**
     * The column code picks which DAO query backs the flow. Matching is exact and case-sensitive,
     * so "EQ", an unknown code or lowercase "co" all fall through to the equity segment.
     */
    override fun getSegmentSpecificPortfolioData(year: String,clientId:String,column:String): Flow<PortfolioCacheData> {
        showLog("ViewModel", "getSegmentSpecificPortfolioData: $column")
        return when (column) {
            "CO" -> {
                portfolioDataDao.getCOSegmentPortfolio(year, clientId)
            }

            "CU" -> {
                portfolioDataDao.getCUSegmentPortfolio(year, clientId)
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

    /**
     * This returns the DAO flow for the whole year's cached portfolio for the client, unchanged.
     */
    override fun getYearWisePortfolioCacheData(year: String,clientId:String)
    : Flow<PortfolioCacheData> {
        return portfolioDataDao.getYearWisePortfolio(year,clientId)
    }

    /**
     * First tries the request as given with the stored auth token. A code of 400 triggers one
     * retry of the same request with a new token from the SSO service.
     */
    override fun fetchPortfolioTransactionHistory(requestData: PortfolioTransactionRequest): Flow<RestAPIResult<List<TransactionData>>> {
        // The flow is cold. Loading is emitted first, then exactly one outcome, unless the 400
        // path hands the emitting over to the collector.
        return flow {
            try {
                emit(RestAPIResult.Loading)
                // The stored auth token is sent as the header value exactly as read, together with
                // the client code and the fixed "app01" argument.
                val getEncryptedAUTH = sharedPreferences.getAuthToken()
                val getAUTHHeaderData = portfolioApiService.getPortfolioTransactions(
                    requestData.clientCode,
                    "app01",
                    getEncryptedAUTH,
                    requestData
                )
                // Success needs both code 200 and non-null data. A 200 reply with null data falls
                // through to the generic error branch.
                if (getAUTHHeaderData.code == 200 && getAUTHHeaderData.data != null) {
                   emit(RestAPIResult.Success(getAUTHHeaderData.data))
                }
                else if (getAUTHHeaderData.code == 400) {
                    getSSOTokenForPortfolio(requestData.clientCode).collect(
                        PortfolioTransactionCollector(this@AppRepositoryImp, requestData, this)
                    )
                }
                else{
                    // Any code other than 200 or 400 gives a single generic Error, and the request
                    // is not retried.
                    emit(RestAPIResult.Error(Exception("Something went wrong")))
                }

            } catch (e: Exception) {
                emit(RestAPIResult.Error(e))
                e.printStackTrace()
            }
        }
    }

    /**
     * The research segment and category methods below pass straight through to PreferenceHelper.
     * The category getter is given a default list to use, and the segments are kept as a Set, so
     * duplicates collapse.
     */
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

    /**
     * Clearing the cache goes through the DAO alone. No network call is made, and no preferences
     * are changed.
     */
    override suspend fun clearPortfolioCacheData() {
        portfolioDataDao.clearPortfolio()
    }

    /**
     * The token is sent under the segtoken key. An Error results when the status flag is false or
     * when data is null, and both messages include the data value.
     */
    override suspend fun getScripMaster(token: String): RestAPIResult<MasterResponseData.Data> {
        return try {
            val nodeRequestData = JsonObject()
            nodeRequestData.addProperty("segtoken", token)

            val response = nodeApiService.getScripMaster(nodeRequestData)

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
     * Returns true when the DAO has no timestamp for the client. Otherwise it compares the current
     * time and the cached time after both pass through normalizeToMidnight, and asks for a refresh
     * whenever the two results differ.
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
                // Any difference in the normalized values leads to a refresh. Two timestamps that
                // normalize to the same value keep the cache, however many hours apart they are.
                currentDate != cachedDate
            }

    }

}
