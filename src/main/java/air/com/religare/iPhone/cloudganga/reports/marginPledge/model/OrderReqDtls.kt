/*
 * Pairs an OrderDtls with its PledgeDtls so both travel together through one Parcel.
 */
package air.com.religare.iPhone.cloudganga.reports.marginPledge.model

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class OrderReqDtls(
    val orderDtls: OrderDtls,
   val pledgeDtls: PledgeDtls
):Parcelable
