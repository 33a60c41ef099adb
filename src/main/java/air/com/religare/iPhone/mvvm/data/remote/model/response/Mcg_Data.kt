/*
 * Every field is nullable but has no default, so callers must pass each one, even if null.
 */
package air.com.religare.iPhone.mvvm.data.remote.model.response

data class Mcg_Data(
    val status: String?,
    val message: String?,
    val data: List<DataEntry>?,
    val metadata: String?
)
