package air.com.religare.iPhone.mvvm.presentation.composeui.theme

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color

/**
 * count, border and borderColor may be null, so callers must handle their absence.
 */
data class DashboardCategoryChip(
    val label: String,
    val count: Int?,
    val bgColor: Color,
    val countColor: Color = Color(0xFF6E6E6E),
    val textColor: Color = Color.Black,
    val showDot: Boolean = false,
    val border: BorderStroke? = null,
    val borderColor: Color? = null
)
