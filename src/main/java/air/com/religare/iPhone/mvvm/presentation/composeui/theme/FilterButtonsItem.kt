/*
 * Inside a lazy list item, draws a horizontal divider with 10 dp of space above and below it,
 * followed by the cancel and apply filter buttons.
 */
package air.com.religare.iPhone.mvvm.presentation.composeui.theme

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.FilterButtonsItem(
    onCancelBtnClick: () -> Unit,
    onApplyBtnClick: (Int) -> Unit,
    finalSortDataPassed: MutableState<Int>,
) {
    Box(
        modifier = Modifier.padding(start = 0.dp, top = 10.dp, end = 0.dp, bottom = 10.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Divider()
    }
    // The buttons get the state's plain Int value, not the state itself; reading it here makes
    // this item recompose when the state changes.
    FilterButtonsWithSortDivider(
        onCancelBtnClick,
        onApplyBtnClick,
        finalSortDataPassed.value
    )
}
