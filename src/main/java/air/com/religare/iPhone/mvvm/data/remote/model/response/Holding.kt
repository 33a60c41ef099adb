/*
 * Describes one holding, keyed by its ISIN, with its security details, its quantities as integers,
 * and its prices and values as strings.
 */
package air.com.religare.iPhone.mvvm.data.remote.model.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Prices, profit and values are strings, so they must be parsed before any arithmetic.
 */
@Parcelize
data class Holding(
    val isin: String,
    val security_info: List<SecurityInfo>,
    val total_free: Int,
    val dp_free: Int,
    val pool_free: Int,
    val t1_quantity: Int,
    val average_price: String,
    val last_price: String,
    val pnl: String,
    val current_value: String,
    val inv_value: String,
    val product: String,
    val collateral_quantity: Int,
    val collateral_value: String
) : Parcelable
