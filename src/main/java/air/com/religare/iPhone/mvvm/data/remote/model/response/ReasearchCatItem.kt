/*
 * Parcelable category record that Gson maps from the JSON keys named in each annotation.
 */
package air.com.religare.iPhone.mvvm.data.remote.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReasearchCatItem (
    @SerializedName("uicat") val uicat : String = "",
    @SerializedName("default_map") val defaultMap : Boolean = false,
    @SerializedName("id") val id : Int = 0,
    @SerializedName("jamcat") val jamcat : String = "",
    @SerializedName("status") val status : Int = 0,
    @SerializedName("segments") val segments : String? = null
) : Parcelable
