/*
 * Holds an order id that may be null; unlike OrderData, it is not Parcelable.
 */
package air.com.religare.iPhone.mvvm.data.remote.model.response

data class OrderDetails(
    val orderId: String?
)
