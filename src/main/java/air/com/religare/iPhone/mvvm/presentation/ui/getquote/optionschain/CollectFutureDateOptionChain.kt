package air.com.religare.iPhone.mvvm.presentation.ui.getquote.optionschain

/**
 * Collects the future date option chain data flow
 */
suspend fun GQOptionChainFragment.collectFutureDateOptionChain() {
    // Suspends until the flow completes or the calling coroutine is cancelled.
    viewModel.futureDateOptionChain.collect(
        IndexComCurDataCollector(this)
    )
}
