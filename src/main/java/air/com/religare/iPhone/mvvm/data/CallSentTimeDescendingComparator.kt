/*
 * Sorts EntryItem values by callsenttime in descending order by passing the second item to
 * compareValues first.
 */
package air.com.religare.iPhone.mvvm.data

import air.com.religare.iPhone.mvvm.data.remote.model.response.EntryItem

class CallSentTimeDescendingComparator : Comparator<EntryItem> {
    override fun compare(o1: EntryItem, o2: EntryItem): Int {
        return compareValues(o2.callsenttime, o1.callsenttime) // descending order
    }
}
