/*
 * Holds a status, code, message and a GtdOrderHistoryData list; @Parcelize generates its
 * Parcelable code.
 */
package unnamed

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class GtdOrderHistoryResponse(
    val status: String,
    val code: String,
    val message: String,
    val data: List<GtdOrderHistoryData>
): Parcelable
