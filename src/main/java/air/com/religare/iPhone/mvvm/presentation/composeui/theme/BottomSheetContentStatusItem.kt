/*
 * Draws the status filter section: a chip group for status and, only when the chosen status is
 * "Closed Calls", a second chip group for closed call duration. Each chip group reports its
 * selected state holder through a callback, which stores it in the matching delegate. The
 * closed-call check reads through currentStatusDelegate twice, so it recomposes when the holder is
 * swapped or when the string inside it changes.
 */
package air.com.religare.iPhone.mvvm.presentation.composeui.theme

import air.com.religare.iPhone.R
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

class BottomSheetContentStatusItem(
    private val selectedStatus: MutableState<String>,
    private val currentStatusDelegate: MutableState<MutableState<String>>,
    private val selectCloseCallStatus: MutableState<CloseCallStatus>,
    private val closeCallStatusDelegate: MutableState<MutableState<CloseCallStatus>>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Status label
        MediumSemiBoldText(
            text = "Status",
            singleLine = true
        )

        StatusChipLayout(selectedStatus = selectedStatus) {
            currentStatusDelegate.value = it
        }

        // This is an exact, case-sensitive string match, so any other status text hides the
        // duration heading and chips.
        if (currentStatusDelegate.value.value == "Closed Calls") {
            MediumSemiBoldText(
                text = "Closed Call Duration",
                fontSize = 12,
                singleLine = true
            )

            CloseCallLayout(selectedStatus = selectCloseCallStatus) {
                closeCallStatusDelegate.value = it
            }
        }

        Spacer(modifier = Modifier.height(5.dp))

        Divider(color = colorResource(id = R.color.light_gray))

        Spacer(modifier = Modifier.height(5.dp))
    }
}
