/*
 * Draws one category section of a bottom sheet list. It shows a gray marker and a "Default"
 * caption, then the categories flagged as default laid out by ProductTypeLayout, and ends with a
 * divider and a small gap. The full category list is fixed when the object is built. Each
 * invocation filters that list again, so the shown subset always matches the list the instance was
 * built with.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

class BottomSheetContentCategoryItem(
    private val researchCategory: List<ReasearchCatItem>,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A 10 dp square with 30 percent rounded corners, filled and bordered in gray, serves
            // as the marker before the caption, and the 5 dp end padding keeps it off the text.
            Box(
                modifier = Modifier
                    .padding(end = 5.dp)
                    .size(10.dp)
                    .background(color = Color.Gray, shape = RoundedCornerShape(30))
                    .border(
                        width = 1.dp,
                        color = Color.Gray,
                        shape = RoundedCornerShape(30)
                    )
            )

            SmallText(
                text = "Default", modifier = Modifier.padding(bottom = 1.dp),
                color = colorResource(id = R.color.research_indicator_gray),
                fontSize = dpiBasedTextSizeCategoryChip()
            )
        }

        // Only items whose defaultMap is true are kept, in their original order. If three items
        // are passed and only the second is flagged, ProductTypeLayout gets one item, and an empty
        // input gives it an empty list.
        val defaultList = arrayListOf<ReasearchCatItem>()
        researchCategory.forEach {
            if (it.defaultMap) defaultList.add(it)

        }
        ProductTypeLayout(productTypeList = defaultList)

        Divider(color = colorResource(id = R.color.light_gray))

        Spacer(modifier = Modifier.height(5.dp))
    }
}
