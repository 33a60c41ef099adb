/*
 * Draws the card header as one green-dotted timeline entry showing the instrument name, its
 * exchange, the last traded price and a change figure. The change values are passed in rather than
 * read from the EntryItem.
 */
package air.com.religare.iPhone.mvvm.presentation.composeui.theme

import air.com.religare.iPhone.R
import air.com.religare.iPhone.mvvm.data.remote.model.response.EntryItem
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

class FollowUpHeaderItem(private val data: EntryItem, private val changeValue: Double, private val changePercent: Double) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The exchange is MCX when subsegment or segment contains MC in any case, else NSE.
            // The change prints unrounded: 2.5 and 1.2 give 2.5(1.2%). A change of exactly 0.0
            // takes the header colour, not red.
            FollowUpTimelineItem(
                circleColor = Color(0xFF2A8330),
                title = data.uiName,
                titleSuffix = if(data.subsegment.contains("MC",true) || data.segment.contains("MC",true)) "MCX" else "NSE",
                subtitle = "₹ " + formatDouble(data.ltpState),
                valueText = changeValue.toString() + "(" + changePercent + "%)",
                valueColor = colorResource( if (changeValue >= 0.0) R.color.research_rational_header_text_color else R.color.research_alert_text_red),
                lineOffset = 10.dp,
            )
        }
    }
}
