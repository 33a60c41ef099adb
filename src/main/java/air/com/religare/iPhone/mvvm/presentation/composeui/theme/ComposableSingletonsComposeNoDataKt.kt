/*
 * Holds one shared composable slot that fills the space it is given and shows a centered,
 * single-line "No data available!" message in dark gray 14 sp sans-serif text.
 */
package air.com.religare.iPhone.mvvm.presentation.composeui.theme

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

internal object ComposableSingletonsComposeNoDataKt {
  /**
   * Modifier order matters here: fillMaxSize first takes the parent's full bounds, then the
   * caller's PaddingValues inset the content area, so with zero padding the message sits in the
   * exact center. maxLines = 1 with Ellipsis cuts the text short on narrow widths instead of
   * wrapping it.
   */
  internal val lambda1: @Composable (PaddingValues) -> Unit = { paddingValues ->
        Box(modifier = Modifier.Companion.fillMaxSize().padding(paddingValues), contentAlignment = Alignment.Companion.Center, content = {
          Text(text = "No data available!", overflow = TextOverflow.Companion.Ellipsis, maxLines = 1, style = TextStyle(color = Color.Companion.DarkGray, fontSize = 14.sp, fontWeight = FontWeight.Companion.Normal, fontFamily = FontFamily.Companion.SansSerif, letterSpacing = 0.5.sp))
        })
      }
}
