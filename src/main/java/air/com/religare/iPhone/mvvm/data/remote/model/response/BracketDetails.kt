/*
 * Describes a bracket order leg, covering its parent order, stop-loss, profit and jump prices, and
 * status, with every value kept as a string.
 */
package air.com.religare.iPhone.mvvm.data.remote.model.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every property is non-null and has no default, so each must be supplied when constructing one.
 */
@Parcelize
data class BracketDetails(
    val parent_order_id: String,
    val leg_indicator: String,
    val stoploss_price: String,
    val stoploss_trigger_price: String,
    val profit_price: String,
    val stoploss_jump_price: String,
    val ltp_jump_price: String,
    val bo_order_id: String,
    val bo_order_status: String,
    val bo_modify_flag: String,
):Parcelable
