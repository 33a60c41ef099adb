/*
 * One option chain row with every value kept as a String, made Parcelable by @Parcelize.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class OptionChainData(
    val id: String,
    @SerializedName("nStrikePrice") val NStrikePrice: String,
    @SerializedName("sOptionType") val SOptionType: String,
    @SerializedName("sSecurityDesc") val SSecurityDesc: String,
    @SerializedName("nExpiryDate1") val NExpiryDate1: String
) : Parcelable
