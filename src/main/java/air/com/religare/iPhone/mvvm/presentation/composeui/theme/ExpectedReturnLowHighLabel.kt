/*
 * Draws the centred "Low-High" caption for the ascending expected-return chip. It reads the shared
 * selection state on each composition, so the text is white only while that state equals
 * SortType.ExpectedReturnAsc.value and gray otherwise.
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

internal class ExpectedReturnLowHighLabel(
    private val selectedExpectedReturn: MutableState<Int>
) {
    @Composable
    operator fun invoke() {
        // fillMaxSize fills the chip's label slot, so the centre alignment puts the text in the
        // middle of it.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "Low-High",
                color = if (selectedExpectedReturn.value == SortType.ExpectedReturnAsc.value)
                    Color.White
                else
                    Color.Gray,
                fontSize = dimenSp(R.dimen.dimen_research_textSize)
            )
        }
    }
}
