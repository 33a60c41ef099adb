/*
 * Provides a composable lambda that takes PaddingValues, so it fits any slot typed @Composable
 * (PaddingValues) -> Unit. It shows an empty-state message. Because fillMaxSize comes before
 * padding in the modifier chain, the Box still claims all the space it is offered and only its
 * content area is inset. The message is centred inside that inset area.
 */
package air.com.religare.iPhone.mvvm.presentation.ui.getquote.overview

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

/**
 * Empty state UI to display when no data is available
 * Shows centered message
 */
val noDataLambda: @Composable (PaddingValues) -> Unit = { paddingValues ->
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues),
        contentAlignment = Alignment.Center
    ) {
        // With maxLines = 1 and Ellipsis overflow, a narrow width cuts the text short with "…"
        // rather than wrapping it.
        Text(
            text = "No data available",
            style = TextStyle(
                color = Color.DarkGray,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily.SansSerif,
                letterSpacing = 0.5.sp
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
