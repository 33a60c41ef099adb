/*
 * Renders a research filter summary card with three parts: a wrapping row of up to three selected
 * category chips, an overflow +N chip and a More chip that opens the filter sheet, and a two-line
 * sort label on the right. CategoryFilterCardView keeps no filter state of its own. It reads the
 * category list, the total selected filter count and a sort code, and reports user actions only
 * through the onDeleteCategory and openFilterBottomSheet callbacks. The +N chip and the More badge
 * are both derived from the list size together with selectedFilterCount, so both inputs shape the
 * numbers shown. The preview composes the card with empty input.
 */
package air.com.religare.iPhone.mvvm.presentation.composeui.theme

import air.com.religare.iPhone.R
import air.com.religare.iPhone.mvvm.data.remote.model.response.ReasearchCatItem

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Preview with zero filters, an empty list and sort code 0. No category or +N chip is drawn, the
 * More chip has no badge, and the direction line reads A -> Z.
 */
@Preview
@Composable
fun CategoryFilterCardPreview() {
    CategoryFilterCardView(
        0,
        listOf(),
        0,
        onDeleteCategory = { },
        openFilterBottomSheet = {}
    )
}

/**
 * The ExperimentalLayoutApi opt-in is needed for FlowRow, which wraps the chips onto further lines
 * when they exceed the width left beside the sort column. Taps on the category chips themselves do
 * nothing; only the close icon and the More chip fire callbacks.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CategoryFilterCardView(
    selectedFilterCount: Int,
    categoryList: List<ReasearchCatItem>,
    sortType: Int,
    onDeleteCategory: (ReasearchCatItem) -> Unit,
    openFilterBottomSheet: () -> Unit
) {
    // Top line of the sort column, taken from the same sortType that the direction label further
    // down is built from.
    val sortTypeTimeName = getResearchSortTypeMapping(sortType)
    // Rebuilds are keyed on categoryList, so the list held here follows the latest categoryList
    // passed in.
    val catListLocal = remember(categoryList) { mutableStateOf(categoryList) }
    // Only the first three categories get chips of their own; the rest are summarised by the +N
    // chip.
    val visibleItems = catListLocal.value.take(3)
    // Filters beyond the visible chips, counted against selectedFilterCount rather than the list
    // size. For example, 7 filters with 5 categories gives 7 - 3 = 4.
    val moreCount = selectedFilterCount - visibleItems.size

    // These read categoryList directly. catListLocal is rebuilt whenever categoryList changes and
    // is not reassigned here, so both describe the same list.
    val selectedCount = categoryList.size
    val moreItemAvailable = selectedCount > 3
    // Categories hidden past the third chip, floored at zero: 5 categories gives 2, and 2
    // categories gives 0 instead of -1.
    val selectedItemCount = (selectedCount - 3).coerceAtLeast(0)

    // White card with a one-dp light grey outline around the whole content.
    Box(
        modifier = Modifier
            .background(color = Color.White)
            .border(
                1.dp,
                color = Color(0xFFE6E4E4)
            )
    ) {
        Column(
            modifier = Modifier
                .padding(8.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The chip box is weighted to take all spare width, so the sort column is pushed to
            // the right edge and keeps only the width it needs.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                //chip section
                Box(
                    modifier = Modifier
                        .weight(1f)

                ) {
                    // Category chips, the +N chip and the More chip share this FlowRow, so the
                    // More chip follows the last chip and wraps along with them.
                    FlowRow(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 2.dp)
                    ) {
                        // One chip per visible category, labelled with its uicat text. Selected is
                        // fixed at false, so every chip shows the unselected container colour and
                        // the light blue border.
                        visibleItems.forEachIndexed { index, item ->
                            Box(
                                modifier = Modifier.padding(1.dp)
                            ) {
                                // Chip height comes from a dimension resource, and the 14dp corner
                                // radius gives the rounded pill look shared with the +N chip.
                                FilterChip(
                                    modifier = Modifier
                                        .height(dimensionResource(id = R.dimen.dimen_researchCatChip))
                                        .padding(1.dp),
                                    leadingIcon = null,
                                    shape = RoundedCornerShape(14.dp),
                                    colors = FilterChipDefaults.filterChipColors(
                                        containerColor = colorResource(id = R.color.research_category_filter_bg),
                                        selectedContainerColor = Color.Transparent,
                                    ),
                                    border = FilterChipDefaults.filterChipBorder(
                                        enabled = true,
                                        selected = false,
                                        borderColor = Color(0xFFBAD7F8),
                                        borderWidth = 1.dp
                                    ),
                                    label = {
                                        SmallText(
                                            text = item.uicat,
                                            color = colorResource(id = R.color.research_filter_cancel_gray),
                                            fontSize = dpiBasedTextSizeCategoryChip()
                                        )
                                    },
                                    trailingIcon = if (!item.defaultMap) {
                                        {
                                            // The close icon exists only for categories whose
                                            // defaultMap is false, so default categories cannot be
                                            // removed from the card. Tapping it passes the item to
                                            // onDeleteCategory; the chip disappears only once a
                                            // new categoryList without it is passed in.
                                            Icon(
                                                modifier = Modifier
                                                    .size(
                                                        12.dp
                                                    )
                                                    .clickable { onDeleteCategory(item) },
                                                imageVector = Icons.Default.Close,
                                                contentDescription = "",
                                                tint = Color.Gray
                                            )
                                        }
                                    } else null,

                                    selected = false,
                                    onClick =
                                    {

                                    },
                                )
                            }
                        }

                        // when(true) takes the first branch whose condition is true, so the green
                        // +N chip shows only when more than three categories exist. For example,
                        // five categories show +2.
                        when (true) {
                            moreItemAvailable -> Box(
                                modifier = Modifier.padding(2.dp)
                            ) {
                                // Green filled chip with a white label. Like the category chips,
                                // its onClick does nothing.
                                FilterChip(
                                    modifier = Modifier
                                        .height(dimensionResource(id = R.dimen.dimen_researchCatChip))
                                        .padding(1.dp),
                                    leadingIcon = null,
                                    shape = RoundedCornerShape(14.dp),
                                    colors = FilterChipDefaults.filterChipColors(
                                        containerColor = colorResource(id = R.color.research_category_filter_green_chip),
                                        selectedContainerColor = Color.Transparent,
                                    ),
                                    border = FilterChipDefaults.filterChipBorder(
                                        enabled = true,
                                        selected = false,
                                        borderColor = colorResource(id = R.color.research_category_filter_green_chip),
                                        borderWidth = 1.dp
                                    ),
                                    label = {
                                        SmallText(
                                            text = "+${selectedItemCount}",
                                            color = colorResource(id = R.color.white),
                                            fontSize = dpiBasedTextSizeCategoryChip()
                                        )
                                    },
                                    trailingIcon = null,
                                    selected = false,
                                    onClick =
                                    {

                                    },
                                )
                            }
                            else -> {}
                        }

                        when {
                            (visibleItems.size <= 5) -> Box(
                                modifier = Modifier.padding(2.dp)
                            ) {
                                // The More chip is the only element that invokes
                                // openFilterBottomSheet. Its label is the word More plus an
                                // optional count badge.
                                FilterChip(
                                    modifier = Modifier
                                        .height(23.dp).padding(top = 1.dp),
                                    leadingIcon = null,
                                    shape = RoundedCornerShape(50),
                                    colors = FilterChipDefaults.filterChipColors(
                                        containerColor = Color.Transparent,
                                        labelColor = Color(0xFF2D6833),
                                        selectedContainerColor = Color.Transparent,
                                        selectedLabelColor = Color(0xFF2D6833),
                                    ),
                                    border = FilterChipDefaults.filterChipBorder(
                                        enabled = true,
                                        selected = false,
                                        borderColor = Color(0xFF2D6833),
                                        borderWidth = 1.dp
                                    ),
                                    label = {
                                        Row(
                                            horizontalArrangement = Arrangement.Start,
                                            verticalAlignment = Alignment.CenterVertically,
                                        ) {
                                            Text(
                                                text = "More",
                                                color = colorResource(id = R.color.research_category_filter_green_chip),
                                                fontSize = dpiBasedTextSizeCategoryChip()
                                            )
                                            // The badge value reduces to selectedFilterCount minus
                                            // categoryList.size, because the visible chips and the
                                            // +N count together add up to the list size. With 7
                                            // filters and 5 categories it shows 7 - 5 = 2. When
                                            // the two counts are equal, no badge is drawn.
                                            if (moreCount > 0 && (moreCount - selectedItemCount) > 0) {
                                                Spacer(modifier = Modifier.width(4.dp))
                                                // The circle is clipped and outlined first; the
                                                // inner horizontal padding is applied after that, so
                                                // the number sits inside the outline.
                                                Box(
                                                    modifier = Modifier
                                                        .padding(horizontal = 2.dp, vertical = 2.dp) // outer padding
                                                        .align(Alignment.CenterVertically)
                                                        .clip(CircleShape)
                                                        .border(1.dp, Color(0xFF3D7755), CircleShape)
                                                        .padding(
                                                            horizontal = 4.dp,
                                                            vertical = 0.dp
                                                        ) // padding inside border
                                                ) {
                                                    // The badge number uses a smaller dimension-based
                                                    // text size and medium weight, in the same dark
                                                    // green as the outline.
                                                    Text(
                                                        text = "${(moreCount - selectedItemCount)}",
                                                        color = Color(0xFF3D7755),
                                                        fontSize = dimenSp(R.dimen.dimen_research_textSize9),
                                                        fontWeight = FontWeight.Medium,
                                                    )
                                                }

                                            }
                                        }

                                    },
                                    selected = false,
                                    onClick =
                                    {
                                        openFilterBottomSheet.invoke()
                                    },
                                )
                            }
                        }
                    }
                }

                //chip section

                //Sort By Section

                Box(
                    modifier = Modifier.align(Alignment.Top)
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column(
                            modifier = Modifier
                                .wrapContentSize(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Gray 10sp heading above the direction line, with the same start and
                            // end insets as that line.
                            MediumText(
                                text = sortTypeTimeName,
                                modifier = Modifier.padding(start = 5.dp, top = 5.dp, end = 5.dp),
                                color = Color.Gray,
                                fontSize = 10.sp
                            )

                            // Maps the sort code to a two-part direction: 0 and 1 are
                            // alphabetical, 2 and 6 ascending, 3 and 7 descending, and 4 and 5 by
                            // age. Any other code matches no branch and leaves no label text.
                            var sortTypeName = ""
                            when (sortType) {
                                0 -> sortTypeName = "A -> Z"
                                1 -> sortTypeName = "Z -> A"
                                2 -> {
                                    sortTypeName = "Low -> High"
                                }

                                6 -> {
                                    sortTypeName = "Low -> High"
                                }

                                3 -> {
                                    sortTypeName = "High -> Low"
                                }

                                7 -> {
                                    sortTypeName = "High -> Low"
                                }

                                4 -> {
                                    sortTypeName = "Old -> New"
                                }

                                5 -> {
                                    sortTypeName = "New -> Old"
                                }
                            }
                            // Splitting on the arrow separates the two words; for example, Low ->
                            // High gives Low and High.
                            val parts = sortTypeName.split(" -> ")
                            // The first word is drawn green, and the arrow plus the second word
                            // grey. Text without an arrow yields a single part, which is drawn
                            // entirely green.
                            val annotatedString = buildAnnotatedString {
                                if (parts.isNotEmpty()) {
                                    withStyle(style = SpanStyle(color = Color(0xFF207C54))) {
                                        append(parts[0])
                                    }
                                    if (parts.size > 1) {
                                        append(" -> ")
                                        withStyle(style = SpanStyle(color = Color.Gray)) {
                                            append(parts[1])
                                        }
                                    }
                                }
                            }

                            // The direction line sits right under the heading with no top padding,
                            // at the same 10sp size, in a sans-serif family.
                            Text(
                                text = annotatedString,
                                modifier = Modifier.padding(
                                    start = 5.dp, top = 0.dp, end = 5.dp
                                ), fontSize = 10.sp, fontFamily = FontFamily.SansSerif
                            )


                        }
                    }
                }
            }
        }
    }
}
