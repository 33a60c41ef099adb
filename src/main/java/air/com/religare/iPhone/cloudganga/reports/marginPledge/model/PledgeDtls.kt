/*
 * Parcelable set of string identifiers for the pledgor and pledgee sides of a pledge, carried
 * inside OrderReqDtls.
 */
package air.com.religare.iPhone.cloudganga.reports.marginPledge.model

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every field is a plain String, so no format or emptiness checks happen here.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class PledgeDtls(
    val cmId: String,
    val execDt: String,
    val pledgeeClientId: String,
    val pledgeeDpId: String,
    val pledgorClientId: String,
    val pledgorDpId: String,
    val pledgorUCC: String,
    val tmId: String

):Parcelable
