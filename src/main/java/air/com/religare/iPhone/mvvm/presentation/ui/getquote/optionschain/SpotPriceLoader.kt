package air.com.religare.iPhone.mvvm.presentation.ui.getquote.optionschain

/** Collects the spot price feed and applies it via [SpotDetailCollector] or [SpotScripCollector]. */
internal class SpotPriceLoader(private val fragment: GQOptionChainFragment) {
    suspend fun load() {
        // Segments 1 and 3 read feedData. Every other segment reads the underlying token feed.
        if (fragment.segmentId == 1 || fragment.segmentId == 3) {
            fragment.viewModel.feedData.collect(SpotDetailCollector(fragment))
        } else {
            fragment.viewModel.uTokenFeedData.collect(SpotScripCollector(fragment))
        }
    }
}
