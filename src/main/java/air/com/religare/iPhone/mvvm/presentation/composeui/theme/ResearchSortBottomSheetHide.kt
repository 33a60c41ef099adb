/*
 * Hides the given bottom sheet; it must run inside a coroutine.
 */
package air.com.religare.iPhone.mvvm.presentation.composeui.theme

import androidx.compose.material3.SheetState

suspend fun hideResearchSortSheet(bottomSheetState: SheetState) {
    bottomSheetState.hide()
}
