/*
 * Holds a market segment id and a token as mutable fields, made Parcelable through @Parcelize.
 */
package air.com.religare.iPhone.mvvm.data.remote.model.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GqPivotPointRequest(
    var mktSegmentId: String,
    var token: String
) : Parcelable
