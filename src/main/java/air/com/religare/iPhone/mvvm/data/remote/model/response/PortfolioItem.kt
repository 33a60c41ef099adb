/*
 * Holds one portfolio entry as flat, mostly numeric fields. SID, DE, EXD, AbsReturn and XIRR are
 * the only nullable properties, so only they are declared as possibly absent.
 */
package air.com.religare.iPhone.mvvm.data.remote.model.response

/**
 * There are no SerializedName annotations, so a mapper that matches by property name needs keys
 * spelled exactly as written here, including TY_C and parentKey.
 */
data class PortfolioItem(
    val ABP: Double,
    val CC: String,
    val DC: String,
    val INV: Double,
    val ISIN: String,
    val LT: Double,
    val PC: Double,
    val QTY: Double,
    val RP: Double,
    val RV: Double,
    val SID: Int?,
    val ST: Double,
    val SY: String,
    val TN: Int,
    val TSV: Double,
    val TY: String,
    val YR: Int,
    val LTP: Double,
    val SPL: Double,
    val NAP: Double,
    val BP: Double,
    val ICP: String,
    val DE: String?,
    val EXD: String?,
    val CQ: Int,
    val TY_C: String,
    val KEY: String,
    val parentKey: String,
    val AbsReturn: Double?,
    val XIRR: Double?
)
