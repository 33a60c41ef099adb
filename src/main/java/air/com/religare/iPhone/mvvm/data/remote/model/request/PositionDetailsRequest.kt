/*
 * Parcelable request data holding type, intropStatus and user_id; @Parcelize writes its parceling
 * code.
 */
package air.com.religare.iPhone.mvvm.data.remote.model.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PositionDetailsRequest(
    val type: String,
    val intropStatus: Int,
    val user_id: String,
) : Parcelable
