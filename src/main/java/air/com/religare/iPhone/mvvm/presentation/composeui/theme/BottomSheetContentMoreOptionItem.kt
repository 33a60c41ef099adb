/*
 * Draws the more-options block of the research filter sheet. It shows a legend row with a filled
 * green swatch labelled Selected and a gray-outlined swatch labelled More Options available, then
 * the selectable non-default categories, a divider and a small bottom gap. Selection lives in the
 * caller's selectedResearchCategory holder. This item passes that holder to
 * ProductTypeMoreOptionLayout and replaces its value with each list the layout hands to the
 * callback.
 */
package air.com.religare.iPhone.mvvm.presentation.composeui.theme

import air.com.religare.iPhone.R
import air.com.religare.iPhone.mvvm.data.remote.model.response.ReasearchCatItem
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

/**
 * researchCategory is the full category list and is filtered below to entries whose defaultMap is
 * false. An empty or all-default list sends an empty list to the layout, while the legend row
 * still draws.
 */
class BottomSheetContentMoreOptionItem(
    private val researchCategory: List<ReasearchCatItem>,
    private val selectedResearchCategory: MutableState<List<ReasearchCatItem>>,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) { // 'item' is the LazyItemScope
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A zero-width spacer 25dp tall sets the row's minimum height, so the 10dp swatches
            // and labels are centred vertically within at least 25dp.
            Spacer(modifier = Modifier.height(25.dp))
            // Filled swatch: background and border share the same green, so it reads as a solid
            // 10dp square with corners rounded at 30 percent, matching the Selected label.
            Box(
                modifier = Modifier
                    .padding(end = 5.dp)
                    .size(10.dp)
                    .background(
                        colorResource(id = R.color.research_filter_green),
                        shape = RoundedCornerShape(30)
                    )
                    .border(
                        width = 1.dp,
                        color = colorResource(id = R.color.research_filter_green),
                        shape = RoundedCornerShape(30)
                    )
            )
            SmallText(
                text = "Selected",
                modifier = Modifier
                    .padding(end = 15.dp, bottom = 1.dp)
                    .padding(end = 0.dp)
                    .padding(horizontal = 0.dp, vertical = 0.dp),
                color = colorResource(id = R.color.research_indicator_gray),
                fontSize = dpiBasedTextSizeCategoryChip(),
            )
            // Outline-only swatch: there is no background, just a 1dp gray border on the same
            // rounded 10dp square, keyed to the More Options label.
            Box(
                modifier = Modifier
                    .padding(end = 5.dp)
                    .size(10.dp).border(
                        width = 1.dp,
                        color = Color.Gray,
                        shape = RoundedCornerShape(30)
                    )
            )
            SmallText(
                text = "More Options available",
                modifier = Modifier.padding(bottom = 1.dp),
                color = colorResource(id = R.color.research_indicator_gray),
                fontSize = dpiBasedTextSizeCategoryChip(),
            )
        }

        // Only the categories that are not part of the default map are offered as more options
        ProductTypeMoreOptionLayout(
            researchCategory.filter { !it.defaultMap },
            selectedResearchCategory,
            { newSelection ->
                selectedResearchCategory.value = newSelection
            }
        )
        // The divider and the 5dp spacer close the block beneath the options layout.
        Divider(
            color = colorResource(id = R.color.light_gray)
        )
        Spacer(modifier = Modifier.height(5.dp))


    }
}
