/*
 * Reply carrying a numeric code, message, status flag and an available-fund amount held as Float.
 */
package air.com.religare.iPhone.markets.data.apiData

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class SGBCommonResponseModel (
    val code: Int,
    val availableFund: Float,
    val msg: String,
    val status: Boolean
)
