/*
 * Parcelable holder for a non-null list of pivot data records.
 */
package air.com.religare.iPhone.mvvm.data.remote.model.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Result(
    val pivot: List<PivotData>
): Parcelable
