/*
 * Gathers the quote-screen lookups for a scrip behind one injected class: exchange tokens, scrip
 * master, news, holdings, small chart, pivot points, future and option expiries, and the option
 * chain. Each suspend method forwards its argument unchanged to the shared AppRepository and
 * returns that repository's RestAPIResult as it is. Nothing is checked, cached or combined here.
 * The class holds no state beyond the repository, so its methods may be called in any order. They
 * must run inside a coroutine.
 */
package air.com.religare.iPhone.mvvm.domain

import air.com.religare.iPhone.cloudganga.getquote.MasterResponseData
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
import air.com.religare.iPhone.websocket.data.GQPivotPointDataPivot
import javax.inject.Inject
import unnamed.OptionChainResponse

class GetQuoteUseCase @Inject constructor(private val repository: AppRepository) {

    suspend fun getOtherExchangeToken(scripCode: String): RestAPIResult<List<String>> =
        repository.getOtherExchangeToken(scripCode)

    suspend fun getScripMasterData(exchange: String): RestAPIResult<MasterResponseData.Data> =
        repository.getScripMaster(exchange)

    suspend fun getNewsData(scripCode: String): RestAPIResult<List<NewsItemModel.NewsData>> =
        repository.getNewsData(scripCode)

    /**
     * This makes the same repository call as HoldingUseCase.getHolding, so both use cases return
     * the same holdings for one clientId.
     */
    suspend fun getHolding(clientId: String): RestAPIResult<List<Holding>> =
        repository.getHolding(clientId)

    suspend fun getSmallChartData(request: ChartDataRequest): RestAPIResult<SmallChartResponse> =
        repository.getSmallChartData(request)

    suspend fun getGQPivotPointDetail(request: GqPivotPointRequest): RestAPIResult<GQPivotPointDataPivot> =
        repository.getGQPivotPointDetail(request)

    /**
     * This takes the same request type as getGQFutureDatesOptionChain. This one calls
     * getGQFutureDates and yields FutureExpiryData.
     */
    suspend fun getGQFutureDates(request: GqFutureViewRequest): RestAPIResult<List<FutureExpiryData>> =
        repository.getGQFutureDates(request)

    /**
     * The same GqFutureViewRequest is sent to the repository's getGQFutureDatesOPT, which yields
     * OptionExpiryData instead, so the request type alone does not pick the result.
     */
    suspend fun getGQFutureDatesOptionChain(request: GqFutureViewRequest): RestAPIResult<List<OptionExpiryData>> =
        repository.getGQFutureDatesOPT(request)

    suspend fun getGQOptionChainData(request: GqOptionChainRequest): RestAPIResult<OptionChainResponse> =
        repository.getGQOptionChainData(request)

}
