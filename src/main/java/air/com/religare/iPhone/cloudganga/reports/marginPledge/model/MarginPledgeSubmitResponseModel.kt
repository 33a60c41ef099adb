/*
 * Parcelable submit response that pairs a status string and signature string with the nested
 * `Data` request record.
 */
package air.com.religare.iPhone.cloudganga.reports.marginPledge.model

import android.annotation.SuppressLint
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@SuppressLint("ParcelCreator")
@Parcelize
data class MarginPledgeSubmitResponseModel(
val dSignString: String,
val `data`: Data,
val `status`: String
) : Parcelable
