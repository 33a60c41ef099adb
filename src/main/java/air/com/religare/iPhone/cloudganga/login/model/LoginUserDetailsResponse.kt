/*
 * Wraps a login user-details reply: a numeric status, an untyped error and nested McgData, all
 * nullable.
 */
package air.com.religare.iPhone.cloudganga.login.model

data class LoginUserDetailsResponse(
    val error: Any? = null,
    val mcg_data: McgData? = null,
    val status: Int? = null
)
