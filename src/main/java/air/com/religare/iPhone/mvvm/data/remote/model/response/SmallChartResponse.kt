/*
 * Parcelable chart response with an integer status, where chart data and error may be null.
 */
package air.com.religare.iPhone.mvvm.data.remote.model.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SmallChartResponse(
    val mcg_data: McgChartData?,
    val status: Int,
    val error: String?
) : Parcelable
