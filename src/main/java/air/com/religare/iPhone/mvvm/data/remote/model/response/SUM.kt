/*
 * Immutable response record of strings, doubles and an int, compared by value.
 */
package air.com.religare.iPhone.mvvm.data.remote.model.response

data class SUM(
    val EX: String,
    val AP: Double,
    val AI: Double,
    val RG: Double,
    val RGP: Double,
    val TC: Double,
    val ORD: Int,
    val KEY: String
)
