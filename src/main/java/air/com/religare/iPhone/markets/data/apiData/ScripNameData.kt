/*
 * Wraps a status flag and entries of three nullable strings.
 */
package air.com.religare.iPhone.markets.data.apiData

data class ScripNameData(
    val data: List<Data>,
    val status: Boolean
) {
    data class Data(
        val segtoken: String?,
        val DE: String?,
        val SY: String?
    )
}
