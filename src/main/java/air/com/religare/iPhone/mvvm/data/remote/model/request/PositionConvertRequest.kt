/*
 * Immutable request data for moving a position's quantity from old_product_type to
 * new_product_type; @Parcelize generates its Parcelable implementation.
 */
package air.com.religare.iPhone.mvvm.data.remote.model.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PositionConvertRequest(
    val exchange: String,
    val scrip_token: Int,
    val transaction_type: String,
    val quantity: Int,
    val old_product_type: String,
    val new_product_type: String,
    val bo_order_id: String,
) : Parcelable
