/*
 * Gson fills this item from same-named JSON keys; Parcelize generates its Parcelable code so it
 * can travel in Bundles.
 */
package air.com.religare.iPhone.mvvm.data.remote.model.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class UIDataItem(
    @SerializedName("name") val name: String = "",
    @SerializedName("description") val description: String = "",
    @SerializedName("id") val id: Int = 0,
) : Parcelable
