package air.com.religare.iPhone.mvvm.data.remote;

import air.com.religare.iPhone.mvvm.data.remote.model.request.PortfolioRequest;
import air.com.religare.iPhone.mvvm.data.remote.model.request.PortfolioTransactionRequest;
import air.com.religare.iPhone.mvvm.data.remote.model.response.PortfolioResponseModel;
import air.com.religare.iPhone.mvvm.data.remote.model.response.PortfolioTransactionDataResponse;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface PortfolioAPIServices {
    /**
     * Every call must pass the current login id, app id and session token as headers. Retrofit
     * sends each value as given.
     */
    @POST("api/v1/ScriptMaster/getAllScriptData")
    @Nullable
    Object getUserPortfolio(
            @Header("loginid") @NotNull String loginId,
            @Header("appid") @NotNull String appId,
            @Header("sessiontoken") @NotNull String sessionToken,
            @Body @NotNull PortfolioRequest body,
            @NotNull Continuation<? super PortfolioResponseModel> continuation
    );

    /**
     * Uses the same three credential headers as getUserPortfolio, so both calls need the same
     * valid session.
     */
    @POST("api/v1/TransactionMaster/getTrData")
    @Nullable
    Object getPortfolioTransactions(
            @Header("loginid") @NotNull String loginId,
            @Header("appid") @NotNull String appId,
            @Header("sessiontoken") @NotNull String sessionToken,
            @Body @NotNull PortfolioTransactionRequest body,
            @NotNull Continuation<? super PortfolioTransactionDataResponse> continuation
    );
}
