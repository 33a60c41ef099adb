/*
 * Holds one trade as an immutable value covering order identifiers, instrument details, price,
 * quantity and who initiated or modified it, so that Android can pass it between components in a
 * Bundle or Intent.
 */
package air.com.religare.iPhone.mvvm.data.remote.model.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties; order_type is the only
 * field that may be null.
 */
@Parcelize
data class TradeDataList(
    val order_id: String,
    val exchange: String,
    val scrip_token: Int,
    val trade_no: String,
    val exchange_order_no: String,
    val transaction_type: String,
    val product_type: String,
    val order_type: String?,
    val trade_quantity: Int,
    val trade_price: String,
    val symbol: String,
    val series: String,
    val instrument: String,
    val expiry_date: String,
    val strike_price: String,
    val option_type: String,
    val trade_timestamp: String,
    val initiated_by: String,
    val modified_by: String,
    val order_identifier: String
) : Parcelable
