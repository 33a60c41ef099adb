/*
 * Receives a refreshed token and makes one portfolio-transactions request with it, then forwards a
 * Success holding the transaction list, or an Error, onto the outer flow.
 */
package air.com.religare.iPhone.mvvm.data

import air.com.religare.iPhone.mvvm.data.remote.model.RestAPIResult
import air.com.religare.iPhone.mvvm.data.remote.model.request.PortfolioTransactionRequest
import air.com.religare.iPhone.mvvm.data.remote.model.response.TransactionData
import kotlinx.coroutines.flow.FlowCollector

class PortfolioTransactionCollector(
    private val repository: AppRepositoryImp,
    private val requestData: PortfolioTransactionRequest,
    private val flow: FlowCollector<RestAPIResult<List<TransactionData>>>
) : FlowCollector<String> {

    override suspend fun emit(newToken: String) {
        // Unlike PortfolioDataCollector, which reads appId from PortfolioSSOUtils, this passes a
        // fixed appId.
        val response = repository.portfolioApiService.getPortfolioTransactions(
            clientCode = requestData.clientCode,
            appId = "app01",
            token = newToken,
            request = requestData
        )

        // Success needs both a 200 code and non-null data; any other code, or a 200 with null
        // data, emits the same Error.
        if (response.code == 200 && response.data != null) {
            flow.emit(RestAPIResult.Success(response.data!!))
        } else {
            flow.emit(RestAPIResult.Error(Exception("Failed to fetch transactions after token refresh")))
        }
    }
}
