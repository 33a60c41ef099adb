/*
 * Maps the Gson keys "occuredTime", "tipmsg" and "createdon" to Kotlin properties; only
 * occurredTime is declared nullable.
 */
package air.com.religare.iPhone.websocket.data

import com.google.gson.annotations.SerializedName

data class TipDetails(
    @SerializedName("occuredTime")
    val occurredTime: String?,
    @SerializedName("tipmsg")
    val tipMessage: String,
    @SerializedName("createdon")
    val createdOn: String
)
