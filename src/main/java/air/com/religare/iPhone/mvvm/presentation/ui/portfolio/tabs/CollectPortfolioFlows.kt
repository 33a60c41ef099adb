package air.com.religare.iPhone.mvvm.presentation.ui.portfolio.tabs

import air.com.religare.iPhone.mvvm.data.local.model.PortfolioCacheData

/**
 * The segment's portfolio rows as the view model emits them: parsed into the list the screen
 * shows. Collected while the view is started.
 */
internal suspend fun collectPortfolioFlowsOne(fragment: PortfolioSegmentFragment) {
    fragment.observePortfolioSegmentData()
}

/**
 * The earlier year's portfolio, fetched when the user picks another year: once it is in, the
 * segment's data is asked for again. Collected while the fragment is started.
 */
internal suspend fun collectPortfolioFlowsTwo(fragment: PortfolioSegmentFragment) {
    fragment.observeOldPortfolioData()
}

/**
 * Parses the cached segment rows off the main thread into the fragment's list, then updates its
 * adapter.
 */
internal suspend fun PortfolioCacheData.loadParsedPortfolioData(fragment: PortfolioSegmentFragment) {
    fragment.parseSegmentDataInBackground(this)
}
