/*
 * Parcelable value bundling one order with its list of SecDtl entries.
 */
package air.com.religare.iPhone.cloudganga.reports.marginPledge.model

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcel code, so the missing-CREATOR lint warning is suppressed.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class OrderDtls(
    val brokerOrderNo: Long,
    val exchangeCd: String,
    val numOfSecurities: Int,
    val secDtls: List<SecDtl>,
    val segment: String

):Parcelable
