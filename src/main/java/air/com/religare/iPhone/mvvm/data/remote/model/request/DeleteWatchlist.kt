/*
 * Pairs a watchlist id with an Int version; not Parcelable.
 */
package air.com.religare.iPhone.mvvm.data.remote.model.request

data class DeleteWatchlist(
    val id: String,
    val _version: Int
)
