/*
 * Wraps one nullable list of EntryItem values under the entry property.
 */
package air.com.religare.iPhone.mvvm.data.remote.model.response

data class Entries(
    val entry: List<EntryItem>?
)
