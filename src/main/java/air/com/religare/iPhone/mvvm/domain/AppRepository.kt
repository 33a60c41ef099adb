/*
 * Declares the data layer behind the presentation code: portfolio fetch and cache reads, market
 * data, research, order and trade books, positions, quote details, GTD orders, holdings and
 * watchlists. Network results come wrapped in RestAPIResult. The portfolio fetch emits only a
 * RestAPIResult of Boolean, while the portfolio figures are exposed through the cache methods as
 * PortfolioCacheData. The research segment and category getters and setters are neither suspend
 * nor Flow-based, so they return at once and can be called outside a coroutine.
 */
package air.com.religare.iPhone.mvvm.domain

import air.com.religare.iPhone.cloudganga.getquote.MasterResponseData
import air.com.religare.iPhone.cloudganga.placeOrder.BulkOrderRequest
import air.com.religare.iPhone.markets.data.apiData.NewsItemModel
import air.com.religare.iPhone.markets.data.apiData.ScripNameData
import air.com.religare.iPhone.mvvm.data.local.model.PortfolioCacheData
import air.com.religare.iPhone.mvvm.data.remote.model.RestAPIResult
import air.com.religare.iPhone.mvvm.data.remote.model.request.ChartDataRequest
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
import air.com.religare.iPhone.mvvm.presentation.composeui.theme.CloseCallStatus
import air.com.religare.iPhone.websocket.data.GQPivotPointDataPivot

import kotlinx.coroutines.flow.Flow

import unnamed.GtdOrderHistoryResponse
import unnamed.GtdOrderResponse
import unnamed.OptionChainResponse

/**
 * The suspend functions can only be called from a coroutine. The portfolio and cache methods return
 * a Flow instead; callers get values only by collecting it.
 */
interface AppRepository {

    // Portfolio API
    fun fetchPortfolioDataFromAPI(year: String, clientId: String): Flow<RestAPIResult<Boolean>>
    /**
     * Takes a ready request object rather than year and client, and emits the transaction list
     * wrapped in RestAPIResult inside a Flow.
     */
    fun fetchPortfolioTransactionHistory(postData: PortfolioTransactionRequest): Flow<RestAPIResult<List<TransactionData>>>

    // Portfolio Cache API
    fun getOverviewPortfolioData(year: String, clientId: String): Flow<PortfolioCacheData>
    /**
     * column names which part of the cached row to read; the DAO has one query per segment column
     * (cu, eq, de, co, mf), each selecting only year, userId and that column.
     */
    fun getSegmentSpecificPortfolioData(year: String, clientId: String, column: String): Flow<PortfolioCacheData>
    /**
     * Reads the whole cached row for the year and client, where the overview and segment reads
     * fetch only some columns.
     */
    fun getYearWisePortfolioCacheData(year: String, clientId: String): Flow<PortfolioCacheData>
    /**
     * Suspends and returns nothing, unlike the Flow-based cache reads above it.
     */
    suspend fun clearPortfolioCacheData()

    // Market APIs
    suspend fun getNewsData(category: String): RestAPIResult<List<NewsItemModel.NewsData>>
    /**
     * exchange chooses which scrip master to fetch; the result is the Data part of
     * MasterResponseData, which NodeAPIService.getScripMaster returns whole.
     */
    suspend fun getScripMaster(exchange: String): RestAPIResult<MasterResponseData.Data>
    suspend fun getSmallChartData(request: ChartDataRequest): RestAPIResult<SmallChartResponse>
    suspend fun getScripNames(scripCodes: List<String>): RestAPIResult<List<ScripNameData.Data>>

    // Research APIs
    fun getResearchSegments(): Set<String>
    fun setResearchSegments(segments: Set<String>)
    fun getResearchCategories(categories: List<ReasearchCatItem>): List<ReasearchCatItem>
    fun setResearchCategories(categories: List<ReasearchCatItem>)
    suspend fun getResearchData(
        period: String,
        segment: String,
        clientCode: String,
        periodName: String,
        selectedSegment: String,
        status: CloseCallStatus,
    ): RestAPIResult<ResearchDataModel>

    // Order Book
    suspend fun getOrderBook(request: OrderBookRequest): RestAPIResult<List<OrderBookDataList>>
    /**
     * Returns the tokens for the given exchange as a list of plain strings.
     */
    suspend fun getOtherExchangeToken(exchange: String): RestAPIResult<List<String>>

    // Trade Book
    suspend fun getTradeBook(request: TradeBookRequest): RestAPIResult<List<TradeDataList>>

    // Position
    suspend fun getPositionDetails(request: PositionDetailsRequest): RestAPIResult<List<PositionDataList>>
    /**
     * exchTypeName travels beside the request object, so the request alone does not carry it.
     */
    suspend fun getPositionConvert(request: PositionConvertRequest, exchTypeName: String): RestAPIResult<PositionConvertResponse>
    /**
     * Square-off takes BulkOrderRequest, the order-placing request type, rather than a
     * position-specific one.
     */
    suspend fun getPositionSquareOff(request: BulkOrderRequest): RestAPIResult<PositionSquareOffResponse>

    // GetQuote
    suspend fun getGQPivotPointDetail(request: GqPivotPointRequest): RestAPIResult<GQPivotPointDataPivot>
    suspend fun getGQFutureDates(request: GqFutureViewRequest): RestAPIResult<List<FutureExpiryData>>
    /**
     * Same request type as getGQFutureDates; the reply is read as option expiries instead of
     * future expiries.
     */
    suspend fun getGQFutureDatesOPT(request: GqFutureViewRequest): RestAPIResult<List<OptionExpiryData>>
    suspend fun getGQOptionChainData(request: GqOptionChainRequest): RestAPIResult<OptionChainResponse>

    // GTD
    suspend fun getGtdOrderBook(request: GtdOrderBookRequest): RestAPIResult<GtdOrderResponse>
    suspend fun getGtdOrderHistory(request: GtdOrderHistoryRequest): RestAPIResult<GtdOrderHistoryResponse>

    // Holding
    suspend fun getHolding(temp: String): RestAPIResult<List<Holding>>
    suspend fun getHoldingStockView(request: GetStockViewRequest): RestAPIResult<List<StockHolding>>

    // Watchlist
    suspend fun getUserWatchlist(): RestAPIResult<List<WatchList>>
    suspend fun updateWatchlist(request: UpdateWatchlistModel): RestAPIResult<String>
    /**
     * Deletes by watchlist name and numeric list id together, and returns a String result as
     * updateWatchlist does.
     */
    suspend fun deleteWatchlist(watchlist: String, listId: Int): RestAPIResult<String>

    /**
     * Whether the cached portfolio row is out of date for the given key; now is a String, so its
     * format is set by the caller and the implementation.
     */
    suspend fun shouldRefreshCache(now: String): Boolean

}
