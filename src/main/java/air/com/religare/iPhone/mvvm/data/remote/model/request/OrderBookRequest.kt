/*
 * Holds offset, limit, order status, user id and an OFS flag as an immutable Parcelable; the user
 * id comes fourth here rather than first as in the GTD requests, so positional calls must follow
 * this order.
 */
package air.com.religare.iPhone.mvvm.data.remote.model.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderBookRequest(
    val offset: Int,
    val limit: Int,
    val orderStatus: String,
    val user_id: String,
    val is_OFS: Boolean
): Parcelable
