/*
 * Bundles an optional error, a required McgDataResponse and a status that defaults to 0.
 */
package air.com.religare.iPhone.mvvm.data.remote.model.response

data class DeleteWatchlistResponseModel(
    val error: String? = null,
    val mcg_data: McgDataResponse,
    val status: Int = 0
)
