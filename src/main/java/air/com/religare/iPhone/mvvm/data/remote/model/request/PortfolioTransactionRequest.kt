/*
 * Adds segment and ISIN to the client code and year fields, as plain immutable strings that are
 * not Parcelable.
 */
package air.com.religare.iPhone.mvvm.data.remote.model.request

data class PortfolioTransactionRequest(
    val clientCode: String,
    val year: String,
    val segment: String,
    val ISIN: String
)
