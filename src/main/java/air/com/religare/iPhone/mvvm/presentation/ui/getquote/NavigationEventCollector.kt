/*
 * Moves the fragment's vpGetQuote pager to each emitted page index with a smooth-scroll animation.
 */
package air.com.religare.iPhone.mvvm.presentation.ui.getquote

import kotlinx.coroutines.flow.FlowCollector

internal class NavigationEventCollector(
    private val fragment: GetQuoteParentFragment
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        fragment.binding.vpGetQuote.setCurrentItem(value, true)
    }
}
