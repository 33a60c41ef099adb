/*
 * @Parcelize generates the Parcel code for four Double fields, one Long field and one String
 * field.
 */
package air.com.religare.iPhone.mvvm.data.remote.model.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GetQuoteMcgChartData(
    val O: Double,
    val H: Double,
    val L: Double,
    val C: Double,
    val V: Long,
    val DT: String
) : Parcelable
