package air.com.religare.iPhone.mvvm.data.remote.model.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * code and metadata may be null.
 */
@Parcelize
data class OrderBookResponse(
    val status: String,
    val code: String?,
    val message: String,
    val data: List<OrderBookDataList>,
    val metadata: OrderMetadata?
) : Parcelable
