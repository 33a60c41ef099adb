/*
 * Draws one close-call filter label, white when the shared selectedStatus holder equals this row's
 * status and cancel gray otherwise. Reading selectedStatus.value during composition makes every
 * row sharing the holder recolour when the selection changes.
 */
package air.com.religare.iPhone.mvvm.presentation.composeui.theme

import air.com.religare.iPhone.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

class CloseCallRowItem(
    private val status: CloseCallStatus,
    private val selectedStatus: MutableState<CloseCallStatus>
) {
    @Composable
    operator fun invoke() {
        SmallText(
            text = status.label,
            color = if (selectedStatus.value == status)
                Color.White
            else
                colorResource(id = R.color.research_filter_cancel_gray),
            fontSize = dpiBasedTextSizeCategoryChip()
        )
    }
}
