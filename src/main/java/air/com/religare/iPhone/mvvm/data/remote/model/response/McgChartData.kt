/*
 * Parcelable envelope with status and message strings wrapping a list of GetQuoteMcgChartData
 * items.
 */
package air.com.religare.iPhone.mvvm.data.remote.model.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class McgChartData(
    val status: String,
    val message: String,
    val data: List<GetQuoteMcgChartData>
) : Parcelable
