/*
 * Parcelable record of one margin pledge request, carrying the nested order details. It is held
 * inside the submit response. Only `_id` may be null. `OrderReqDtls` must be a type that Parcelize
 * can write.
 */
package air.com.religare.iPhone.cloudganga.reports.marginPledge.model

import android.annotation.SuppressLint
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@SuppressLint("ParcelCreator")
@Parcelize
data class Data(
    val OCINTERIP: String,
    val _id: String?,
    val channel: String,
    val dematId: String,
    val digitalSignature: String,
    val failUrl: String,
    val groupId: String,
    val orderReqDtls: OrderReqDtls,
    val postUrl: String,
    val processedTime: String,
    val requestReference: Long,
    val requestTime: String,
    val requestor: String,
    val requestorId: String,
    val sessionId: String,
    val successUrl: String,
    val transactionType: String,
    val userId: String
) : Parcelable
