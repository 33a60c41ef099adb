/*
 * Declares the Retrofit contract for the app's REST calls: watchlists, option-chain and futures
 * data, GTD and regular order books, trade book, holdings, positions with conversion and bulk
 * square-off, research reports, and chart data. Every method is a suspend function, so it must be
 * called from a coroutine and returns the deserialized body directly. On a non-2xx status,
 * Retrofit throws an exception instead of returning a value. Most paths are relative and resolve
 * against the base URL of the Retrofit instance that builds this interface. RestAPIResult, in the
 * other file, offers Success, Error, Loading and InPortfolioQueue states that such results can be
 * wrapped in.
 */
package air.com.religare.iPhone.mvvm.data.remote

import air.com.religare.iPhone.cloudganga.placeOrder.BulkOrderRequest
import air.com.religare.iPhone.mvvm.data.remote.model.request.ChartDataRequest
import air.com.religare.iPhone.mvvm.data.remote.model.request.DeleteWatchlist
import air.com.religare.iPhone.mvvm.data.remote.model.request.GetStockViewRequest
import air.com.religare.iPhone.mvvm.data.remote.model.request.GqFutureViewRequest
import air.com.religare.iPhone.mvvm.data.remote.model.request.GqOptionChainRequest
import air.com.religare.iPhone.mvvm.data.remote.model.request.GqPivotPointRequest
import air.com.religare.iPhone.mvvm.data.remote.model.request.GtdOrderBookRequest
import air.com.religare.iPhone.mvvm.data.remote.model.request.GtdOrderHistoryRequest
import air.com.religare.iPhone.mvvm.data.remote.model.request.OrderBookRequest
import air.com.religare.iPhone.mvvm.data.remote.model.request.PositionConvertRequest
import air.com.religare.iPhone.mvvm.data.remote.model.request.PositionDetailsRequest
import air.com.religare.iPhone.mvvm.data.remote.model.request.TradeBookRequest
import air.com.religare.iPhone.mvvm.data.remote.model.request.UpdateWatchlistModel
import air.com.religare.iPhone.mvvm.data.remote.model.response.DeleteWatchlistResponseModel
import air.com.religare.iPhone.mvvm.data.remote.model.response.GqFutureRestResponse
import air.com.religare.iPhone.mvvm.data.remote.model.response.GqPivotPointRestResponse
import air.com.religare.iPhone.mvvm.data.remote.model.response.HoldingRestResponse
import air.com.religare.iPhone.mvvm.data.remote.model.response.OrderBookResponse
import air.com.religare.iPhone.mvvm.data.remote.model.response.PositionConvertResponse
import air.com.religare.iPhone.mvvm.data.remote.model.response.PositionSquareOffResponse
import air.com.religare.iPhone.mvvm.data.remote.model.response.PositionsDetailsResponse
import air.com.religare.iPhone.mvvm.data.remote.model.response.ResearchDataModel
import air.com.religare.iPhone.mvvm.data.remote.model.response.SmallChartResponse
import air.com.religare.iPhone.mvvm.data.remote.model.response.StockHoldingResponse
import air.com.religare.iPhone.mvvm.data.remote.model.response.TradeBookRestResponse
import air.com.religare.iPhone.mvvm.data.remote.model.response.WatchlistRestModel

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

import unnamed.GtdOrderHistoryResponse
import unnamed.GtdOrderResponse
import unnamed.OptionChainResponse

/**
 * Retrofit generates the implementation at runtime through Retrofit.create, and nothing here holds
 * state, so each call is an independent HTTP request.
 */
interface RestApiService {

    /**
     * The method takes no parameters, so it sends no user identifier itself.
     */
    @GET("Middleware/api/Watchlist/GetWatchlistByUser")
    suspend fun getUserWatchlist(): WatchlistRestModel

    @POST("Middleware/api/Watchlist/DeleteWatchlist")
    suspend fun deleteWatchlist(@Body deleteWatchlistModel: DeleteWatchlist): DeleteWatchlistResponseModel

    /**
     * Update reuses DeleteWatchlistResponseModel as its response type, so update and delete
     * results are parsed into the same shape.
     */
    @POST("Middleware/api/Watchlist/UpdateWatchlist")
    suspend fun updateWatchlist(@Body addWatchListStocks: UpdateWatchlistModel): DeleteWatchlistResponseModel

    /**
     * The Cache-Control value is a fixed request header attached to every call; the next two
     * OptionChain calls declare the same header.
     */
    @Headers("Cache-Control: public, max-age=300")
    @POST("Middleware/api/OptionChain/GetOptionChain")
    suspend fun getGqOptionChainDetail(@Body gqOptionChainRequest: GqOptionChainRequest): OptionChainResponse


    @Headers("Cache-Control: public, max-age=300")
    @POST("Middleware/api/OptionChain/GetFutureExpiry")
    suspend fun getGqFutureView(@Body gqFutureViewRequest: GqFutureViewRequest): GqFutureRestResponse

    @Headers("Cache-Control: public, max-age=300")
    @POST("Middleware/api/OptionChain/GetSecurityInfo")
    suspend fun getGqPivotPointDetail(@Body gqPivotPointRequest: GqPivotPointRequest): GqPivotPointRestResponse

    @POST("Middleware/api/Order/GTDOrderBook")
    suspend fun getGtdOrderBook(@Body gtdOrderBookRequest: GtdOrderBookRequest): GtdOrderResponse

    @POST("Middleware/api/Order/GTDOrderHistory")
    suspend fun getGtdOrderHistory(@Body gtdOrderHistoryRequest: GtdOrderHistoryRequest): GtdOrderHistoryResponse

    /**
     * userId travels as an HTTP header named user_id, not in the URL or a body.
     */
    @GET("Middleware/api/ODINPortfolio/GetAllHoldingDetails")
    suspend fun getHolding(@Header("user_id") userId: String):HoldingRestResponse

    @POST("Middleware/api/ODINPortfolio/GetPositionsDetails")
    suspend fun getPositionDetails(@Body getPositionsDetailReq: PositionDetailsRequest): PositionsDetailsResponse

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment of the base URL, unlike the relative Middleware paths above.
     */
    @POST("/Middleware/api/Order/BulkOrder")
    suspend fun getPositionSquareOff(
        @Body getBulkOrderRequest: BulkOrderRequest,
    ): PositionSquareOffResponse


    @POST("Middleware/api/ODINPortfolio/GetStockView")
    suspend fun getHoldingStockView(
        @Body getStockViewRequest: GetStockViewRequest,
    ): StockHoldingResponse

    /**
     * This is the only call here that sends both a user_id header and a JSON body.
     */
    @POST("Middleware/api/ODINPortfolio/PositionConversion")
    suspend fun getPositionConversion(@Header("user_id")userId: String, @Body getPositionConversionRequest: PositionConvertRequest): PositionConvertResponse

    @POST("Middleware/api/Order/GetOrderBook")
    suspend fun getOrderBook(@Body orderBookRequest: OrderBookRequest): OrderBookResponse

    @POST("Middleware/api/Order/GetTradeBook")
    suspend fun getTradeBook(@Body tradeBookRequest: TradeBookRequest): TradeBookRestResponse

    @FormUrlEncoded
    @POST("https://flashapi.brokerage.example/jaamoon/rest/JaamoonAPI/client/reports")
    suspend fun getResearchOpenCalls(
        @Field("clientid") clientId: String,
        @Field("sessionid") sessionId: String = "112",
        @Field("reportname") reportName: String,
        @Field("segment") segment: String = "",
        @Field("category") category: String = ""
    ): ResearchDataModel


    /**
     * This hits the same endpoint as getResearchOpenCalls, adding two form fields. fromdate takes
     * its value from the parameter named productType, and todate from the one named price; both
     * default to empty.
     */
    @FormUrlEncoded
    @POST("https://flashapi.brokerage.example/jaamoon/rest/JaamoonAPI/client/reports")
    suspend fun getResearchClosedCalls(
        @Field("clientid") clientId: String,
        @Field("sessionid") sessionId: String = "112",
        @Field("reportname") reportName: String,
        @Field("segment") segment: String = "",
        @Field("category") category: String = "",
        @Field("fromdate") productType: String = "",
        @Field("todate") price: String = ""
    ): ResearchDataModel

    /**
     * This path is also rooted at the host by its leading slash, but under MCG rather than
     * Middleware.
     */
    @POST("/MCG/api/UserRest/GetChartData")
    suspend fun getSmallChartData(@Body chartDataRequest: ChartDataRequest): SmallChartResponse


}
