/*
 * Holds a stock holding reply: MCGHoldingData payload, integer status and nullable error text.
 */
package air.com.religare.iPhone.mvvm.data.remote.model.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code, so MCGHoldingData must also be Parcelable.
 */
@Parcelize
data class StockHoldingResponse(
    val mcg_data: MCGHoldingData,
    val status: Int,
    val error: String?
): Parcelable
