/*
 * Holds a message, header title, label text and URL, any of which may be null.
 */
package air.com.religare.iPhone.cloudganga.login.model

data class CMSRulesResponse(
    val message: String?,
    val header_title: String?,
    val label_text : String?,
    val url : String?
)
