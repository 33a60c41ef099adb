/*
 * Shows white superscripted text for a row. A calltype equal to buy, ignoring case, gives BUY NOW,
 * and any other value gives SELL NOW.
 */
package air.com.religare.iPhone.mvvm.presentation.composeui.theme

import air.com.religare.iPhone.mvvm.data.remote.model.response.EntryItem
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class FollowUpBuyNowLabel(private val data: EntryItem) {

    @Composable
    operator fun invoke(scope: RowScope) {
        MediumText(
            text = if (data.calltype.equals("buy", true)) "Buy Now".uppercase()
            else "Sell Now".uppercase(),
            color = Color.White,
            superScript = true
        )
    }
}
