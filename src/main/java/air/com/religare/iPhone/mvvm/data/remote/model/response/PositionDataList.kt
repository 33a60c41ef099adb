/*
 * Holds one position record as an immutable value that can be passed through an Android Parcel:
 * exchange and scrip identifiers, lot and price-scaling integers, buy, sell, net and cf_ amounts.
 * Quantities are integers while most prices and values stay strings; expiry_date is the only
 * nullable field.
 */
package air.com.religare.iPhone.mvvm.data.remote.model.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parceling code from the primary constructor, so any property added there
 * must be a type it can write.
 */
@Parcelize
data class PositionDataList(
    val exchange:	String,
    val preferred_exchange:	String,
    val scrip_token:	Int,
    val preferred_scrip_token:	Int,
    val product_type:	String,
    val symbol:	String,
    val series:	String,
    val market_lot:	Int,
    val gen_num:	Int,
    val gen_den:	Int,
    val price_num:	Int,
    val price_den:	Int,
    val reference_rate:	Int,
    val instrument:	String,
    val expiry_date:	String?,
    val strike_price:	String,
    val option_type:	String,
    val buy_quantity:	Int,
    val avg_buy_price:	String,
    val buy_value:	String,
    val sell_quantity:	Int,
    val avg_sell_price:	String,
    val sell_value:	String,
    val net_quantity:	Int,
    val net_price:	String,
    val net_value:	String,
    val cf_buy_value:	String,
    val cf_sell_value:	String,
    val cf_net_price:	String,
    val unsetteled_quantity:	String,
    val multiplier:	String,
    val daily_or_expiry:	String
):Parcelable
