/*
 * Shows a modal bottom sheet that lists research product categories, each with a coloured dot, its
 * name and its description. ProductInfoBottomSheet holds the sheet state and a coroutine scope,
 * and puts ProductInfoHeader in the drag-handle slot with a divider below it. The close icon
 * animates the sheet hidden before calling the caller's onDismiss, while a swipe or an outside tap
 * calls onDismiss directly. ProductInfoContent gets the same list and lays it out. The local open
 * flag starts true and is not changed here, so removing the sheet after onDismiss is up to the
 * caller.
 */
package air.com.religare.iPhone.mvvm.presentation.composeui.theme

import air.com.religare.iPhone.R
import air.com.religare.iPhone.mvvm.data.remote.model.response.UIDataItem
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

@Composable
@Preview
fun  PreviewInfoScreen(){
    // An empty list renders only the header and divider, with no category rows.
    var show = true;
    var list = ArrayList<UIDataItem>()
    ProductInfoBottomSheet(onDismiss = {show= false},researchCategory= list ,)
}

@Composable
fun ProductInfoBottomSheet(
    onDismiss: () -> Unit,
    researchCategory:List<UIDataItem>,
) {
    var open = remember { mutableStateOf(true) }
    val scope = rememberCoroutineScope()

    // With partial expansion skipped, the sheet opens straight to full height instead of stopping
    // at a half-height state.
    val skipPartiallyExpanded:Boolean = true
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = skipPartiallyExpanded)

    if (open.value) {
        // Top padding equal to the system bar inset keeps the fully expanded sheet below the
        // status bar.
        ModalBottomSheet(
            onDismissRequest = { onDismiss() },
            modifier = Modifier.padding(
                top = WindowInsets.systemBars.asPaddingValues().calculateTopPadding()
            ),
            sheetState = sheetState,
            dragHandle = {
                Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                    // The header replaces the default drag handle, so the title and close icon sit
                    // above the scrolling content.
                    ProductInfoHeader(
                        onHideButtonClick = {
                            // Animate the sheet away first, then report the dismissal once it is hidden
                            scope.launch { sheetState.hide() }.invokeOnCompletion {
                                // invokeOnCompletion also runs when hide() is cancelled, for
                                // example by a drag during the animation, so this check reports
                                // dismissal only if the sheet really ended hidden.
                                if (!sheetState.isVisible) {
                                    onDismiss()
                                }
                            }
                        }
                    )
                    Box(modifier = Modifier.padding(start = 15.dp,end=15.dp), contentAlignment = Alignment.TopStart) {
                        Divider(color = colorResource(
                            id =
                            R.color.light_gray
                        ))                    }

                }
            },
        ) {
            ProductInfoContent(researchCategory)

        }
    }
}
@Composable
fun ProductInfoContent(researchCategory:List<UIDataItem>) {

    LazyColumn(modifier = Modifier, contentPadding = PaddingValues(15.dp)) {
        // Every category goes into one lazy item, so the whole list is composed together rather
        // than row by row.
        item {
            Column(modifier = Modifier) {
                // Each row's dot colour is computed from the item name by
                // ComposeUtil.generateLightColorFromString.
                researchCategory.forEach{item ->
                    val lightColor=ComposeUtil.generateLightColorFromString(item.name);
                    Row (verticalAlignment = Alignment.CenterVertically){
                        // RoundedCornerShape(50) gives each corner a radius of 50 percent, so the
                        // 10dp square is drawn as a 10dp circle.
                        Box (modifier = Modifier
                            .padding(end=5.dp)
                            .size(10.dp)
                            .background(
                                lightColor,
                                RoundedCornerShape(50),
                            )
                            .border(
                                width = 1.dp,
                                color = lightColor,
                                shape = RoundedCornerShape(50),
                            ))
                        MediumText(item.name, Modifier, color = Color.DarkGray)
                    }
                    // A 5dp gap separates name from description, and a 10dp gap separates one
                    // category from the next.
                    Spacer(modifier = Modifier.height(5.dp))
                    MediumText(item.description, Modifier, fontSize=dimenSp(R.dimen.dimen_researchValue_textSize), color = Color.Gray)
                    Spacer(modifier = Modifier.height(10.dp))

                }
            }
        }
    }
}

@Composable
fun ProductInfoHeader(onHideButtonClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(15.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        LargeText("Product Types")
        // The weighted spacer takes all leftover width, pushing the close icon to the right edge.
        Spacer(modifier = Modifier.weight(1f))
        // The clickable Box is the tap target for the icon, and the "Close" content description is
        // what accessibility services read for it.
        Box(modifier = Modifier.clickable (onClick={onHideButtonClick()})){
            Image(
                painter = painterResource(id = R.drawable.close_icon),
                contentDescription = "Close",
            )}
    }
}
