/*
 * Collects otherTokenData with collectLatest, which cancels the block for an older value when a
 * newer one arrives. Every value goes to the handle method of the same OtherSegmentTokenHandler
 * instance.
 */
package air.com.religare.iPhone.mvvm.presentation.ui.getquote

import kotlinx.coroutines.flow.collectLatest

internal class OtherTokenObserver(
    private val fragment: GetQuoteParentFragment
) {

    suspend fun observe() {

        fragment.viewModel.otherTokenData
            .collectLatest(
                OtherSegmentTokenHandler(fragment)::handle
            )
    }
}
