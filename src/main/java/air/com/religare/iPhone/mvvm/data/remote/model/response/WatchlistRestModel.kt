/*
 * Holds a parcelable watchlist response: a status code, optional error text and optional MCGData.
 */
package air.com.religare.iPhone.mvvm.data.remote.model.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code; only status must be passed to construct it.
 */
@Parcelize
data class WatchlistRestModel(
    val status: Int,
    val error: String? = null,
    val mcg_data: MCGData? = null,
) : Parcelable
