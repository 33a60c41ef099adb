/*
 * Gson serializes the order list under the JSON key bulkOrders.
 */
package air.com.religare.iPhone.cloudganga.placeOrder

import com.google.gson.annotations.SerializedName

data class BulkOrderRequest(
    @SerializedName("bulkOrders")
    val bulkOrders: List<PlaceOrderModel>
)
