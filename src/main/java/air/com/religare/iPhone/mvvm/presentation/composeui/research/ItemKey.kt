/*
 * Builds each lazy-list item key by passing the index and the filteredKeys entry at that index to
 * itemKey.
 */
package air.com.religare.iPhone.mvvm.presentation.composeui.research

class ItemKey(val itemKey: (Int, String) -> Any, val filteredKeys: MutableList<String>) :
    Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        val key = filteredKeys[index]
        return itemKey(index, key)
    }

}
