/*
 * Holds one option-chain row: nullable string id, strike price, option type, security description
 * and expiry, each with Call and Put copies, plus numeric fields that start at zero.
 */
package air.com.religare.iPhone.websocket.data

/**
 * PC alone is read-only, so after construction it changes only through copy().
 */
data class GQOptionChainData(
    var id: String? = null,
    var idCall: String? = null,
    var idPut: String? = null,

    var nStrikePrice: String? = null,
    var nStrikePriceCall: String? = null,
    var nStrikePricePut: String? = null,

    var sOptionType: String? = null,
    var sOptionTypeCall: String? = null,
    var sOptionTypePut:  String? = null,

    var sSecurityDesc: String? = null,
    var sSecurityDescCall: String? = null,
    var sSecurityDescPut: String? = null,

    var nExpiryDate1: String? = null,
    var nExpiryDate1Call: String? = null,
    var nExpiryDate1Put: String? = null,

    var LTP: Float = 0.0f,
    val PC: Float = 0.0f,
    var CP: Float = 0.0f,
    var CV: Float = 0.0f,
    var SID: Int= 0,

    var OI: Float = 0.0f,
    var POI: Float = 0.0f,
    var VOL: Double = 0.0
)
