package air.com.religare.iPhone.mvvm.data.remote.model.response

/**
 * Read as a pair (logResponse, data); each data entry names one account by its acKey, which is
 * null or empty when the client has no such account.
 */
data class PortfolioLoginResponse(
    val logResponse: String? = null,
    val data: List<PortfolioLoginAccount>,
)

data class PortfolioLoginAccount(
    val acKey: String? = null,
)
