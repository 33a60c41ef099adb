/*
 * Holds one order record decoded from JSON. Gson's SerializedName binds each Kotlin property to
 * its key in the JSON, so the property names can differ from keys such as Buy_Sell, CP_ID or
 * Option_Type. The class has no logic of its own: callers read its fields once Gson has filled
 * them. Being a data class, it gets value equality, hashCode, copy and toString across all its
 * properties.
 */
package air.com.religare.iPhone.websocket

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so on the JVM Kotlin also emits a parameterless
 * constructor that applies those defaults. Gson builds the object through that constructor and
 * then sets only the keys present in the JSON. A key absent from the payload therefore keeps its
 * default: an object without OrderPrice leaves orderPrice at 0, and one without Symbol leaves
 * symbol empty. Prices, quantities, status and type codes are declared Int. TradedQTY and
 * MessageSequenceNumber are Strings, so callers must parse them before doing arithmetic.
 */
data class OrderSocketResponse(
    @SerializedName("ExpiryDate")
    val expiryDate: String = "",
    @SerializedName("LegIndicator")
    val legIndicator: String = "",
    @SerializedName("PartCode")
    val partCode: String = "",
    @SerializedName("Symbol")
    val symbol: String = "",
    @SerializedName("InitiatedByUserId")
    val initiatedByUserId: String = "",
    @SerializedName("Buy_Sell")
    val buySell: String = "",
    @SerializedName("Product")
    val product: String = "",
    @SerializedName("OrderNumber")
    val orderNumber: String = "",
    @SerializedName("TriggerPrice")
    val triggerPrice: Int = 0,
    @SerializedName("ModifiedBy")
    val modifiedBy: String = "",
    @SerializedName("DQ")
    val dq: Int = 0,
    @SerializedName("Reason")
    val reason: String = "",
    @SerializedName("OrderOriginalQty")
    val orderOriginalQty: Int = 0,
    @SerializedName("OrderStatus")
    val orderStatus: Int = 0,
    @SerializedName("OrderType")
    val orderType: Int = 0,
    @SerializedName("InstrumentName")
    val instrumentName: String = "",
    @SerializedName("UserID")
    val userID: String = "",
    @SerializedName("Days")
    val days: String = "",
    @SerializedName("CliOrderNumber")
    val cliOrderNumber: Int = 0,
    @SerializedName("ModifiedByUserId")
    val modifiedByUserId: String = "",
    @SerializedName("SpreadFlag")
    val spreadFlag: Int = 0,
    @SerializedName("MessageType")
    val messageType: String = "",
    @SerializedName("ManagerID")
    val managerID: String = "",
    @SerializedName("MarketType")
    val marketType: Int = 0,
    @SerializedName("UniqueCode")
    val uniqueCode: String = "",
    @SerializedName("SpreadPrice")
    val spreadPrice: Int = 0,
    @SerializedName("StrikePrice")
    val strikePrice: Int = 0,
    @SerializedName("InitiatedBy")
    val initiatedBy: String = "",
    @SerializedName("OrderPrice")
    val orderPrice: Int = 0,
    @SerializedName("Misc")
    val misc: String = "",
    @SerializedName("GTDOrderStatus")
    val gTDOrderStatus: Int = 0,
    @SerializedName("OrderEntryTime")
    val orderEntryTime: String = "",
    @SerializedName("DQRemaining")
    val dQRemaining: Int = 0,
    @SerializedName("ProCli")
    val proCli: String = "",
    @SerializedName("TradedQTY")
    val tradedQTY: String = "",
    @SerializedName("MessageSequenceNumber")
    val messageSequenceNumber: String = "",
    @SerializedName("Exchange")
    val exchange: String = "",
    @SerializedName("Series")
    val series: String = "",
    @SerializedName("PendingQty")
    val pendingQty: Int = 0,
    @SerializedName("UserRemarks")
    val userRemarks: String = "",
    @SerializedName("UCC")
    val ucc: String = "",
    @SerializedName("ScripCode")
    val scripCode: String = "",
    @SerializedName("OrderValidity")
    val orderValidity: String = "",
    @SerializedName("LastModifiedTime")
    val lastModifiedTime: String = "",
    @SerializedName("CP_ID")
    val cpId: String = "",
    @SerializedName("Option_Type")
    val optionType: String = "",
    @SerializedName("AMOOrderID")
    val aMOOrderID: String = ""
)
