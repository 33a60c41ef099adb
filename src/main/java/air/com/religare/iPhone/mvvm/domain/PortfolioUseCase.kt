/*
 * Links portfolio screens to AppRepository through two kinds of call: suspend one-shot calls
 * (cache staleness check, cache clear) and Flow-returning reads and fetches. The read methods emit
 * PortfolioCacheData per year, with an overview, a segment or a year-wise view, while the API
 * fetch reports only success as a Boolean. Nothing here forces an order between checking, fetching
 * and reading. That sequencing is left to the caller.
 */
package air.com.religare.iPhone.mvvm.domain

import air.com.religare.iPhone.mvvm.data.local.model.PortfolioCacheData
import air.com.religare.iPhone.mvvm.data.remote.model.RestAPIResult
import air.com.religare.iPhone.mvvm.data.remote.model.request.PortfolioTransactionRequest
import air.com.religare.iPhone.mvvm.data.remote.model.response.TransactionData
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class PortfolioUseCase @Inject constructor(private val repository: AppRepository) {

    /**
     * The decision is made wholly in the repository from the clientId. This class only relays the
     * Boolean.
     */
    suspend fun shouldRefreshCache(clientId: String): Boolean {
        return repository.shouldRefreshCache(clientId)
    }

    /**
     * The Flow carries a Boolean outcome rather than portfolio data. Callers read the data
     * afterwards through the get...Portfolio methods.
     */
    fun fetchPortfolioDataFromAPI(
        year: String,
        clientId: String
    ): Flow<RestAPIResult<Boolean>> =
        repository.fetchPortfolioDataFromAPI(year = year, clientId = clientId)


    fun getOverviewPortfolio(
        year: String,
        clientId: String
    ): Flow<PortfolioCacheData> =
        repository.getOverviewPortfolioData(year, clientId = clientId)

    /**
     * The segment is passed as a plain string with no validation here. An unknown value reaches
     * the repository unchanged.
     */
    fun getSegmentWisePortfolio(
        year: String,
        clientId: String,
        segment: String
    ): Flow<PortfolioCacheData> =
        repository.getSegmentSpecificPortfolioData(
            year, clientId,
            segment
        )

    fun getUserYearPortfolio(
        year: String,
        clientId: String
    ): Flow<PortfolioCacheData> =
        repository.getYearWisePortfolioCacheData(year, clientId = clientId)

    fun fetchTransactionHistory(requestData: PortfolioTransactionRequest): Flow<RestAPIResult<List<TransactionData>>> =
        repository.fetchPortfolioTransactionHistory(postData = requestData)

    /**
     * The return type is inferred from the repository's clearPortfolioCacheData, and the call
     * takes no clientId.
     */
    suspend fun clearAllPortfolio() = repository.clearPortfolioCacheData()


}
