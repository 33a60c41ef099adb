/*
 * Plain token reply with string code, messages and data, plus an integer httpcode.
 */
package air.com.religare.iPhone.mvvm.data.remote.model.response

data class SSOTokenResponse(
    val code: String,
    val httpcode: Int,
    val messages: String,
    val data: String
)
