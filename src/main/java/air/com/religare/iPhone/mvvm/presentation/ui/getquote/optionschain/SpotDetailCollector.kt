/*
 * Passes the last traded price of each non-null scrip detail from the feed to updateSpotPrice;
 * null emissions are skipped.
 */
package air.com.religare.iPhone.mvvm.presentation.ui.getquote.optionschain

import air.com.religare.iPhone.cloudganga.getquote.CgScripDetail
import kotlinx.coroutines.flow.FlowCollector

/** Collects feed detail and updates the spot price (segment 1/3). */
internal class SpotDetailCollector(private val fragment: GQOptionChainFragment) :
    FlowCollector<CgScripDetail?> {
    override suspend fun emit(value: CgScripDetail?) {
        if (value != null) {
            fragment.updateSpotPrice(value.LTP)
        }
    }
}
