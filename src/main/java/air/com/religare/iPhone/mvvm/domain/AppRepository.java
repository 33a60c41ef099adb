package air.com.religare.iPhone.mvvm.domain;

import air.com.religare.iPhone.cloudganga.getquote.MasterResponseData;
import air.com.religare.iPhone.cloudganga.placeOrder.BulkOrderRequest;
import air.com.religare.iPhone.markets.data.apiData.NewsItemModel;
import air.com.religare.iPhone.markets.data.apiData.ScripNameData;
import air.com.religare.iPhone.mvvm.data.local.model.PortfolioCacheData;
import air.com.religare.iPhone.mvvm.data.remote.model.RestAPIResult;
import air.com.religare.iPhone.mvvm.data.remote.model.request.ChartDataRequest;
import air.com.religare.iPhone.mvvm.data.remote.model.request.GetStockViewRequest;
import air.com.religare.iPhone.mvvm.data.remote.model.request.GqFutureViewRequest;
import air.com.religare.iPhone.mvvm.data.remote.model.request.GqOptionChainRequest;
import air.com.religare.iPhone.mvvm.data.remote.model.request.GqPivotPointRequest;
import air.com.religare.iPhone.mvvm.data.remote.model.request.GtdOrderBookRequest;
import air.com.religare.iPhone.mvvm.data.remote.model.request.GtdOrderHistoryRequest;
import air.com.religare.iPhone.mvvm.data.remote.model.request.OrderBookRequest;
import air.com.religare.iPhone.mvvm.data.remote.model.request.PortfolioTransactionRequest;
import air.com.religare.iPhone.mvvm.data.remote.model.request.PositionConvertRequest;
import air.com.religare.iPhone.mvvm.data.remote.model.request.PositionDetailsRequest;
import air.com.religare.iPhone.mvvm.data.remote.model.request.TradeBookRequest;
import air.com.religare.iPhone.mvvm.data.remote.model.request.UpdateWatchlistModel;
import air.com.religare.iPhone.mvvm.data.remote.model.response.FutureExpiryData;
import air.com.religare.iPhone.mvvm.data.remote.model.response.Holding;
import air.com.religare.iPhone.mvvm.data.remote.model.response.OptionExpiryData;
import air.com.religare.iPhone.mvvm.data.remote.model.response.OrderBookDataList;
import air.com.religare.iPhone.mvvm.data.remote.model.response.PositionConvertResponse;
import air.com.religare.iPhone.mvvm.data.remote.model.response.PositionDataList;
import air.com.religare.iPhone.mvvm.data.remote.model.response.PositionSquareOffResponse;
import air.com.religare.iPhone.mvvm.data.remote.model.response.ReasearchCatItem;
import air.com.religare.iPhone.mvvm.data.remote.model.response.ResearchDataModel;
import air.com.religare.iPhone.mvvm.data.remote.model.response.SmallChartResponse;
import air.com.religare.iPhone.mvvm.data.remote.model.response.StockHolding;
import air.com.religare.iPhone.mvvm.data.remote.model.response.TradeDataList;
import air.com.religare.iPhone.mvvm.data.remote.model.response.TransactionData;
import air.com.religare.iPhone.mvvm.data.remote.model.response.WatchList;
import air.com.religare.iPhone.mvvm.presentation.composeui.theme.CloseCallStatus;
import air.com.religare.iPhone.websocket.data.GQPivotPointDataPivot;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.GtdOrderHistoryResponse;
import unnamed.GtdOrderResponse;
import unnamed.OptionChainResponse;

/**
 * Methods with a trailing Continuation are Kotlin suspend functions seen from Java. Each returns
 * either its result or the coroutine-suspended marker, which is why the declared return type is a
 * nullable Object. They can only be called from a coroutine.
 */
public interface AppRepository {

    // Portfolio API
    @NotNull Flow<RestAPIResult<Boolean>> fetchPortfolioDataFromAPI(@NotNull String type, @NotNull String clientCode);
    /**
     * The portfolio methods return a Flow rather than suspending. Callers get values only by
     * collecting the flow inside a coroutine.
     */
    @NotNull Flow<RestAPIResult<List<TransactionData>>> fetchPortfolioTransactionHistory(@NotNull PortfolioTransactionRequest request);

    // Portfolio Cache API
    @NotNull Flow<PortfolioCacheData> getOverviewPortfolioData(@NotNull String clientCode, @NotNull String type);
    /**
     * The cache flows emit PortfolioCacheData directly, not inside RestAPIResult. Any failure on
     * these reads therefore cannot come back as a RestAPIResult.
     */
    @NotNull Flow<PortfolioCacheData> getSegmentSpecificPortfolioData(@NotNull String clientCode, @NotNull String page, @NotNull String tabType);
    @NotNull Flow<PortfolioCacheData> getYearWisePortfolioCacheData(@NotNull String clientCode, @NotNull String pageType);
    /**
     * Clearing the cache returns Unit through the continuation, so the Object result carries no
     * data beyond the suspended marker.
     */
    @Nullable Object clearPortfolioCacheData(@NotNull Continuation<? super Unit> continuation);

    // Market APIs
    @Nullable Object getNewsData(@NotNull String category, @NotNull Continuation<? super RestAPIResult<? extends List<? extends NewsItemModel.NewsData>>> continuation);
    @Nullable Object getScripMaster(@NotNull String exchange, @NotNull Continuation<? super RestAPIResult<MasterResponseData.Data>> continuation);
    @Nullable Object getSmallChartData(@NotNull ChartDataRequest request, @NotNull Continuation<? super RestAPIResult<SmallChartResponse>> continuation);
    /**
     * The wildcard in the list results comes from Kotlin's read-only List. Java callers can read
     * the elements but cannot add to the list.
     */
    @Nullable Object getScripNames(@NotNull List<String> scripCodes, @NotNull Continuation<? super RestAPIResult<? extends List<ScripNameData.Data>>> continuation);

    // Research APIs
    @NotNull Set<String> getResearchSegments();
    /**
     * The research segment and category accessors are plain calls, not suspend functions. They
     * need no coroutine and return their value directly.
     */
    void setResearchSegments(@NotNull Set<String> segments);
    /**
     * This getter takes a category list as well as returning one, unlike the segment getter, which
     * takes nothing.
     */
    @NotNull List<ReasearchCatItem> getResearchCategories(@NotNull List<ReasearchCatItem> categories);
    void setResearchCategories(@NotNull List<ReasearchCatItem> categories);
    @Nullable Object getResearchData(@NotNull String period, @NotNull String segment, @NotNull String clientCode, @NotNull String periodName, @NotNull String selectedSegment, @NotNull CloseCallStatus status, @NotNull Continuation<? super RestAPIResult<ResearchDataModel>> continuation);

    // Order Book
    @Nullable Object getOrderBook(@NotNull OrderBookRequest request, @NotNull Continuation<? super RestAPIResult<? extends List<OrderBookDataList>>> continuation);
    @Nullable Object getOtherExchangeToken(@NotNull String exchange, @NotNull Continuation<? super RestAPIResult<? extends List<String>>> continuation);

    // Trade Book
    @Nullable Object getTradeBook(@NotNull TradeBookRequest request, @NotNull Continuation<? super RestAPIResult<? extends List<TradeDataList>>> continuation);

    // Position
    @Nullable Object getPositionDetails(@NotNull PositionDetailsRequest request, @NotNull Continuation<? super RestAPIResult<? extends List<PositionDataList>>> continuation);
    /**
     * exchTypeName travels beside the request object rather than inside it, so both must be
     * supplied.
     */
    @Nullable Object getPositionConvert(@NotNull PositionConvertRequest request, @NotNull String exchTypeName, @NotNull Continuation<? super RestAPIResult<PositionConvertResponse>> continuation);
    /**
     * Square-off takes the placeOrder BulkOrderRequest rather than a position-specific request
     * type.
     */
    @Nullable Object getPositionSquareOff(@NotNull BulkOrderRequest request, @NotNull Continuation<? super RestAPIResult<PositionSquareOffResponse>> continuation);

    // GetQuote
    @Nullable Object getGQPivotPointDetail(@NotNull GqPivotPointRequest request, @NotNull Continuation<? super RestAPIResult<GQPivotPointDataPivot>> continuation);
    @Nullable Object getGQFutureDates(@NotNull GqFutureViewRequest request, @NotNull Continuation<? super RestAPIResult<? extends List<FutureExpiryData>>> continuation);
    /**
     * The OPT variant takes the same GqFutureViewRequest as getGQFutureDates but yields
     * OptionExpiryData instead of FutureExpiryData.
     */
    @Nullable Object getGQFutureDatesOPT(@NotNull GqFutureViewRequest request, @NotNull Continuation<? super RestAPIResult<? extends List<OptionExpiryData>>> continuation);
    @Nullable Object getGQOptionChainData(@NotNull GqOptionChainRequest request, @NotNull Continuation<? super RestAPIResult<OptionChainResponse>> continuation);

    // GTD
    @Nullable Object getGtdOrderBook(@NotNull GtdOrderBookRequest request, @NotNull Continuation<? super RestAPIResult<GtdOrderResponse>> continuation);
    @Nullable Object getGtdOrderHistory(@NotNull GtdOrderHistoryRequest request, @NotNull Continuation<? super RestAPIResult<GtdOrderHistoryResponse>> continuation);

    // Holding
    @Nullable Object getHolding(@NotNull String temp, @NotNull Continuation<? super RestAPIResult<? extends List<Holding>>> continuation);
    @Nullable Object getHoldingStockView(@NotNull GetStockViewRequest request, @NotNull Continuation<? super RestAPIResult<? extends List<StockHolding>>> continuation);

    // Watchlist
    @Nullable Object getUserWatchlist(@NotNull Continuation<? super RestAPIResult<? extends List<WatchList>>> continuation);
    @Nullable Object updateWatchlist(@NotNull UpdateWatchlistModel request, @NotNull Continuation<? super RestAPIResult<String>> continuation);
    /**
     * A delete call needs both the watchlist string and the numeric listId.
     */
    @Nullable Object deleteWatchlist(@NotNull String watchlist, int listId, @NotNull Continuation<? super RestAPIResult<String>> continuation);

    /**
     * The answer is a boxed Boolean delivered through the continuation, so Java sees Object rather
     * than boolean. now is a String, so its format is set by the caller and the implementation.
     */
    @Nullable Object shouldRefreshCache(@NotNull String now, @NotNull Continuation<? super Boolean> continuation);

}
