/*
 * Gson fills this portfolio transaction reply by its SerializedName keys; data is nullable, so
 * callers must check it before use.
 */
package air.com.religare.iPhone.mvvm.data.remote.model.response

import com.google.gson.annotations.SerializedName

data class PortfolioTransactionDataResponse(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("data")
    val `data`: List<TransactionData>?,
    @SerializedName("status")
    val status: Boolean = false,
    @SerializedName("ecode")
    val ecode: String = ""
)
