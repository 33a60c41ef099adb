/*
 * Parcelable request of three reassignable strings: token, instrument name and type.
 */
package air.com.religare.iPhone.mvvm.data.remote.model.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GqFutureViewRequest(
    var token: String,
    var instrumentName: String,
    var type: String
) : Parcelable
