/*
 * Suspends while collecting the view model's navigationEvent flow, sending each page index to one
 * NavigationEventCollector.
 */
package air.com.religare.iPhone.mvvm.presentation.ui.getquote

internal class NavigationEventObserver(
    private val fragment: GetQuoteParentFragment
) {
    suspend fun observe() {
        fragment.viewModel.navigationEvent.collect(
            NavigationEventCollector(fragment)
        )
    }
}
