package air.com.religare.iPhone.mvvm.data.remote.model.response

/**
 * A segment's value as the back office sends it: a number in text, "0" when there is none.
 */
data class PortfolioViewValueResponse(
    val data: String,
)
