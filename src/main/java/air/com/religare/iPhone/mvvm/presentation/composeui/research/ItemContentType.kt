/*
 * Gives every list index the content type null, so all rows share one type.
 */
package air.com.religare.iPhone.mvvm.presentation.composeui.research

class ItemContentType(private val filteredKeys: MutableList<String>): Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // An index outside filteredKeys throws here.
        val key = filteredKeys[index]
        return null
    }
}
