/*
 * Holds a reply with nullable data, integer status and error text.
 */
package air.com.religare.iPhone.mvvm.data.remote.model.response

data class PositionSquareOffResponse(
    val mcg_data: Mcg_Data?,
    val status: Int?,
    val error: String?
)
