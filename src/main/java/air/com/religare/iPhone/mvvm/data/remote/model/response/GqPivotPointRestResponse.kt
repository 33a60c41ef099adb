/*
 * Pairs pivot point data with an integer status and an error string that may be null.
 */
package air.com.religare.iPhone.mvvm.data.remote.model.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GqPivotPointRestResponse(
    val mcg_data: PivotPointMcgData,
    val status: Int,
    val error: String?
) : Parcelable
