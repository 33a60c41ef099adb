/*
 * Identifies a scrip by segment, sequence and token, made Parcelable by the parcelize plugin.
 */
package air.com.religare.iPhone.mvvm.data.remote.model.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Scrip(
    val nMarketSegmentId: Int,
    val nSequenceNo: Int,
    val nToken: Int,
    val sSettings: String? = null
) : Parcelable
