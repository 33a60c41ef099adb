/*
 * Holds an order book response as immutable values: a status flag and a list of order entries
 * carrying identifiers, timestamps, price, quantity, status and allotment details.
 */
package air.com.religare.iPhone.markets.data.apiData

data class SGBOrderBookModel(
    val orderBook: List<OrderBook>,
    val status: Boolean
) {
    /**
     * Being a data class, two entries compare equal only when all twenty-two fields match, and
     * none of them may be null.
     */
    data class OrderBook(
        val _id: String,
        val actionCode: String,
        val beneficiaryId: String,
        val bidId: Int,
        val clientId: String,
        val depository: String,
        val dpId: String,
        val entryTime: Long,
        val groupId: String,
        val investorCatagory: String,
        val lastModifiedTime: Long,
        val orderType: Int,
        val periodicity: String,
        val price: Int,
        val quantity: Int,
        val sessionId: String,
        val symbol: String,
        val issuename: String,
        val allotmentDate: String,
        val orderStatus: String,
        val remarks: String,
        val transactionId: String

    )
}
