/*
 * Gson binds each JSON key in the SerializedName annotations to one property of a transaction
 * record.
 */
package air.com.religare.iPhone.mvvm.data.remote.model.response

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so absent keys stay empty or zero.
 */
data class TransactionData(
    @SerializedName("DT") val dt: String = "",
    @SerializedName("INV") val inv: Double = 0.0,
    @SerializedName("PRC") val prc: Double = 0.0,
    @SerializedName("BS") val bs: String = "",
    @SerializedName("EX") val ex: String = "",
    @SerializedName("trKEY") val trKEY: String = "",
    @SerializedName("QTY") val qty: Int = 0,
    @SerializedName("trParentKEY") val trParentKEY: String = "",
    @SerializedName("ISIN") val isin: String = "",
    @SerializedName("TS") val ts: Long = 0
)
