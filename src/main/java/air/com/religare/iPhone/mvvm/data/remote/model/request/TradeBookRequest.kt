/*
 * Parcelable request with paging by offset and limit; order_id and order_ids may be null, but
 * user_id may not.
 */
package air.com.religare.iPhone.mvvm.data.remote.model.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TradeBookRequest(
    val offset: Int,
    val limit: Int,
    val order_id: String?,
    val order_ids: String?,
    val user_id: String,
) : Parcelable
