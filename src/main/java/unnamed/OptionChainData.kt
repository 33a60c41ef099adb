package unnamed

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

/**
 * Strike price and expiry are strings, so parse them before numeric sorting.
 */
@Parcelize
data class OptionChainData(
    val id: String,
    val nStrikePrice: String,
    val sOptionType: String,
    val sSecurityDesc: String,
    val nExpiryDate1: String
) : Parcelable
