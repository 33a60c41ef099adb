package air.com.religare.iPhone.mvvm.presentation.ui.getquote.optionschain

/**
 * Collects the derivative (futures) flow and applies it to the UI via [DerivativeDataCollector].
 */
internal class DerivativeDataLoader(private val fragment: GQOptionChainFragment) {
    suspend fun load() {
        // Suspends until the futures flow completes.
        fragment.viewModel.futureViewData.collect(DerivativeDataCollector(fragment))
    }
}
