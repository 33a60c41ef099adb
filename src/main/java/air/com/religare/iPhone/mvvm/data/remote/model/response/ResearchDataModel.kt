/*
 * Wraps one nullable entries object as the whole reply model.
 */
package air.com.religare.iPhone.mvvm.data.remote.model.response

data class ResearchDataModel(
    val entries: Entries?
)
