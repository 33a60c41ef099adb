package air.com.religare.iPhone.cloudganga.login.model

/**
 * Status is non-null here, unlike BaseRestResponse, but mcg_data may be absent.
 */
data class LoginRegisterResponse(
    val mcg_data: Data?,
    val error: Any?,
    val status: Int
) {
    /**
     * In the nested payload, only totp_enabled among the flags may be null.
     */
    data class Data(
        val code: String?,
        val data: Data_2?,
        val message: String?,
        val status: String
    ) {
        // Nested payload; named apart from its containing class so that Java can name it.
        data class Data_2(
            val fingerprint_enabled: Boolean,
            val mpin_enabled: Boolean,
            val ptnType: String?,
            val register_token: String?,
            val totp_enabled: Boolean?



        )
    }

}
