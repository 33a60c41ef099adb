/*
 * Renders a centred "Old-New" sort label, coloured from a MutableState<Int> that it only reads. It
 * works like NewOldSortText on the same kind of state, but it lights up for the ascending value
 * instead of the descending one.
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

// ---------------------------------------------
// 🔹 OLD → NEW
// ---------------------------------------------
class OldNewSortText(
    private val selectedLastUpdated: MutableState<Int>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // The label is white only when the stored value equals SortType.LastUpdatedAsc.value.
            // Any other value, such as the descending choice, draws it gray.
            Text(
                text = "Old-New",
                fontSize = dimenSp(R.dimen.dimen_research_textSize),
                color = if (selectedLastUpdated.value == SortType.LastUpdatedAsc.value)
                    Color.White else Color.Gray
            )
        }
    }
}
