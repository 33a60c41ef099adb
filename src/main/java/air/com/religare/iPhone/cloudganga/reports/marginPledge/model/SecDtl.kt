/*
 * Holds one security's details, all kept as strings, as a Parcelable value.
 */
package air.com.religare.iPhone.cloudganga.reports.marginPledge.model

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class SecDtl(
    val isin: String,
    val isinNm: String,
    val lockInReasonCode: String,
    val lockInReleaseDate: String,
    val quantity: String,
    val seqNo: String
) : Parcelable
