/*
 * Suspends while collecting the view model's masterData flow, passing each value to one
 * MasterDataCollector.
 */
package air.com.religare.iPhone.mvvm.presentation.ui.getquote

internal class MasterDataObserver(
    private val fragment: GetQuoteParentFragment
) {
    suspend fun observe() {
        fragment.viewModel.masterData.collect(
            MasterDataCollector(fragment)
        )
    }
}
