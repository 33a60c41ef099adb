/*
 * Hides the given Material 3 bottom sheet when invoked from a coroutine.
 */
package air.com.religare.iPhone.mvvm.presentation.composeui.theme

import androidx.compose.material3.SheetState

internal class HideBottomSheetAction(
    private val bottomSheetState: SheetState
) {
    suspend operator fun invoke() {
        bottomSheetState.hide()
    }
}
