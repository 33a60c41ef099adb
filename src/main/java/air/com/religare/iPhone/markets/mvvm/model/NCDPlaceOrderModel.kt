package air.com.religare.iPhone.markets.mvvm.model

/**
 * The NCD order that the app posts as JSON: new bids from the place-order screen, cancellations
 * from the order book. The confirmation sheet binds it (request.companyName, upi, dpId...).
 */
data class NCDPlaceOrderModel(
    var appStartRange: String? = null,
    var appEndRange: String? = null,
    var bidEndDateTime: String? = null,
    var userId: String? = null,
    var request: Request? = null,
) {
    data class Request(
        var bids: List<Bid>? = null,
        var companyName: String? = null,
        var symbol: String? = null,
        var category: String? = null,
        var applicationNumber: String? = null,
        var clientName: String? = null,
        var clientBenId: String? = null,
        var pan: String? = null,
        var referenceNumber: String? = null,
        var upi: String? = null,
        var dpId: String? = null,
        var depository: String? = null,
    ) {
        /** The place-order screen hands its bids over under this name; they are the same list. */
        var bid: List<Bid?>?
            get() = bids
            set(value) {
                bids = value?.filterNotNull()
            }

        /** One series bid: its amount, the price of one unit and the units that amount buys. */
        data class Bid(
            var activityType: String? = null,
            var amount: Double? = null,
            var atCutOff: Boolean = false,
            var bidReferenceNumber: Long = 0L,
            var cpnRt: String? = null,
            var price: Int = 0,
            var quantity: Int = 0,
            var series: String? = null,
        ) {
            /** A cancellation copies an order-book bid, whose price and quantity may be absent. */
            constructor(
                activityType: String?, amount: Double?, atCutOff: Boolean, bidReferenceNumber: Long,
                cpnRt: String?, price: Int?, quantity: Int?, series: String?,
            ) : this(activityType, amount, atCutOff, bidReferenceNumber, cpnRt, price ?: 0, quantity ?: 0, series)
        }
    }
}
