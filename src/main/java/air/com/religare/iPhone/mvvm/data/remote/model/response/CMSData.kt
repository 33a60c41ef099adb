/*
 * Holds two optional lists, research categories and UI items, which Gson maps from the JSON keys
 * given in the annotations.
 */
package air.com.religare.iPhone.mvvm.data.remote.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * When a Kotlin caller omits a list, it defaults to empty, but the nullable types still admit
 * null.
 */
@Parcelize
data class CMSData(
    @SerializedName("ReasearchCat")
    val reasearchCat: List<ReasearchCatItem>? = emptyList(),
    @SerializedName("UIData")
    val uIData: List<UIDataItem>? = emptyList()
) : Parcelable
