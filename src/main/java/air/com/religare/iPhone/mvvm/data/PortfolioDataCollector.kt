/*
 * Receives an auth token and uses it for one portfolio request, then emits the outcome as a
 * RestAPIResult on the outer flow. A successful response is split into seven Ref holders, one JSON
 * string per portfolio section. These are then written together as one cache row for this client
 * and year. The Ref holders come from the caller and are written here, so values set in emit stay
 * visible to the caller after it returns.
 */
package air.com.religare.iPhone.mvvm.data

import air.com.religare.iPhone.mvvm.data.local.model.PortfolioCacheData
import air.com.religare.iPhone.mvvm.data.remote.model.RestAPIResult
import air.com.religare.iPhone.mvvm.data.remote.model.request.PortfolioRequest
import air.com.religare.iPhone.mvvm.presentation.viewmodel.PortfolioSSOUtils
import com.google.gson.Gson
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class PortfolioDataCollector(
    private val flow: FlowCollector<RestAPIResult<Boolean>>,
    private val clientId: String,
    private val year: String,
    private val repository: AppRepositoryImp,
    private val portfolioSSOUtils: PortfolioSSOUtils,
    private val summary: Ref.ObjectRef<String>,
    private val overview: Ref.ObjectRef<String>,
    private val eq: Ref.ObjectRef<String>,
    private val de: Ref.ObjectRef<String>,
    private val co: Ref.ObjectRef<String>,
    private val cu: Ref.ObjectRef<String>,
    private val mf: Ref.ObjectRef<String>
) : FlowCollector<String> {
    override suspend fun emit(token: String) {
        // An empty token ends the call with an Error before any request is made.
        if (token.isEmpty()) {
            flow.emit(RestAPIResult.Error(Exception("Something went wrong")))
            return
        }
        val request = PortfolioRequest(
            clientCode = clientId,
            year = year
        )
        val response = repository.portfolioApiService.getUserPortfolio(
            clientCode = clientId,
            appId = portfolioSSOUtils.appID,
            token = token,
            request = request
        )

        // A null data list counts as an error whatever the response code is. Only a non-null list
        // goes on to the code checks.
        if (response.data == null) {
            flow.emit(RestAPIResult.Error(Exception("Something went wrong")))
        } else {
            if (response.code == 200) {
                val gson = Gson()
                // After the null check above, this only matches an empty list, which emits
                // Success(false) and caches nothing.
                if (response.data.isNullOrEmpty()) {
                    flow.emit(RestAPIResult.Success(false))
                    return
                }

                // Later entries overwrite earlier ones for the same section, so if two entries
                // both carry EQI, the second one's JSON wins. A section absent from every entry
                // keeps whatever its Ref held before.
                for (data in response.data!!) {
                    data.SUMI?.let { summary.element = gson.toJson(data.SUMI) }
                    data.OVERVIEWI?.let { overview.element = gson.toJson(data.OVERVIEWI) }
                    data.EQI?.let { eq.element = gson.toJson(data.EQI) }
                    data.DEI?.let { de.element = gson.toJson(data.DEI) }
                    data.COI?.let { co.element = gson.toJson(data.COI) }
                    data.CUI?.let { cu.element = gson.toJson(data.CUI) }
                    data.MFI?.let { mf.element = gson.toJson(data.MFI) }
                }

                // The row takes the current Ref values, so sections missing from this response are
                // saved with their earlier values. timeStamp falls back to the current time when
                // lastUpdatedAt is null.
                repository.portfolioDataDao.insert(
                    PortfolioCacheData(
                        userId = clientId,
                        year = year,
                        summary = summary.element,
                        overview = overview.element,
                        EQ = eq.element,
                        DE = de.element,
                        CO = co.element,
                        CU = cu.element,
                        MF = mf.element,
                        timeStamp = response.lastUpdatedAt ?: System.currentTimeMillis()
                    )
                )
                flow.emit(RestAPIResult.Success(true))
            } else if (response.code == 204) {
                // A 204 maps to InPortfolioQueue, a state distinct from Error.
                flow.emit(RestAPIResult.InPortfolioQueue)
            } else {
                flow.emit(RestAPIResult.Error(Exception("Something went wrong")))
            }
        }
    }
}
