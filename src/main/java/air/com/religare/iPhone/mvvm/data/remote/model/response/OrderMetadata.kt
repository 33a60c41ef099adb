/*
 * Groups four integer record counts, which OrderBookResponse can carry as its optional metadata.
 */
package air.com.religare.iPhone.mvvm.data.remote.model.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderMetadata(
    val total_records: Int,
    val all_records: Int,
    val completed_records: Int,
    val open_records: Int
) : Parcelable
