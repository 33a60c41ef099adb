/*
 * Holds a status, code, message and a GtdOrderData list; @Parcelize generates its Parcelable code.
 */
package unnamed

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class GtdOrderResponse(
    val status: String,
    val code: String,
    val message: String,
    val data: List<GtdOrderData>
): Parcelable
