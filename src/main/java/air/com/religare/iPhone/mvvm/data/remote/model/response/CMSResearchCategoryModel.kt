/*
 * Parcelable response wrapper that Gson fills from the data, success and message JSON keys,
 * carrying a CMSData payload.
 */
package air.com.religare.iPhone.mvvm.data.remote.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CMSResearchCategoryModel(
    @SerializedName("data")
    val `data`: CMSData,
    @SerializedName("success")
    val success: Boolean = false,
    @SerializedName("message")
    val message: String = "",
) : Parcelable
