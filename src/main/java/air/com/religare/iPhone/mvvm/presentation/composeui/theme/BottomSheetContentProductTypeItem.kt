/*
 * Draws the "Product Type" heading row of a bottom sheet, with an info icon at its right end that
 * opens ProductInfoBottomSheet, which receives productTypeDefaultList. Whether that sheet is shown
 * lives in the shared MutableState passed in. Tapping the icon sets it to true and dismissing the
 * sheet sets it to false. Because the flag is read during composition, each change recomposes this
 * item to add or remove the sheet, and any other holder of the state can open or close it the same
 * way.
 */
package air.com.religare.iPhone.mvvm.presentation.composeui.theme

import air.com.religare.iPhone.R
import air.com.religare.iPhone.mvvm.data.remote.model.response.UIDataItem
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

class BottomSheetContentProductTypeItem(
    private val productTypeDefaultList: List<UIDataItem>,
    private val showProductInfoBottomSheetDelegate: MutableState<Boolean>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.height(25.dp))
            MediumSemiBoldText(
                text = "Product Type",
                modifier = Modifier,
                singleLine = true
            )

            // The weighted spacer takes all leftover width in the full-width row, which pushes the
            // icon row to the right edge.
            Spacer(modifier = Modifier.weight(1f))

            Row(
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.info_icon),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(start = 10.dp, top = 2.dp, end = 5.dp, bottom = 0.dp)
                        .clickable { showProductInfoBottomSheetDelegate.value = true }
                )

                // The sheet is composed inside the icon row only while the flag is true, so
                // closing it just drops it from composition.
                if (showProductInfoBottomSheetDelegate.value) {
                    ProductInfoBottomSheet(onDismiss = {
                        showProductInfoBottomSheetDelegate.value = false
                    }, researchCategory = productTypeDefaultList)
                }
            }
        }
        Spacer(modifier = Modifier.height(10.dp))
    }
}
