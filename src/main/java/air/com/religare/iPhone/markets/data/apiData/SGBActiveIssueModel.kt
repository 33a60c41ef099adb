/*
 * Models the active-issue list response: a status flag plus records whose dates, times and rate
 * stay plain strings.
 */
package air.com.religare.iPhone.markets.data.apiData

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class SGBActiveIssueModel(
    val data: List<Data>,
    val status: Boolean
) {
    /**
     * One issue record; issuePrice is an Int, so it holds whole numbers only.
     */
    @StabilityInferred(parameters = 1)
    data class Data(
        val _id: String,
        val allotmentDate: String,
        val createdTime: String,
        val issueEndDatetime: String,
        val issueOpenDatetime: String,
        val issuePrice: Int,
        val issuename: String,
        val roi: String,
        val symbol: String,
        val updatedTime: String,
        val uuid: String
    )
}
