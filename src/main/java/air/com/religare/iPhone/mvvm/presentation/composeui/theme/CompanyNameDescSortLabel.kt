/*
 * Draws the descending company-name sort option as a "Z - A" label centered in all the space it is
 * given. It reads the same kind of caller-owned selection state as the ascending label, so Compose
 * redraws it when that Int changes and its color follows the selection.
 */
package air.com.religare.iPhone.mvvm.presentation.composeui.theme

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import air.com.religare.iPhone.R

class CompanyNameDescSortLabel(private val selectedCompanyName: MutableState<Int>) {
    @Composable
    fun Content() {
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "Z - A",
                color = if (selectedCompanyName.value == SortType.CompanyNameDesc.value) Color.White else Color.Gray,
                fontSize = dimenSp(R.dimen.dimen_research_textSize)
            )
        }
    }
}
