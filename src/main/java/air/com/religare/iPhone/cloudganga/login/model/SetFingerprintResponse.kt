package air.com.religare.iPhone.cloudganga.login.model

/**
 * Answer to switching fingerprint login on or off: mcg_data.status tells whether the server saved
 * the change, and its message says why not.
 */
data class SetFingerprintResponse(
    val error: Any?,
    val mcg_data: McgData,
    val status: Int?
) {
    data class McgData(
        val status: Boolean,
        val message: String?
    )
}
