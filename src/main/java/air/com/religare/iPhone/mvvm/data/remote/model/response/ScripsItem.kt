/*
 * Every field defaults to zero or null, so a no-argument constructor exists.
 */
package air.com.religare.iPhone.mvvm.data.remote.model.response

data class ScripsItem(
    val nToken: Int = 0,
    val nMarketSegmentId: Int = 0,
    val nSequenceNo: Int = 0,
    val sSettings: String? = null
)
