/*
 * Supplies three fixed composable pieces for a research filter bottom sheet. The first is a header
 * with a left-aligned "Filter" title above a light gray divider. The other two are "Cancel" and
 * "Apply" labels. The labels are RowScope extensions, so they can only be placed inside a
 * Row-based content slot.
 */
package air.com.religare.iPhone.mvvm.presentation.composeui.theme

import air.com.religare.iPhone.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsResearchFilterBottomSheetKt {
  internal val lambda1: @Composable () -> Unit = {
        Column(modifier = Modifier.Companion.fillMaxWidth().padding(15.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Companion.CenterHorizontally, content = {
          Box(modifier = Modifier.Companion.padding(top = 10.dp, bottom = 10.dp).align(Alignment.Companion.Start), contentAlignment = Alignment.Companion.TopStart, content = {
            MediumSemiBoldText(text = "Filter", singleLine = true)
          })
          Divider(color = colorResource(id = R.color.light_gray))
        })
      }

  internal val lambda2: @Composable RowScope.() -> Unit = {
        LargeSemiBoldText(text = "Cancel", color = colorResource(R.color.research_filter_cancel_gray), singleLine = true)
      }

  internal val lambda3: @Composable RowScope.() -> Unit = {
        LargeSemiBoldText(text = "Apply", color = colorResource(R.color.research_filter_green), singleLine = true)
      }
}
