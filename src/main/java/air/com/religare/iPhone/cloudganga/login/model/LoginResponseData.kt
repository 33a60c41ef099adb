/*
 * Holds the nested login reply as immutable data classes: an outer wrapper with an Int status and
 * an untyped error wraps an MCGData envelope, whose Data payload carries the access token, user
 * identity, enabled login methods, exchange lists and product types per exchange. Almost every
 * field is nullable, so callers must null-check at each level before reading.
 */
package air.com.religare.iPhone.cloudganga.login.model

data class LoginResponseData(
    val mcg_data: MCGData?,
    val error: Any?,
    val status: Int
) {
    /**
     * The envelope has its own String status and code, separate from the outer Int status; only
     * its status is non-null.
     */
    data class MCGData(
        val errors: String?,
        val code: String?,
        val data: Data?,
        val message: String?,
        val status: String
    ) {
        /**
         * Only the three Boolean flags here are non-nullable; every list, string and nested object
         * may be null.
         */
        data class Data(
            val access_token: String?,
            val bcastExchanges: List<String>?,
            val exchanges: List<String>?,
            val fingerprint_enabled: Boolean,
            val login_time: String?,
            val mpin_enabled: Boolean,
            val others: Others?,
            val product_types: List<String>?,
            val product_types_exchange: ProductTypesExchange?,
            val ptnType: String?,
            val totp_enabled: Boolean,
            val user_id: String?,
            val user_name: String?
        ) {
            /**
             * Field names keep the reply's key spelling, including the leading capitals.
             */
            data class Others(
                val CFT: String?,
                val POA: String?,
                val broadCastSocket: String?,
                val dervParticipantCode: String?,
                val edisForMTF: Boolean?,
                val groupCode: String?,
                val groupId: String?,
                val managerIP: String?,
                val messageSocket: String?,
                val nGTDDefault: Int?,
                val nGTDMaxDays: Int?,
                val newsCategories: String?,
                val ocToken: String?,
                val participantCode: String?,
                val passExpDays: String?,
                val sGTDConfigDetails: String?,
                val secondBroadCastSocket: List<String>?,
                val showJumpPriceBothLtpAndTriggerPrice: Boolean?,
                val tslAllowed: List<Any>?,
                val userCode: String?
            )

            /**
             * One nullable list of product type strings per exchange segment key.
             */
            data class ProductTypesExchange(
                val NSE_EQ: List<String>?,
                val BSE_EQ: List<String>?,
                val NSE_FO: List<String>?,
                val BSE_FO: List<String>?,
                val MCX_FO: List<String>?,
                val BSE_CUR: List<String>?,
                val MSE_CUR: List<String>?,
                val MSE_EQ: List<String>?,
                val MSE_FO: List<String>?,
                val NCDEX_FO: List<String>?,
                val NSE_CUR: List<String>?,
                val NSE_OTS: List<String>?
            )
        }
    }
}
