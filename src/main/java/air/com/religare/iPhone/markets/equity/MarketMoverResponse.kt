/*
 * Gson model of a market-mover reply: an envelope with a success flag, status, message and
 * response code around an optional list of Data rows, one per scrip, which the adapter displays.
 */
package air.com.religare.iPhone.markets.equity

import androidx.compose.runtime.internal.StabilityInferred

import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class MarketMoverResponse(
    val success: Boolean = false,
    val data: ArrayList<Data>? = null,
    val status: String? = null,
    val message: String? = null,
    val responsecode: String? = null
) {
    /**
     * SerializedName maps JSON keys such as "52WeekHigh", which cannot start a Kotlin name, onto
     * these fields. KEY has no annotation, so Gson matches it by its own field name. Every field
     * is nullable because any key may be missing from the reply.
     */
    @StabilityInferred(parameters = 0)
    data class Data(
        @SerializedName("Stk_Exchange")
        val stkExchange: String?,

        @SerializedName("sc_code")
        val scCode: String?,

        @SerializedName("symbol")
        val symbol: String?,

        @SerializedName("Upd_Time")
        var updatedTime: String?,

        @SerializedName("perchg")
        var perChange: Double?,

        @SerializedName("netchg")
        var netChange: Double?,

        @SerializedName("vol_traded")
        val volTraded: Double?,

        @SerializedName("val_traded")
        val valTraded: Double?,

        @SerializedName("52WeekHigh")
        val _52WeekHigh: Double?,

        @SerializedName("52WeekLow")
        val _52WeekLow: Double?,

        @SerializedName("day_price")
        var dayPrice: Double?,
        var KEY: String?,
    )
}
