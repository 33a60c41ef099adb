/*
 * Holds one order record as an immutable value that Android components can pass to each other
 * through a Parcel.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel reading and writing from the constructor properties, so adding,
 * removing or reordering a property changes the parcel layout. Prices, trigger price, strike and
 * dates stay as strings and are never parsed here, and the data class compares instances by every
 * field.
 */
@Parcelize
data class GtdOrderData(
    val order_id: String,
    val exchange: String,
    val scrip_token: Int,
    val exchange_order_no: String,
    val status: String,
    val error_reason: String,
    val transaction_type: String,
    val product_type: String,
    val order_type: String,
    val total_quantity: Int,
    val pending_quantity: Int,
    val traded_quantity: Int,
    val disclosed_quantity: Int,
    val order_price: String,
    val trigger_price: String,
    val validity: String,
    val validity_days: Int,
    val symbol: String,
    val series: String,
    val instrument: String,
    val expiry_date: String,
    val strike_price: String,
    val option_type: String,
    val market_lot: Int,
    val order_timestamp: String,
    val initiated_by: String,
    val modified_by: String,
    val is_amo_order: Boolean,
    val gateway_order_id: String,
    val order_identifier: String
) : Parcelable
