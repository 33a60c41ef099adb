/*
 * Parcelable request whose fields, except the Int exchangeAllowed, can be reassigned after
 * construction.
 */
package air.com.religare.iPhone.mvvm.data.remote.model.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GetStockViewRequest(
    var sUserId: String,
    var groupId: String,
    val exchangeAllowed: Int,
    var isin: String,
    var mode: String
) : Parcelable
