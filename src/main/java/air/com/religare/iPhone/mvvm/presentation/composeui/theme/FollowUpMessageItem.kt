/*
 * Draws one alert timeline entry from the TipDetails at the given index, which must lie within the
 * list.
 */
package air.com.religare.iPhone.mvvm.presentation.composeui.theme

import air.com.religare.iPhone.websocket.data.TipDetails
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class FollowUpMessageItem(private val alertMessageList:List<TipDetails>) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {

        // The dot is green for the first entry, orange for the last and gray in between. A
        // one-item list matches index 0 first, so its dot is green.
        FollowUpTimelineItem(
            circleColor = when(index){
                0->Color(0xFF207C54)
                alertMessageList.size-1 -> Color(0xFFE79021)
                else-> Color.Gray
            },
            lastUpdate = formatEpochToDate(alertMessageList[index].createdOn.toLong()),
            chipText = alertMessageList[index].tipMessage,
            isLast = index == alertMessageList.lastIndex
        )
    }
}
