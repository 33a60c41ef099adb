/*
 * Immutable Parcelable request holding an instrument name, expiry date and symbol, all as strings.
 */
package air.com.religare.iPhone.mvvm.data.remote.model.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GqOptionChainRequest(
    val instrumentName: String,
    val expiryDate: String,
    val symbol: String,
) : Parcelable
