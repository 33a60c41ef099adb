/*
 * Holds a single string field and, unlike the other request classes here, is not Parcelable.
 */
package air.com.religare.iPhone.mvvm.data.remote.model.request

data class SSOTokenRequest(
    val data: String
)
