/*
 * Draws one more-option category's uicat text, white when selected and cancel gray otherwise.
 * Unlike the close-call row, selection arrives as a plain Boolean fixed at construction. The
 * colour therefore changes only when the caller builds a new instance with a different flag.
 */
package air.com.religare.iPhone.mvvm.presentation.composeui.theme

import air.com.religare.iPhone.R
import air.com.religare.iPhone.mvvm.data.remote.model.response.ReasearchCatItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

class ProductTypeMoreOptionRowItem(
    private val item: ReasearchCatItem,
    private val isSelected: Boolean
) {

    @Composable
    operator fun invoke() {
        val text = item.uicat
        SmallText(
            text = text,
            color = if (isSelected)
                Color.White
            else
                colorResource(id = R.color.research_filter_cancel_gray),
            fontSize = dpiBasedTextSizeCategoryChip()
        )
    }
}
