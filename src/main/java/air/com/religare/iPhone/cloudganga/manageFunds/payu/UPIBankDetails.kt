/*
 * Models a response with a nullable code and an untyped message, plus a nested record of one
 * client bank account's fields.
 */
package air.com.religare.iPhone.cloudganga.manageFunds.payu

data class UPIBankDetails(
    val responseCode: String?,
    val responseMessage: Any
) {

    data class ResponseMessage(
        val bankAccountNumber: String?,
        val bankAccountType: String?,
        val bankCode: String?,
        val bankName: String?,
        val cifscCode: String?,
        val clientCode: String?,
        val clientStatus: String?,
        val cmicrBankCode: String?
    )

}
