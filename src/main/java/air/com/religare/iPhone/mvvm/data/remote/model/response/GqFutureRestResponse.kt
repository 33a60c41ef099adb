/*
 * Carries a total count, lists of future and option expiry entries and a common response block,
 * all parcelled by code that Parcelize generates.
 */
package air.com.religare.iPhone.mvvm.data.remote.model.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GqFutureRestResponse(
    val total: Int,
    val futureExpiryData: List<FutureExpiryData>,
    val optionExpiryData:List<OptionExpiryData>,
    val commonResponse: CommonResponse)
    : Parcelable
