/*
 * Builds a wrapping row of category chips: up to three category chips, a green +N chip when more
 * than three categories are passed, and an outlined More chip that may carry a count badge.
 * DashboardCategoryChip holds the look of one chip; the group first builds the full list of them
 * and then renders each as a FilterChip. Only the More chip reacts to taps, by calling
 * onMoreClick.
 */
package air.com.religare.iPhone.mvvm.presentation.composeui.theme

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import air.com.religare.iPhone.R
import air.com.religare.iPhone.mvvm.data.remote.model.response.ReasearchCatItem
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Per-chip display settings; a null count means no badge, and border is read only for its presence
 * and width, while the drawn border colour comes from borderColor.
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

@Composable
fun DashboardCategoryChipGroupDynamic(
    totalCount: Int,
    chipItems: List<ReasearchCatItem>,
    onMoreClick: () -> Unit
) {

    /**
     * For example totalCount 10 with 5 items shows 3 category chips, a +2 chip and a More chip
     * with badge 5; with 2 items and totalCount 2 only the two category chips appear.
     */
    val visibleItems = chipItems.take(3)
    /**
     * Counts the total beyond the chips shown; it only gates the More chip, whose badge then
     * subtracts the +N overflow again.
     */
    val remainingCount = totalCount - visibleItems.size
    val hasOverflow = chipItems.size > 3

    val displayChips = buildList {

        // Fixed chips (up to 3)
        addAll(
            visibleItems.map {
                DashboardCategoryChip(
                    label = it.uicat,
                    count = null,
                    bgColor = Color(0xFFE7EFF8),
                    textColor = colorResource(id = R.color.research_filter_cancel_gray),
                    borderColor = Color(0xFFBAD7F8),
                    border = BorderStroke(1.dp, Color(0xFFBAD7F8))
                )
            }
        )
        if(hasOverflow)
        {
            // The positional Color.White after bgColor fills countColor.
            val overflowCount = chipItems.size - 3

            addAll(
                listOf(

                    DashboardCategoryChip(
                        label = "+$overflowCount",
                        count = null,
                        bgColor =  Color(0xFF3D7755),
                        Color.White,
                        textColor = Color.White,
                        border = null
                    )
                )
            )
        }

        // More chip
        if (totalCount > 1 && remainingCount > 0) {
            // This reduces to totalCount - chipItems.size, as in 10 - 5 = 5; a zero or negative
            // result becomes a null count, so More appears with no badge, as when totalCount
            // equals the list size.
            val remainingCount = remainingCount - (chipItems.size - visibleItems.size)
            add(
                DashboardCategoryChip(
                    label = "More",
                    count = remainingCount.takeIf { it > 0 },
                    bgColor = Color.Transparent,
                    Color(0xFF3D7755),
                    textColor = Color(0xFF3D7755),
                    border = BorderStroke(1.dp, Color(0xFF4E9B6E))
                )
            )
        }
    }

    FlowRow(
        modifier = Modifier.padding(start = 8.dp, top = 2.dp, end = 5.dp, bottom = 2.dp),
        horizontalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        // The label test ignores case, so a category whose name is more in any case would also
        // call onMoreClick.
        displayChips.forEach { chip ->

            val isMoreChip = chip.label.equals("More", ignoreCase = true)

            // selected is always false, so the colours come only from containerColor and
            // labelColor.
            FilterChip(
                selected = false,
                onClick = { if (isMoreChip) onMoreClick() },
                label = {

                    Row(verticalAlignment = Alignment.CenterVertically) {

                        Text(
                            text = chip.label,
                            color = chip.textColor,
                            fontSize = dpiBasedTextSizeCategoryChip()
                        )

                        // The circle-clipped green outline around the count appears only for a
                        // non-null count, which only the More chip can have.
                        chip.count?.let { count ->

                            Spacer(modifier = Modifier.width(4.dp))

                            Box(
                                modifier = Modifier
                                    .padding(horizontal = 2.dp, vertical = 2.dp)
                                    .align(Alignment.CenterVertically)
                                    .clip(CircleShape)
                                    .border(1.dp, Color(0xFF3D7755), CircleShape)
                                    .padding(horizontal = 4.dp, vertical = 0.dp),
                                contentAlignment = Alignment.TopStart
                            ) {
                                Text(
                                    text = count.toString(),
                                    color = Color(0xFF3D7755),
                                    fontSize = dimenSp(R.dimen.dimen_research_textSize9),
                                    fontWeight = FontWeight.Medium
                                )
                            }
                        }
                    }
                },
                modifier = Modifier
                    .height(25.dp)
                    .padding(top = 3.dp),
                shape = RoundedCornerShape(50),

                colors = FilterChipDefaults.filterChipColors(
                    containerColor = chip.bgColor,

                    labelColor = chip.textColor
                ),
                border = chip.border?.let {
                    // A null chip.border passes null, so the overflow chip has no border;
                    // otherwise the colour falls back to the dark green when borderColor is null,
                    // as it is for the More chip.
                    FilterChipDefaults.filterChipBorder(
                        enabled = true,
                        selected = false,

                        borderColor = chip.borderColor ?: Color(0xFF3D7755),

                        borderWidth = it.width
                    )
                }
            )
        }
    }
}
