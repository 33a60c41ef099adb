/*
 * Holds a nullable status, code, message and OrderDetails payload, so readers must handle any
 * field being null.
 */
package air.com.religare.iPhone.mvvm.data.remote.model.response

data class DataEntry(
    val status: String?,
    val code: String?,
    val message: String?,
    val data: OrderDetails?
)
