/*
 * Data-binding adapters that fill TextViews for NCD rows: a timestamp becomes day, short month and
 * year, and a rating list becomes one line each.
 */
package air.com.religare.iPhone.markets.ncd

import android.widget.TextView
import androidx.databinding.BindingAdapter
import java.text.SimpleDateFormat
import java.util.Locale

class NCDViewBinding {
    companion object {
        @JvmStatic
        @BindingAdapter("bind:setNCDDate")
        fun setNCDDate(textView: TextView, strDate: String?) {
            try {
                val oldFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SS'Z'", Locale.US)
                val newFormat = SimpleDateFormat("dd MMM yyyy", Locale.US)
                if (strDate != null) {
                    // The 'Z' is matched literally, so both formats use the default time zone;
                    // unmatched text throws, is printed and leaves the previous text.
                    val date = oldFormat.parse(strDate)
                    val formattedDate = newFormat.format(date)
                    textView.text = formattedDate
                } else {
                    textView.text = ""
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        @JvmStatic
        @BindingAdapter("bind:setNCDRating")
        fun setNCDRating(textView: TextView, strAggRating: List<String>?) {
            var strRating = ""
            try {
                if (strAggRating != null) {
                    for (rating in strAggRating) {
                        // Each rating is followed by a newline, so ["AA", "A+"] shows as two lines
                        // with a trailing break; an empty list shows nothing.
                        strRating += rating + "\n"
                    }
                    textView.text = strRating
                } else {
                    textView.text = ""
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }
}
