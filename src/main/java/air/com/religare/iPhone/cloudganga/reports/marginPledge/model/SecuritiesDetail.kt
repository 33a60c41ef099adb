/*
 * Holds the same six string fields as SecDtl, and @Parcelize generates its Parcelable code for
 * passing between Android components.
 */
package air.com.religare.iPhone.cloudganga.reports.marginPledge.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SecuritiesDetail(
    val isin: String,
    val isinNm: String,
    val lockInReasonCode: String,
    val lockInReleaseDate: String,
    val quantity: String,
    val seqNo: String
) : Parcelable
