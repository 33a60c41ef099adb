/*
 * Carries one record count as an immutable Parcelable value.
 */
package air.com.religare.iPhone.mvvm.data.remote.model.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TradeMetadata(
    val total_records: Int
) : Parcelable
