/*
 * Parcelable result with a boolean status flag and a list of StockHolding entries.
 */
package air.com.religare.iPhone.mvvm.data.remote.model.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MCGHoldingData(
    val status: Boolean,
    val result: List<StockHolding>
) : Parcelable
