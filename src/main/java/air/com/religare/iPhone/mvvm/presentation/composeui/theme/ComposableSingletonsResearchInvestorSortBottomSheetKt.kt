/*
 * Supplies three fixed composable pieces for an investor sort bottom sheet. The first is a header
 * holding a left-aligned "Sort By" title. The other two are "Cancel" and "Apply" labels, built as
 * RowScope extensions for use inside a Row slot. The labels reuse the filter sheet's color
 * resources, so both sheets' action rows match.
 */
package air.com.religare.iPhone.mvvm.presentation.composeui.theme

import air.com.religare.iPhone.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsResearchInvestorSortBottomSheetKt {
  internal val lambda1: @Composable () -> Unit = {
        Column(modifier = Modifier.Companion.fillMaxWidth().padding(15.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Companion.CenterHorizontally, content = {
          Box(modifier = Modifier.Companion.padding(top = 10.dp).align(Alignment.Companion.Start), contentAlignment = Alignment.Companion.TopStart, content = {
            MediumSemiBoldText(text = "Sort By", fontSize = 16, singleLine = true)
          })
        })
      }

  internal val lambda2: @Composable RowScope.() -> Unit = {
        LargeSemiBoldText(text = "Cancel", color = colorResource(R.color.research_filter_cancel_gray), singleLine = true)
      }

  internal val lambda3: @Composable RowScope.() -> Unit = {
        LargeSemiBoldText(text = "Apply", color = colorResource(R.color.research_filter_green), singleLine = true)
      }
}
