/*
 * Holds the fields of a login request, including credentials, a second authentication factor and
 * device details; only source, UDID and DeviceID have defaults.
 */
package air.com.religare.iPhone.cloudganga.login.model

data class LoginRequestData(
    val user_id: String,
    val login_type: String,
    val password: String,
    val second_auth_type: String,
    val second_auth: String,
    val source: String = "MOBILEAPI",
    val UDID: String = "",
    val build_version: String,
    val version: String,
    val iosversion: String,
    val DeviceID: String = "",
    val device_info: String,
    val api_key: String,
    val DevicePlatform: String,
)
