/*
 * Extends AppRepositoryImp to fetch research open calls, forwarding the caller's segment where
 * fetchCommodityResearchCall sends an empty string.
 */
package air.com.religare.iPhone.mvvm.data

import air.com.religare.iPhone.mvvm.data.remote.model.response.ResearchDataModel

suspend fun AppRepositoryImp.fetchEquityOrDerResearchCall(
    clientId: String,
    reportId: String,
    segment: String,
    sourceId: String,
): ResearchDataModel {
    return apiService.getResearchOpenCalls(clientId,"112",reportId,segment,sourceId)
}
