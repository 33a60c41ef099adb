/*
 * Plain immutable holder for an NCD place-order response: the outer class keeps applicant,
 * depository, bank, UPI and status values, while bids keeps one nested Bid per bid line, each with
 * its own status.
 */
package air.com.religare.iPhone.markets.mvvm.model

/**
 * Only reason and error may be null, and upiAmtBlocked is typed Any, so readers must check its
 * type before use.
 */
data class NCDPlaceOrderResponseModel(
    val allotmentMode: String,
    val applicationNumber: String,
    val bankAccount: String,
    val bankCode: String,
    val bids: List<Bid>,
    val category: String,
    val chequeNumber: String,
    val clientBenId: String,
    val clientName: String,
    val depository: String,
    val dpId: String,
    val dpVerFailCode: String,
    val dpVerReason: String,
    val dpVerStatusFlag: String,
    val ifsc: String,
    val locationCode: String,
    val nonASBA: Boolean,
    val pan: String,
    val reason: String?,
    val error: String?,
    val reasonCode: Int,
    val referenceNumber: String,
    val status: String,
    val subBrokerCode: String,
    val symbol: String,
    val timestamp: String,
    val upi: String,
    val upiAmtBlocked: Any,
    val upiFlag: String
) {
    /**
     * Amount, price and quantity are whole Int values, while bidReferenceNumber is a Long.
     */
    data class Bid(
        val activityType: String,
        val amount: Int,
        val atCutOff: Boolean,
        val bidReferenceNumber: Long,
        val price: Int,
        val quantity: Int,
        val remark: String,
        val series: String,
        val status: String
    )
}
