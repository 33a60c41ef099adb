/*
 * Suspends until the sheet finishes hiding, so it must be called from a coroutine.
 */
package air.com.religare.iPhone.mvvm.presentation.composeui.theme

import androidx.compose.material3.SheetState

private suspend fun hideResearchFollowUpSheet(bottomSheetState: SheetState) {
    bottomSheetState.hide()
}
