/*
 * Holds one future's numeric fields and text descriptors, each defaulting to zero or null.
 */
package air.com.religare.iPhone.websocket.data

/**
 * Every field except PC is mutable.
 */
data class GQFutureData(
    var LTP: Float = 0f,
    val PC: Float = 0f,
    var CP: Float = 0f,
    var CV: Float = 0f,
    var SID: Int = 0,
    var futureId: String? = null,
    var securityDesc: String? = null,
    var futureDate: String? = null
)
