/*
 * Pairs a symbol with integer segment and token ids and four Prev values, which are held as
 * strings and need parsing before any arithmetic.
 */
package air.com.religare.iPhone.mvvm.data.remote.model.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PivotData(
    val sSymbol: String,
    val nMarketSegmentId: Int,
    val nToken: Int,
    val PrevOpen: String,
    val PrevHigh: String,
    val PrevLow: String,
    val PrevClose: String
) : Parcelable
