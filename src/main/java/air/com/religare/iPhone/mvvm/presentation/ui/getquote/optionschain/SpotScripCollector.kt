package air.com.religare.iPhone.mvvm.presentation.ui.getquote.optionschain

import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip
import kotlinx.coroutines.flow.FlowCollector

/** Collects underlying token feed scrip and updates the spot price (segments other than 1/3). */
internal class SpotScripCollector(private val fragment: GQOptionChainFragment) :
    FlowCollector<CgScrip?> {
    override suspend fun emit(value: CgScrip?) {
        // Null emissions are skipped, so the last shown spot price stays on screen.
        if (value != null) {
            fragment.updateSpotPrice(value.LTP)
        }
    }
}
