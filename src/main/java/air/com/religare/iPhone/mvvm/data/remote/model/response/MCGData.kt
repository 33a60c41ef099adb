/*
 * Parcelable response envelope pairing status, code and message strings with a list of WatchList
 * entries.
 */
package air.com.religare.iPhone.mvvm.data.remote.model.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MCGData(
    val status: String,
    val code: String,
    val message: String,
    val data: List<WatchList>
) : Parcelable
