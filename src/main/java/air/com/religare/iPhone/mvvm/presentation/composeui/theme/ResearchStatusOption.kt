/*
 * Renders one status label in small text, colored white when it equals the shared selected status
 * and gray otherwise.
 */
package air.com.religare.iPhone.mvvm.presentation.composeui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

import air.com.religare.iPhone.R

internal class ResearchStatusOption(
    private val selectedStatus: MutableState<String>,
    private val status: String
) {
    @Composable
    operator fun invoke() {
        val fontSize = dpiBasedTextSizeCategoryChip()
        // Reading selectedStatus.value here makes the label recompose when the shared selection
        // changes, so setting it to this exact string turns the text white.
        SmallText(
            text = status,
            color = if (selectedStatus.value == status)
                Color.White else colorResource(id = R.color.research_filter_cancel_gray),
            fontSize = fontSize
        )
    }
}
