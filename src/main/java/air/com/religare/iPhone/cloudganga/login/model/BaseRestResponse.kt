/*
 * Models a REST reply with an untyped error, an optional McgData body and an Int status, all
 * nullable.
 */
package air.com.religare.iPhone.cloudganga.login.model

data class BaseRestResponse(
    val error: Any?,
    val mcg_data: McgData?,
    val status: Int?
) {
    /**
     * Its status is a String, unlike the outer Int status.
     */
    data class McgData(
        val code: String?,
        val message: String?,
        val status: String?,
        val data : String?
    )
}
