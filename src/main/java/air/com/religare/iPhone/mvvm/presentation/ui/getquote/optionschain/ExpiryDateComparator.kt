/*
 * Turns each entry's key into epoch milliseconds with the shared SimpleDateFormat passed in, then
 * compares the results as text, so the order of a sorted expiry list depends on how that formatter
 * reads the keys.
 */
package air.com.religare.iPhone.mvvm.presentation.ui.getquote.optionschain

import air.com.religare.iPhone.mvvm.data.remote.model.response.OptionExpiryData

import java.text.SimpleDateFormat

/**
 * Comparator to sort expiry dates chronologically
 * Converts date strings to timestamps for comparison
 */
class ExpiryDateComparator(
    private val inputFormatter: SimpleDateFormat
) : Comparator<OptionExpiryData> {
    
    override fun compare(o1: OptionExpiryData, o2: OptionExpiryData): Int {
        // A key that cannot be parsed becomes an empty string, which sorts ahead of every
        // timestamp.
        val date1 = try {
            inputFormatter.parse(o1.key)?.time
        } catch (_: Exception) {
            ""
        }
        
        val date2 = try {
            inputFormatter.parse(o2.key)?.time
        } catch (_: Exception) {
            ""
        }
        
        // The string templates compare character by character; "1690000000000" sorts before
        // "1700000000000", as their numbers do when both have the same digit count.
        return compareValues("$date1", "$date2")
    }
}
