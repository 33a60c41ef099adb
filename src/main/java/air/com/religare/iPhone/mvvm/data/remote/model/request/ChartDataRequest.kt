/*
 * Immutable Parcelable set of chart query parameters; the time range and count back are held as
 * strings, the period as an Int.
 */
package air.com.religare.iPhone.mvvm.data.remote.model.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChartDataRequest(
    val exchange: String,
    val token: String,
    val period: Int,
    val interval: String,
    val source: String,
    val from: String,
    val to: String,
    val countBack: String
) : Parcelable
