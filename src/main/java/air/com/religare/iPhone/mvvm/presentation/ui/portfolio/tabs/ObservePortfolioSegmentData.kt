/*
 * Collects segment data from the view model and, while the fragment is attached, passes each
 * non-null snapshot to parseAndUpdateData.
 */
package air.com.religare.iPhone.mvvm.presentation.ui.portfolio.tabs

import air.com.religare.iPhone.utils.CgUtils

internal suspend fun PortfolioSegmentFragment.observePortfolioSegmentData() {
    viewModel.portfolioSegmentData.collect { portfolioData ->
        if (isAdded) {
            CgUtils.showLog(TAG, "portfolioSegmentData $selectedSegment")
            // Heavy parsing on background thread
            portfolioData?.let {

                // Both lists are emptied first so that rows from an earlier snapshot are not kept.
                portfolioList.clear()
                filteredList.clear()

                parseAndUpdateData(it)
            }
        }
    }
}
