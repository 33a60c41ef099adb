/*
 * Response envelope for portfolio alerts; data may be null.
 */
package air.com.religare.iPhone.cloudganga.notificationCenter.portfolioalerts

data class PortfolioAlertsModel(
    val code: Int = 0,
    val data: List<DataItem>?,
    val messages: String = ""
)
