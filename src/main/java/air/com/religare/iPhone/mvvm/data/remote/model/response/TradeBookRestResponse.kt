package air.com.religare.iPhone.mvvm.data.remote.model.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Unlike the holding response, status is a String; code and metadata may be null.
 */
@Parcelize
data class TradeBookRestResponse(
    val status: String,
    val code: String?,
    val message: String,
    val data: List<TradeDataList>,
    val metadata: TradeMetadata?
) : Parcelable
