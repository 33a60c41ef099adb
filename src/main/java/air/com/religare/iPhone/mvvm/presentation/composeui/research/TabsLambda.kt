/*
 * Emits one Tab for each title, in list order. A tab is selected when its position equals
 * selectedTabIndex, and clicking a tab writes its position into that state.
 */
package air.com.religare.iPhone.mvvm.presentation.composeui.research

import air.com.religare.iPhone.mvvm.presentation.composeui.theme.MediumText
import androidx.compose.material.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class TabsLambda(private val tabTitles: MutableList<String>, private val selectedTabIndex: MutableState<Int>) {
    @Composable
    operator fun invoke() {
        // The remember keyed on the state and the index keeps each click lambda stable across
        // recompositions. For example, the second tab always sets the selection to 1.
        tabTitles.forEachIndexed { index, title ->
            Tab(
                selected = selectedTabIndex.value == index,
                onClick = remember(selectedTabIndex, index) {
                    { selectedTabIndex.value = index }
                },
                text = {
                    MediumText(title)
                }
            )
        }
    }
}
