package air.com.religare.iPhone.markets.mvvm.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize builds the parcel code from constructor properties, so Result must stay Parcelable.
 */
@Parcelize
data class ActiveOFSModel(val result : List<Result>, val status : Boolean) : Parcelable {

    /**
     * EX, GON, CON, OP and HighPriceRange default to zero, so callers may omit them.
     */
    @Parcelize
    data class Result(
        var Category  : String,
        val CreateDate  : String,
        val CreditRating   : String,
        val Exchange  : String,
        val Token : Int,
        val FloorPrice : Double,
        val OfferEndDate  : String,
        val OfferSize  : Int,
        val OfferStartDate   : String,
        val Series : String,
        val Symbol : String,
        val UpdateDate : String,
        var EX : String = "0",
        val GON : String = "0",
        val CON : String = "0",
        val OP : Double = 0.0,
        val HighPriceRange : Double = 0.0,
        val Qty : Int,
        val PriceTick  : Int
        ) : Parcelable

    public fun setDecimalPoints(number : Double) : Unit {
        var decimalPointFormat : String = "%.2f"
        // Default locale applies: 3.14159 gives "3.14" or "3,14".
        var formattedNumber = String.format(decimalPointFormat, number)
    }

}
