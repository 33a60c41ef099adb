package air.com.religare.iPhone.mvvm.data.remote.model.response

/**
 * The commodity value is wrapped once more than the other segments: data.data.
 */
data class PortfolioCommodViewValueResponse(
    val data: PortfolioViewValueResponse,
)
