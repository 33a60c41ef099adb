/*
 * Provides one shared composable slot that shows a spinner centered in all the space it receives,
 * after the caller's padding is applied.
 */
package air.com.religare.iPhone.mvvm.presentation.composeui.theme

import air.com.religare.iPhone.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

internal object ComposableSingletonsLoaderKt {
  /**
   * With no progress value passed, the indicator is indeterminate. colorResource reads app_green
   * at composition time, so the tint follows the current resource configuration.
   */
  internal val lambda1: @Composable (PaddingValues) -> Unit = { paddingValues ->
        Box(modifier = Modifier.Companion.fillMaxSize().padding(paddingValues), contentAlignment = Alignment.Companion.Center, content = {
          CircularProgressIndicator(color = colorResource(R.color.app_green))
        })
      }
}
