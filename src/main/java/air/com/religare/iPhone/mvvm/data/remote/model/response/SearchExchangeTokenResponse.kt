/*
 * Response holding a list of strings, with status false unless supplied.
 */
package air.com.religare.iPhone.mvvm.data.remote.model.response

data class SearchExchangeTokenResponse(
    val data: List<String>,
    val status: Boolean = false
)
