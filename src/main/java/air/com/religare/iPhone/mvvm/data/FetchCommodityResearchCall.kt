/*
 * Extends AppRepositoryImp to fetch research open calls for a client, sending a fixed code and an
 * empty string as the segment.
 */
package air.com.religare.iPhone.mvvm.data

import air.com.religare.iPhone.mvvm.data.remote.model.response.ResearchDataModel

suspend fun AppRepositoryImp.fetchCommodityResearchCall(
    clientId: String,
    reportId: String,
    sourceId: String,
): ResearchDataModel {
    return apiService.getResearchOpenCalls(clientId,"112",reportId,"",sourceId)
}
