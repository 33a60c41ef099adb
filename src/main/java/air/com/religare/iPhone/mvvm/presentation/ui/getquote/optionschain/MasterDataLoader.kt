package air.com.religare.iPhone.mvvm.presentation.ui.getquote.optionschain

/**
 * Collects the master data flow and applies it to the UI via [MasterDataCollector].
 */
internal class MasterDataLoader(private val fragment: GQOptionChainFragment) {
    suspend fun load() {
        // Suspends until the master data flow completes.
        fragment.viewModel.masterData.collect(MasterDataCollector(fragment))
    }
}
