/*
 * Holds one portfolio alert; each field defaults to an empty string.
 */
package air.com.religare.iPhone.cloudganga.notificationCenter.portfolioalerts

data class DataItem(
    val requestid: String = "",
    val message: String = "",
    val createdOn: String = ""
)
