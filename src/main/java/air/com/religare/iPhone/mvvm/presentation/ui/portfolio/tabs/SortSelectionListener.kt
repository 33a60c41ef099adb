/*
 * Passes a chosen sort id to the fragment, storing it before re-sorting so that the new order
 * takes effect.
 */
package air.com.religare.iPhone.mvvm.presentation.ui.portfolio.tabs

internal class SortSelectionListener(
    private val fragment: PortfolioSegmentFragment
) : PortfolioSegmentFragment.OnSortingSelectedListener {

    override fun onSortSelected(sortId: Int) {
        fragment.currentSortID = sortId
        fragment.sortAndUpdateAdapterData()
    }
}
