/*
 * Holds a user's mobile number and email, either of which may be null.
 */
package air.com.religare.iPhone.cloudganga.login.model

data class Result(
    val mobile: String? = null,
    val email: String? = null
)
