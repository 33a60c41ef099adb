/*
 * Holds one scrip's exchange, token, symbol, series and the nullable expiry, strike and option
 * values, and @Parcelize makes it Parcelable.
 */
package air.com.religare.iPhone.cloudganga.placeOrder

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ScripInfo(
    var exchange: String = "",
    var scrip_token: Int = 0,
    var symbol: String = "",
    var series: String = "",
    var expiry_date: String? = "",
    var strike_price: Float? = 0f,
    var option_type: String? = ""
) : Parcelable
