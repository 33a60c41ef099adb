/*
 * Gson fills this holder from a response object, giving each JSON key its own nullable
 * PortfolioItem list or SUM list under a renamed Kotlin property.
 */
package air.com.religare.iPhone.mvvm.data.remote.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a key missing from the JSON leaves its list null.
 */
data class DataItem(
    @SerializedName("EQ") val EQI: List<PortfolioItem>? = null,
    @SerializedName("DE") val DEI: List<PortfolioItem>? = null,
    @SerializedName("CU") val CUI: List<PortfolioItem>? = null,
    @SerializedName("CO") val COI: List<PortfolioItem>? = null,
    @SerializedName("MF") val MFI: List<PortfolioItem>? = null,
    @SerializedName("OVERVIEW") val OVERVIEWI: List<PortfolioItem>? = null,
    @SerializedName("SUM") val SUMI: List<SUM>? = null
)
