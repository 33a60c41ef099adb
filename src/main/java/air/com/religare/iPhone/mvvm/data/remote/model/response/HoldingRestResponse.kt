/*
 * Parcelable response envelope pairing status, code and message strings with a list of Holding
 * items.
 */
package air.com.religare.iPhone.mvvm.data.remote.model.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HoldingRestResponse(
    val status: String,
    val code: String,
    val message: String,
    val data: List<Holding>
) : Parcelable
