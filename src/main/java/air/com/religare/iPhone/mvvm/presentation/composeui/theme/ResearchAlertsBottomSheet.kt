package air.com.religare.iPhone.mvvm.presentation.composeui.theme

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
private suspend fun hideResearchFollowUpSheet(sheetState: SheetState) {
    // Suspends until the hide animation ends, so call it from a coroutine and act on the sheet
    // afterwards.
    sheetState.hide()
}
