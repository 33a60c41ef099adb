/*
 * Renders a "High-Low" caption centered in all the space it is given. The caption is white when
 * the shared selection state holds the expected-return descending sort value, and gray for any
 * other value.
 */
package air.com.religare.iPhone.mvvm.presentation.composeui.theme

import air.com.religare.iPhone.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class HighLowLabel(
    private val selectedExpectedReturn: MutableState<Int>,
) {
    @Composable
    operator fun invoke() {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // The color is read from the MutableState during composition, so any write to that
            // state recomposes this text with the matching color.
            Text(
                text = "High-Low",
                color = if (selectedExpectedReturn.value == SortType.ExpectedReturnDesc.value)
                    Color.White else Color.Gray,
                fontSize = dimenSp(R.dimen.dimen_research_textSize)
            )
        }
    }
}
