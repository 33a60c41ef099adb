/*
 * Carries one stock holding as an Android Parcelable, so it can be passed between components in a
 * Bundle or Intent. Quantities are kept as strings, prices as doubles, and market identifiers as
 * ints.
 */
package air.com.religare.iPhone.mvvm.data.remote.model.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel write and read code from the constructor properties. The current
 * values of the var fields nMarketSegmentId and TSC travel with the parcel.
 */
@Parcelize
data class StockHolding(
    val sDPAvailable: String,
    val sPOOLAvailable: String,
    val sRecvAvailable: String,
    val sCurRecvAvailable: String,
    val TOTALQUANTITY: String,
    val nTotalDPBlock: String,
    val nTotalPOOLBlock: String,
    val nTotalRecvBlock: String,
    val sCurRecvBlock: String,
    val TOTALBLOCKQUANTITY: String,
    val sDPFree: String,
    val sPOOLFree: String,
    val sRecvFree: String,
    val sCurvRecvFree: String,
    val TOTALFREEQUANTITY: String,
    val nBuyAvgPrice: Double,
    val ISIN: String,
    var nMarketSegmentId: Int,
    val nToken: Int,
    val sSeries: String,
    val sSymbol: String,
    val POOLPriority: Int,
    val OtherSegmentTokens: String,
    val nPreferredMTMToken: Int,
    val nPreferredMTMMarketSegmentId: Int,
    val nCollateralQty: Int,
    val nCollateralPrice: Double,
    val ClosePrice: Double,
    val nPOOLPledgeCollateralQty:Int,
    val nDPPledgeCollateralQty: Int,
    var TSC: Double,
): Parcelable {
    /**
     * Returning 0 declares that the parcel contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
