/*
 * Draws the uicat text of one research category chip in white, at the density-based chip size, and
 * compares its index with a shared nullable selected-chip index.
 */
package air.com.religare.iPhone.mvvm.presentation.composeui.theme

import air.com.religare.iPhone.mvvm.data.remote.model.response.ReasearchCatItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color

class ProductTypeEachRowItem(
    private val item: ReasearchCatItem,
    private val index: Int,
    selectedChipDelegate: MutableState<Int?>
) {
    private val selectedChipDelegate = selectedChipDelegate

    @Composable
    operator fun invoke() {
        // A delegated read of the holder during composition subscribes this chip, so changing the
        // shared index recomposes it. A null index never equals the non-null index.
        val selectedChip by selectedChipDelegate
        val text = item.uicat
        // The selection is read, but the chip text is always drawn white
        val isSelected = index == selectedChip
        SmallText(
            text = text,
            color = Color.White,
            fontSize = dpiBasedTextSizeCategoryChip()
        )
    }
}
