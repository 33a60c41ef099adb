/*
 * Holds one order request as mutable fields, each with an empty or zero default, and can be
 * written to an Android Parcel for passing between components.
 */
package air.com.religare.iPhone.cloudganga.placeOrder

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code from the constructor properties only, so every field here,
 * including ScripInfo, must be a type a Parcel can hold.
 */
@Parcelize
data class PlaceOrderModel(
    var scrip_info: ScripInfo = ScripInfo(),
    var transaction_type: String = "",
    var product_type: String = "",
    var order_type: String = "",
    var quantity: Int = 0,
    var price: Float = 0.0f,
    var trigger_price: Float = 0.0f,
    var disclosed_quantity: Int = 0,
    var validity: String = "",
    var validity_days: Int = 0,
    var is_amo: Boolean = false,
    var part_code: String = "",
    var algo_id: String = "",
    var strategy_id: String = "",
    var vender_code: String = "",
    var order_identifier: String = "",
) : Parcelable
