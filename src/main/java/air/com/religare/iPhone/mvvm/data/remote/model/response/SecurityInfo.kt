/*
 * Parcelable exchange, token and symbol triple, with the token kept as a string.
 */
package air.com.religare.iPhone.mvvm.data.remote.model.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SecurityInfo(
    val exchange: String,
    val scrip_token: String,
    val symbol: String
) : Parcelable
