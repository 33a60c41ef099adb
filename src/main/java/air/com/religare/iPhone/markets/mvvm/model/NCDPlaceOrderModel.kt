package air.com.religare.iPhone.markets.mvvm.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An NCD bid, new or cancelled, as ApiService.placeNCDOrder sends it: Gson writes the fields under
 * these names and leaves out the unset ones. It travels to the confirmation sheet as a Parcelable.
 */
@Parcelize
data class NCDPlaceOrderModel(
    var appStartRange: String? = null,
    var appEndRange: String? = null,
    var userId: String? = null,
    var bidEndDateTime: String? = null,
    var request: Request? = null
) : Parcelable {

    @Parcelize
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
        var depository: String? = null
    ) : Parcelable {

        /**
         * One series of the bid; activityType is "new" or "cancel".
         */
        @Parcelize
        data class Bid(
            var activityType: String? = null,
            var amount: Double? = null,
            var atCutOff: Boolean = false,
            var bidReferenceNumber: Long = 0L,
            var cpnRt: String? = null,
            var price: Int = 0,
            var quantity: Int = 0,
            var series: String? = null
        ) : Parcelable {
            /** A cancellation copies an order-book bid, whose price and quantity may be absent. */
            constructor(
                activityType: String?, amount: Double?, atCutOff: Boolean, bidReferenceNumber: Long,
                cpnRt: String?, price: Int?, quantity: Int?, series: String?
            ) : this(activityType, amount, atCutOff, bidReferenceNumber, cpnRt, price ?: 0, quantity ?: 0, series)
        }
    }
}
