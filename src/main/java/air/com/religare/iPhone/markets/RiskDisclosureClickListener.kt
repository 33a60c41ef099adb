/*
 * Forwards a click to MarketUtils.onRiskNextClicked, passing the clicked view and every value
 * supplied at construction. Because selectedIndex is an IntRef, the index it holds is shared with
 * the code that created the listener, and any change made through it is visible to both.
 */
package air.com.religare.iPhone.markets

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import kotlin.jvm.internal.Ref

class RiskDisclosureClickListener(
    @JvmField val selectedIndex: Ref.IntRef,
    @JvmField val tabs: List<*>,
    @JvmField val acceptButton: Button,
    @JvmField val rejectButton: Button,
    @JvmField val callback: MarketUtils.Companion.RiskDisclosureCallback,
    @JvmField val titleView: TextView,
    @JvmField val messageView: TextView,
    @JvmField val linkView: TextView,
    @JvmField val container: LinearLayout
) : View.OnClickListener {
    override fun onClick(view: View) {
        MarketUtils.onRiskNextClicked(
            selectedIndex,
            tabs,
            acceptButton,
            rejectButton,
            callback,
            titleView,
            messageView,
            linkView,
            container,
            view
        )
    }
}
