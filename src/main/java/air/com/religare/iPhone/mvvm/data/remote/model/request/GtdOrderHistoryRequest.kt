/*
 * Carries the GTD order book fields plus a GTD order id, all immutable and Parcelable through
 * @Parcelize.
 */
package air.com.religare.iPhone.mvvm.data.remote.model.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GtdOrderHistoryRequest(
    val user_id: String,
    val offset: Int,
    val limit: Int,
    val orderStatus: String,
    val gtdOrderId: String
): Parcelable
