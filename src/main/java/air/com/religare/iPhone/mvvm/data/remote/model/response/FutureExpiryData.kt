/*
 * A Parcelable record of three strings, two of which Gson reads from the sSecurityDesc and
 * nExpiryDate1 keys.
 */
package air.com.religare.iPhone.mvvm.data.remote.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FutureExpiryData(
    val id: String,
    @SerializedName("sSecurityDesc") val SSecurityDesc: String,
    @SerializedName("nExpiryDate1") val NExpiryDate1: String
) : Parcelable
