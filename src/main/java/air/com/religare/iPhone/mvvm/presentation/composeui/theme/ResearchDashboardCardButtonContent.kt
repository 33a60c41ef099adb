/*
 * Supplies only the label text for a card button. It can be called only inside a Row, because it
 * extends RowScope.
 */
package air.com.religare.iPhone.mvvm.presentation.composeui.theme

import air.com.religare.iPhone.mvvm.data.remote.model.response.EntryItem
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

// Button label: equity entries are invested in, everything else is traded.
@Composable
internal fun RowScope.ResearchDashboardCardButtonContent(
    entry: EntryItem,
) {
    // Matching ignores case, so "eq" also gives INVEST NOW. A null instrument fails the match and
    // gives TRADE NOW.
    Text(
        text = if (entry.instrument.equals(
                "EQ",
                true
            )
        ) "INVEST NOW" else "TRADE NOW",
        color = Color.White,
        fontSize = 12.sp,
    )
}
