/*
 * Draws a small white close icon only while the given flag is true, and otherwise draws nothing.
 */
package air.com.religare.iPhone.mvvm.presentation.composeui.theme

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal class ProductTypeMoreOptionIcon(
    private val isSelected: Boolean
) {
    @Composable
    operator fun invoke() {
        // There is no else branch, so when unselected this composes no icon at all and takes up no
        // space.
        if (isSelected)
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = "",
                modifier = Modifier.size(16.dp),
                tint = Color.White
            )
    }
}
