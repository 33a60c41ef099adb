/*
 * Holds an order book result as nested immutable-style data classes: a status flag plus a list of
 * per-client orders, each carrying optional detail with application, bank, depository and UPI
 * fields and a list of bids. Only bids and a bid's activityType can be reassigned after
 * construction.
 */
package air.com.religare.iPhone.markets.mvvm.model

data class NCDOrderBookModel(
    val orderBook: List<OrderBook>,
    val status: Boolean
) {
    data class OrderBook(
        val clientId: String,
        val orderDetail: OrderDetail?
    ) {
        data class OrderDetail(
            val companyName: String,
            val allotmentMode: String,
            val applicationNumber: String,
            val bankAccount: String,
            val bankCode: String,
            var bids: List<Bid>,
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
            val referenceNumber: String,
            val status: String,
            val subBrokerCode: String,
            val symbol: String,
            val timestamp: String,
            val upi: String,
            val upiAmtBlocked: Any,
            val upiFlag: String,
            val bidEndDateTime: String?,
            val upiPaymentStatusFlag: String?
        ) {
            data class Bid(
                var activityType: String?,
                val amount: Int?,
                val atCutOff: Boolean,
                val bidReferenceNumber: Long?,
                val price: Int,
                val quantity: Int,
                val remark: String?,
                val series: String?,
                val status: String?
            )
        }
    }
}
