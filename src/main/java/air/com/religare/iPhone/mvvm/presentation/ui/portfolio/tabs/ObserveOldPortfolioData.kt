/*
 * Reacts to each old-portfolio result: success requests segment-wise data, loading or queued
 * states show progress, and an error or a null result shows the empty state.
 */
package air.com.religare.iPhone.mvvm.presentation.ui.portfolio.tabs

import air.com.religare.iPhone.mvvm.data.remote.model.RestAPIResult

import kotlinx.coroutines.flow.collectLatest

internal suspend fun PortfolioSegmentFragment.observeOldPortfolioData() {
    viewModel.oldPortfolioData.collectLatest { result ->
        when (result) {
            is RestAPIResult.Success -> {
                // The request is skipped while the fragment is detached or hidden, so an
                // off-screen tab does not fetch data.
                if (isAdded && isVisible) {
                    viewModel.getSegmentWiseData(selectedYear, userId, selectedSegment)
                }
            }

            RestAPIResult.Loading, RestAPIResult.InPortfolioQueue -> {
                showProgress()
            }

            is RestAPIResult.Error, null -> {
                if (isAdded && isVisible) {
                    showNoData()
                }
            }
        }
    }
}
