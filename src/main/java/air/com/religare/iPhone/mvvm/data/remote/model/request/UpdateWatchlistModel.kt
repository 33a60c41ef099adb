/*
 * Holds a request to update one watchlist, including its scrip list, as an immutable value that
 * can be passed between Android components.
 */
package air.com.religare.iPhone.mvvm.data.remote.model.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UpdateWatchlistModel(
    val id:String,
    val sWatchListName:String,
    val bIsPrivate:Boolean,
    val bIsDefault:Boolean,
    val sSettings:String?,
    val _version:Int,
    val scrips: List<Scrip>
):Parcelable
