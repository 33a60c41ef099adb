/*
 * Models a response envelope holding a code, a status flag, an optional update time and a nullable
 * list of DataItem entries.
 */
package air.com.religare.iPhone.mvvm.data.remote.model.response

import com.google.gson.annotations.SerializedName

/**
 * Because data has no default, there is no no-arg constructor. When Gson creates this object it
 * can skip these defaults, leaving absent fields as 0, false or null.
 */
data class PortfolioResponseModel(

    @SerializedName("code")
    val code: Int = 0,

    @SerializedName("data")
    val data: List<DataItem>?,

    @SerializedName("status")
    val status: Boolean = false,

    @SerializedName("lastUpdatedAt")
    val lastUpdatedAt: Long? = 0,
)
