/*
 * Parcelable scrip data; callers may omit sSettings, which then defaults to null.
 */
package air.com.religare.iPhone.mvvm.data.remote.model.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Scrip(
    val nMarketSegmentId: Int,
    val nSequenceNo: Int,
    val nToken: Int,
    val sSettings: String? = null
) : Parcelable
