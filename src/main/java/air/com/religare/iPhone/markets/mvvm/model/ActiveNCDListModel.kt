/*
 * Holds a status flag and a list of offering records, each carrying its own list of series, as
 * nested Parcelable data classes so the whole tree can pass through an Intent or Bundle.
 */
package air.com.religare.iPhone.markets.mvvm.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel writing and the CREATOR from the constructor properties, so every
 * nested type in those properties, Data and Sery included, must itself be Parcelable.
 */
@Parcelize
data class ActiveNCDListModel(
    val data: List<Data>,
    val status: Boolean
) : Parcelable {
    @Parcelize
    data class Data(
        val _id: String,
        val appEndRange: Long,
        val appStartRange: Long,
        val apply: Boolean,
        val bidEndDateTime: String,
        val bidStartDateTime: String,
        val companyName: String,
        val createdTime: String,
        val cutOffPrice: Int,
        val effectiveYield: String,
        val faceValue: Int,
        val lotSize: Int,
        val minBidQty: Int,
        val minPrice: Int,
        val rating: List<String>,
        val series: List<Sery>,
        val symbol: String,
        val updatedTime: String,
        val updatedTimeInNano: Double,
        val CategoryInfo: String,
        val CategoryValue: String,
        val category: String,
        val uuid: String
    ) : Parcelable {
        /**
         * bidAmt is the only mutable field and defaults to "0" when omitted. As a constructor
         * property it is still written to the parcel and counted in equals and hashCode.
         */
        @Parcelize
        data class Sery(
            val couponRate: String?,
            val description: String?,
            val frequency: String,
            val seriesName: String,
            val tenure: Int,
            val yeildRate: String?,
            var bidAmt: String = "0"
        ) : Parcelable
    }
}
