package air.com.religare.iPhone.mvvm.data.remote.model.response

import com.google.gson.JsonElement

/**
 * Back-office summary and account replies: a list whose first entry carries detailsData when the
 * client has anything for the period.
 */
data class PortfolioAccountsResponse(
    val data: List<PortfolioAccountsItem>,
)

data class PortfolioAccountsItem(
    val detailsData: JsonElement? = null,
)
