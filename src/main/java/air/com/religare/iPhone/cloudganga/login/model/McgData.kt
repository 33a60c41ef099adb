/*
 * Pairs the contact Result with a Boolean status; both default to null.
 */
package air.com.religare.iPhone.cloudganga.login.model

data class McgData(
    val result: Result? = null,
    val status: Boolean? = null
)
