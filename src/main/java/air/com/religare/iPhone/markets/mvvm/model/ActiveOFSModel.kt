/*
 * Holds a status flag and a list of Result entries, shaped to match JSON keys through Gson's
 * SerializedName. Both levels are Parcelable through Parcelize, so the whole list can be passed
 * between Android components.
 */
package air.com.religare.iPhone.markets.mvvm.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ActiveOFSModel(val result : List<Result>, val status : Boolean) : Parcelable {

    @Parcelize
    data class Result(
        @SerializedName("Category") var category  : String,
        val CreateDate  : String,
        val CreditRating   : String,
        val Exchange  : String,
        @SerializedName("Token") val token : Int,
        @SerializedName("FloorPrice") val floorPrice : Double,
        val OfferEndDate  : String,
        val OfferSize  : Int,
        val OfferStartDate   : String,
        @SerializedName("Series") val series : String,
        @SerializedName("Symbol") val symbol : String,
        val UpdateDate : String,
        @SerializedName("EX") var ex : String = "0",
        val GON : String = "0",
        @SerializedName("CON") val con : String = "0",
        @SerializedName("OP") val op : Double = 0.0,
        @SerializedName("HighPriceRange") val highPriceRange : Double = 0.0,
        @SerializedName("Qty") val qty : Int,
        @SerializedName("PriceTick") val priceTick  : Int
        ) : Parcelable

    public fun setDecimalPoints(number : Double) : Unit {
        var decimalPointFormat : String = "%.2f"
        var formattedNumber = String.format(decimalPointFormat, number)
    }

}
