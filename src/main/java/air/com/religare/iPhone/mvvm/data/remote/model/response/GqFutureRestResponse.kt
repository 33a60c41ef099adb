package air.com.religare.iPhone.mvvm.data.remote.model.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Either expiry list may be null, which is distinct from empty, so callers must check for null.
 */
@Parcelize
data class GqFutureRestResponse(
    val total: Int,
    val futureExpiryData: List<FutureExpiryData>?,
    val optionExpiryData:List<OptionExpiryData>?,
    val commonResponse: CommonResponse)
    : Parcelable
