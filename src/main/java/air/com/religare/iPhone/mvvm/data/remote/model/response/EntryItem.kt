/*
 * Holds one trading call with its entry, stop-loss and target prices, status, result and
 * instrument details, plus live quote and alert values for a Compose UI. Every constructor
 * parameter has a default, so an instance can be built from partial data. The body adds
 * snapshot-state properties that each read a constructor value once, at construction. After that,
 * the plain vars and their state copies change independently, and only writes to the state copies
 * trigger recomposition.
 */
package air.com.religare.iPhone.mvvm.data.remote.model.response

import air.com.religare.iPhone.websocket.data.TipDetails
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * As a data class, equals, hashCode, toString and copy use only the constructor properties, so the
 * body's state properties are left out. A copy() re-seeds them from the constructor values and
 * does not carry over later state changes.
 */
data class EntryItem(

    val callid: Int = 0,
    var segmentTokenAndCallid: String = "",
    val symbol: String = "",
    val expirydate: String = "",
    val entryprice1: Double = 0.0,
    val entryprice2: Double = 0.0,
    val stoplossprice1: Double = 0.0,
    val stoplossprice2: Double = 0.0,
    val stoplossprice3: Double = 0.0,
    val videolink: String = "",
    val callexpiry: String = "",
    val callstatus: String = "",
    val segment: String = "",
    val strikeprice: Double = 0.0,
    val callpl: Double = 0.0,
    val subGroup: String? = null,
    val highprc: Double = 0.0,
    val ptnUpside: Double = 0.0,
    val rrr: Double = 0.0,
    val callresult: String = "",
    val slpc: String = "",
    val exchange: String = "",
    val callsenttime: String = "",
    val subcategory: String = "",
    val optiontype: String = "",
    val trgpc: String = "",
    val messagetype: String = "",
    val instrument: String = "",
    val advisor: String = "",
    val lowprc: Double = 0.0,
    val closeOccurTime: String? = null,
    val closeprice: Double = 0.0,
    val calltype: String = "",
    val advisorid: Int? = 0,
    val callmessage: String = "",
    val lotSize: String? = null,
    val secToken: Int? = 0,
    val partialexitprice: Double = 0.0,
    val subsegment: String = "",
    val manuallyclosed: Int = 0,
    val contractexpiry: String? = "",
    val targetprice1: Double = 0.0,
    val targetprice2: Double = 0.0,
    val targetprice3: Double = 0.0,
    var expReturn1: Double? = 0.0,
    var expReturn2: Double? = 0.0,
    val validity: Int = 0,
    val category: String = "",
    var segmentToken: String = "",
    var attachmentfilelink: List<Map<String, Any>>? = emptyList(),
    var internalremarks: List<Map<String, Any>>? = emptyList(),
    var uiName: String = "",
    var uiCategoryName: String = "",
    var alertMessage: String = "",
    var alertMessageList: SnapshotStateList<TipDetails> = mutableStateListOf(),
    val isin: String = "",
    var LTP: Double = 0.0,
    var CV: Double = 0.0,
    var CP: Double = 0.0
) {
    // Compose-observable copies of the values above, seeded from the constructor arguments
    var ltpState by mutableDoubleStateOf(LTP)
    // Setting CV later does not update this value; UI code must write here for the change to show.
    var changeValueState by mutableDoubleStateOf(CV)
    var changePercentState by mutableDoubleStateOf(CP)
    var alertMessageState: String by mutableStateOf(alertMessage)
    // These use the generic mutableStateOf because the values are nullable, which the primitive
    // Double state holder cannot store.
    var expReturn1State: Double? by mutableStateOf(expReturn1)
    var expReturn2State: Double? by mutableStateOf(expReturn2)
}
