/*
 * Every field defaults to an empty string or null, so it can be built without arguments.
 */
package air.com.religare.iPhone.mvvm.data.remote.model.response

data class McgDataResponse(
    val code: String = "",
    val data: Data? = null,
    val message: String = "",
    val status: String = ""
)
