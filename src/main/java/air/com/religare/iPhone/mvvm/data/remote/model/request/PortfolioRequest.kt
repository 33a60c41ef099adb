/*
 * Pairs a client code with a year as immutable strings; unlike the order requests it is not
 * Parcelable.
 */
package air.com.religare.iPhone.mvvm.data.remote.model.request

data class PortfolioRequest(
    val clientCode: String,
    val year: String,
)
