/*
 * Parcelable pair of a response code and message, passable between Android components.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommonResponse(
    val responseCode: Int,
    val responseMessage: String
) : Parcelable
