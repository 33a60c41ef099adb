package air.com.religare.iPhone.mvvm.presentation.ui.getquote.optionschain

/**
 * Collects the option chain flow and applies it to the UI via [OptionChainCollector].
 */
internal class OptionChainDataLoader(private val fragment: GQOptionChainFragment) {
    suspend fun load() {
        // Suspends for as long as the flow emits, so it needs its own coroutine.
        fragment.viewModel.optionChainData.collect(OptionChainCollector(fragment))
    }
}
