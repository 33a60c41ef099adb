package air.com.religare.iPhone.websocket.data

import com.google.gson.annotations.SerializedName

/**
 * Represents a single tip item from the active tips WebSocket feed.
 *
 * @property tipId Unique identifier for the tip
 * @property tips Detailed information about the tip
 */
data class ActiveTips(
    @SerializedName("tipid")
    val tipId: String,
    
    @SerializedName("tips")
    val tips: TipDetails
)
