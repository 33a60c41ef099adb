/*
 * Parcelize generates the Parcelable code, so this position-convert reply can travel in an Android
 * Bundle.
 */
package air.com.religare.iPhone.mvvm.data.remote.model.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PositionConvertResponse(
    val status: String,
    val code: String,
    val message: String,
    val data: OrderData
) : Parcelable
