/*
 * Declares the Retrofit suspend calls for portfolio data. The first two post a JSON body and name
 * the user through loginid, appid and sessiontoken headers; the rest are form posts to back-office
 * endpoints. getLogin's reply lists accounts by acKey, and each later back-office call takes an
 * ACKey field. The segment value calls return the value as text in PortfolioViewValueResponse,
 * except commodity, which is wrapped one level deeper.
 */
package air.com.religare.iPhone.mvvm.data.remote

import air.com.religare.iPhone.mvvm.data.remote.model.request.PortfolioRequest
import air.com.religare.iPhone.mvvm.data.remote.model.request.PortfolioTransactionRequest
import air.com.religare.iPhone.mvvm.data.remote.model.response.PortfolioAccountsResponse
import air.com.religare.iPhone.mvvm.data.remote.model.response.PortfolioCommodViewValueResponse
import air.com.religare.iPhone.mvvm.data.remote.model.response.PortfolioLoginResponse
import air.com.religare.iPhone.mvvm.data.remote.model.response.PortfolioResponseModel
import air.com.religare.iPhone.mvvm.data.remote.model.response.PortfolioTransactionDataResponse
import air.com.religare.iPhone.mvvm.data.remote.model.response.PortfolioViewValueResponse

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface PortfolioAPIServices {
    /**
     * The caller passes client code, app id and session token as headers on each call; the request
     * object carries the rest of the query.
     */
    @POST("api/v1/ScriptMaster/getAllScriptData")
    suspend fun getUserPortfolio(
        @Header("loginid") clientCode: String,
        @Header("appid") appId: String,
        @Header("sessiontoken") token: String,
        @Body request: PortfolioRequest,
    ): PortfolioResponseModel

    /**
     * Same three identity headers as getUserPortfolio, with a transaction request body in place of
     * the portfolio one.
     */
    @POST("api/v1/TransactionMaster/getTrData")
    suspend fun getPortfolioTransactions(
        @Header("loginid") clientCode: String,
        @Header("appid") appId: String,
        @Header("sessiontoken") token: String,
        @Body request: PortfolioTransactionRequest,
    ): PortfolioTransactionDataResponse

    /**
     * The back-office calls below take form fields rather than headers: the client code, the
     * encrypted password and the account key travel in the body, never in the URL.
     */
    @FormUrlEncoded
    @POST("api/v1/BackOffice/getPortfolioSummary")
    suspend fun getPortfolioSummary(
        @Field("customer") customer: String,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("password") password: String,
        @Field("flag") flag: String,
    ): PortfolioAccountsResponse

    /** accountType selects one of the client's account kinds; the caller asks for 1 to 3. */
    @FormUrlEncoded
    @POST("api/v1/BackOffice/getLogin")
    suspend fun getLogin(
        @Field("customer") customer: String,
        @Field("password") password: String,
        @Field("flag") flag: String,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("accountType") accountType: String,
    ): PortfolioLoginResponse

    /**
     * ACKey picks the account; the reply shares PortfolioAccountsResponse with
     * getPortfolioSummary, so it is read as a list of items whose detailsData may be null.
     */
    @FormUrlEncoded
    @POST("api/v1/BackOffice/getAccounts")
    suspend fun getAccounts(
        @Field("customer") customer: String,
        @Field("ACKey") ACKey: String,
    ): PortfolioAccountsResponse

    /**
     * Equity value for one clearing year; clearYear is plain text whose format the caller sets.
     */
    @FormUrlEncoded
    @POST("api/v1/BackOffice/getEQViewValue")
    suspend fun getEQViewValue(
        @Field("clearYear") clearYear: String,
        @Field("ACKey") ACKey: String,
        @Field("customer") customer: String,
    ): PortfolioViewValueResponse

    /**
     * Derivatives take a fromDate and toDate range where the equity, currency and fund calls take
     * a clearing year.
     */
    @FormUrlEncoded
    @POST("api/v1/BackOffice/getDerViewValue")
    suspend fun getDerViewValue(
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("ACKey") ACKey: String,
        @Field("customer") customer: String,
    ): PortfolioViewValueResponse

    /**
     * Same three fields as getEQViewValue, posted to the currency endpoint.
     */
    @FormUrlEncoded
    @POST("api/v1/BackOffice/getCurrViewValue")
    suspend fun getCurrViewValue(
        @Field("clearYear") clearYear: String,
        @Field("ACKey") ACKey: String,
        @Field("customer") customer: String,
    ): PortfolioViewValueResponse

    /**
     * The fund call adds six integer fields p1 to p6, each sent in the form body as its decimal
     * text.
     */
    @FormUrlEncoded
    @POST("api/v1/BackOffice/getMfViewValue")
    suspend fun getMfViewValue(
        @Field("clearYear") clearYear: String,
        @Field("ACKey") ACKey: String,
        @Field("customer") customer: String,
        @Field("p1") p1: Int,
        @Field("p2") p2: Int,
        @Field("p3") p3: Int,
        @Field("p4") p4: Int,
        @Field("p5") p5: Int,
        @Field("p6") p6: Int,
    ): PortfolioViewValueResponse

    /** The commodity value comes back one level deeper than the other segments, in data.data. */
    @FormUrlEncoded
    @POST("api/v1/BackOffice/getCommodViewValue")
    suspend fun getCommodViewValue(
        @Field("ACKey") ACKey: String,
        @Field("customer") customer: String,
        @Field("topDownFlag") topDownFlag: String,
        @Field("p2") p2: String,
        @Field("p3") p3: String,
        @Field("p4") p4: String,
        @Field("p5") p5: String,
        @Field("p6") p6: String,
    ): PortfolioCommodViewValueResponse
}
