/*
 * Holds one option expiry entry as a key and value string pair.
 */
package air.com.religare.iPhone.mvvm.data.remote.model.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OptionExpiryData(
    val key: String,
    val value: String
) : Parcelable
