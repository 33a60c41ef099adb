/*
 * Renders the bottom row of a research follow-up card: a 10 dp spacer, then a right-aligned row
 * holding either a blank spacer for closed calls or a coloured BUY NOW / SELL NOW button that runs
 * the supplied click callback. Every choice comes from the callstatus, calltype and targetprice2
 * fields of the given EntryItem.
 */
package air.com.religare.iPhone.mvvm.presentation.composeui.theme

import air.com.religare.iPhone.mvvm.data.remote.model.response.EntryItem
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class FollowUpActionItem(private val data: EntryItem,private val onBuyNowClick:()->Unit) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Spacer(modifier = Modifier.height(10.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {

            // This is checked first and ignores case, so any status containing closed never
            // reaches the button test below.
            if (data.callstatus.contains("Closed", true)) {
                Box(
                    modifier = Modifier.padding(start=5.dp,top=0.dp,bottom=0.dp,end=10.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    Spacer(
                        modifier = Modifier
                            .height(10.dp)
                    )
                }

            // The button is only shown while no target or stop loss status has been reached
            } else if(!(data.callstatus.contains("Target 1", true) && data.targetprice2!=0.0 && data.callstatus.contains("Target 2", true) || data.callstatus.contains("StopLoss 1", true) || data.callstatus.contains("SL", true) || data.callstatus.contains("Target 2", true) || data.callstatus.contains("Target 1", true) && data.targetprice2 == 0.0)) {

                // The button is hidden when callstatus contains StopLoss 1, SL or Target 2, or
                // when it contains Target 1 while targetprice2 is 0.0. All matches ignore case.
                // For example, Target 1 Achieved with targetprice2 150.0 still shows the button,
                // but with 0.0 it does not.
                Button(
                    shape = RoundedCornerShape(8.dp),
                    onClick = { onBuyNowClick() },
                    modifier = Modifier.height(36.dp),
                    colors = ButtonDefaults.buttonColors(
                        if (data.calltype.equals("buy", true)) Color(0xFF207C54) else Color(0xFFA04E4E)
                    )) {
                    // The label uses the same calltype test as the button colour, so anything
                    // other than buy, in any case, reads SELL NOW.
                    MediumText(
                        text = if (data.calltype.equals("buy", true))"Buy Now".uppercase() else "Sell Now".uppercase(),
                        color = Color.White,
                        superScript = true
                    )
                }
            }

        }
    }
}
