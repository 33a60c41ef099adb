/*
 * Draws the tab row's indicator under the selected tab, using a fixed 3 dp height and a fixed
 * color.
 */
package air.com.religare.iPhone.mvvm.presentation.composeui.research

import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class TabIndicatorLambda(private val selectedTabIndex: MutableState<Int>) {
    @Composable
    operator fun invoke(tabPositions: List<TabPosition>) {
        with(TabRowDefaults) {
            Indicator(
                modifier = Modifier.tabIndicatorOffset(
                    tabPositions[selectedTabIndex.value]
                ),
                height = 3.dp,
                color = Color(0xFF207C54)
            )
        }
    }
}
