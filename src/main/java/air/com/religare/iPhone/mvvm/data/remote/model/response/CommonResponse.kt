/*
 * Parcelable pair of a numeric response code and its message, with no defaults.
 */
package air.com.religare.iPhone.mvvm.data.remote.model.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommonResponse(
    val responseCode: Int,
    val responseMessage: String
) : Parcelable
