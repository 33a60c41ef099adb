/*
 * Maps the Gson keys "servertime" and "activetips" onto a Long timestamp and an ActiveTips object.
 */
package air.com.religare.iPhone.websocket.data

import com.google.gson.annotations.SerializedName

data class ResearchAlertModel(
    @SerializedName("servertime")
    val serverTime: Long,
    @SerializedName("activetips")
    val activeTips: ActiveTips
)
