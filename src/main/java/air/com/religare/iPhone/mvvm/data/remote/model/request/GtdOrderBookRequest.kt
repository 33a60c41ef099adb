/*
 * Holds a user id, offset, limit and order status for a GTD order book request; @Parcelize
 * generates its Parcelable code.
 */
package air.com.religare.iPhone.mvvm.data.remote.model.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GtdOrderBookRequest(
    val user_id: String,
    val offset: Int,
    val limit: Int,
    val orderStatus: String
): Parcelable
