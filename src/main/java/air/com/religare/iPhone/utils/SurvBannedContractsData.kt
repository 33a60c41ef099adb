/*
 * Plain model of a response that Gson fills from its JSON keys: a list of contract entries plus an
 * optional error string. @Parcelize generates the Parcelable code, so the object can travel in a
 * Bundle or Intent.
 */
package air.com.religare.iPhone.utils

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SurvBannedContractsData(
    @SerializedName("data")
    val `data`: List<Data>,
    @SerializedName("error")
    val error: String?
) : Parcelable {
    /**
     * One entry of the list, also parcelable, so the outer class can write it into a Parcel.
     */
    @Parcelize
    data class Data(
        @SerializedName("nManagerInstanceId")
        val nManagerInstanceId: Int,
        @SerializedName("nMarketSegmentId")
        val nMarketSegmentId: Int,
        @SerializedName("nOMSSequenceNumber")
        val nOMSSequenceNumber: String,
        @SerializedName("nTEnantId")
        val nTEnantId: Int,
        @SerializedName("nToken")
        val nToken: String,
        @SerializedName("sSymbol")
        val sSymbol: String
    ) : Parcelable
}
