/*
 * Renders the "Last Updated" row of a sort bottom sheet: a label followed by two filter chips, one
 * for LastUpdatedDesc and one for LastUpdatedAsc. The class holds five MutableState<Int> values
 * supplied by the caller. Each chip reads selectedLastUpdated during composition to pick its
 * selected flag, border, fill and text colour, so a change to that state recomposes the row.
 * Clicking a chip passes all five states and that chip's SortType value to toggleLastUpdated.
 * TargetPriceHighLowLabel is a standalone label that is driven by selectedTargetPrice in the same
 * way.
 */
package air.com.religare.iPhone.mvvm.presentation.composeui.theme

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import air.com.religare.iPhone.R

/**
 * Keeps references to the caller's states. Content never assigns them itself; it only forwards
 * them to toggleLastUpdated, so every state change made from this row goes through that function.
 */
class BottomSheetSortContentItem(
    private val finalSortDataPassed : MutableState<Int>,
    private val selectedLastUpdated: MutableState<Int>,
    private val selectedCompanyName: MutableState<Int>,
    private val selectedExpectedReturn: MutableState<Int>,
    private val selectedTargetPrice : MutableState<Int>,
){

    /**
     * Declared on LazyItemScope, so it can only be called inside a lazy list item. It emits the
     * chip row and then a 10 dp spacer as two siblings, and the caller's layout decides how they
     * are placed.
     */
    @Composable
    fun LazyItemScope.Content() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // This zero-width spacer is 25 dp tall. A Row is as tall as its tallest child, so the
            // row is at least 25 dp high, the same as the chips.
            Spacer(modifier = Modifier.height(25.dp))
            MediumText(
                text = "Last Updated",
                color = Color.DarkGray
            )

            // Weight 1f takes all leftover width, which pushes the chip group to the right edge
            // however long the label is.
            Spacer(modifier = Modifier.weight(1f))

            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.End
            ) {

                Row(
                    modifier = Modifier,
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.End
                ) {

                    // The chip counts as selected only when selectedLastUpdated equals
                    // LastUpdatedDesc's value. Every other value leaves this chip unselected,
                    // including the value of the ascending chip.
                    val isSelectedLastUpdateDesc = selectedLastUpdated.value == SortType.LastUpdatedDesc.value

                    val borderColorLastUpdateDesc = if (selectedLastUpdated.value == SortType.LastUpdatedDesc.value) colorResource(
                        id = R.color.research_filter_green
                    ) else Color.Transparent

                    // When selected, the border is 1 dp and green. Otherwise it is 0 dp and
                    // transparent, so an unselected chip draws no visible outline.
                    val borderWidthLastUpdateDesc = if (selectedLastUpdated.value == SortType.LastUpdatedDesc.value) 1 else 0

                    val chipBorderLastUpdateDesc = FilterChipDefaults.filterChipBorder(
                        enabled = true,
                        selected = selectedLastUpdated.value == SortType.LastUpdatedDesc.value,
                        borderColor = borderColorLastUpdateDesc,
                        borderWidth = borderWidthLastUpdateDesc.dp
                    )

                    val labelColorLastUpdateDesc = if (selectedLastUpdated.value == SortType.LastUpdatedDesc.value) colorResource(
                        id = R.color.research_filter_green
                    )
                    else colorResource(id = R.color.pos_square_light_gray)


                    val labelIconColorLastUpdateDesc = if (selectedLastUpdated.value == SortType.LastUpdatedDesc.value)
                        colorResource(
                            id = R.color.research_filter_green
                        )
                    else colorResource(id = R.color.pos_square_light_gray)

                    // containerColor and selectedContainerColor come from the same condition. Both
                    // are green when this chip is selected and both are light gray when it is not,
                    // so the fill follows selectedLastUpdated either way.
                    val selectedChipColorLastUpdateDesc = FilterChipDefaults.filterChipColors(
                        containerColor = labelIconColorLastUpdateDesc,
                        selectedContainerColor =  labelColorLastUpdateDesc
                    )

                    // The chip has a fixed size of 80 by 25 dp, the same as its neighbour, so the
                    // two line up. Its click sends LastUpdatedDesc's value, and the label text
                    // turns white only while that value is selected.
                    FilterChip(
                        selected = isSelectedLastUpdateDesc,
                        onClick = {
                            toggleLastUpdated(
                                selectedLastUpdated, selectedCompanyName,
                                selectedExpectedReturn, selectedTargetPrice,
                                finalSortDataPassed, SortType.LastUpdatedDesc.value)
                        },
                        label = {

                            Text(
                                text = "High-Low",
                                color = if (selectedLastUpdated.value == SortType.LastUpdatedDesc.value) Color.White else Color.Gray,
                                fontSize = dimenSp(R.dimen.dimen_research_textSize)
                            )
                        },
                        modifier = Modifier
                            .height(25.dp)
                            .width(80.dp),
                        shape = RoundedCornerShape(14.dp),
                        colors = selectedChipColorLastUpdateDesc,
                        border = chipBorderLastUpdateDesc
                    )



                    // Puts a 10 dp gap between the descending and ascending chips.
                    Spacer(modifier = Modifier.width(10.dp))

                    // Mirrors the descending chip's logic, with LastUpdatedAsc's value as the
                    // selection test.
                    val isSelectedLastUpdatedAsc = selectedLastUpdated.value == SortType.LastUpdatedAsc.value

                    val borderColorLastUpdatedAsc = if (selectedLastUpdated.value == SortType.LastUpdatedAsc.value)
                        colorResource(
                            id = R.color.research_filter_green
                        ) else Color.Transparent

                    val borderWidthLastUpdatedAsc = if (selectedLastUpdated.value == SortType.LastUpdatedAsc.value) 1 else 0

                    val chipBorderLastUpdatedAsc = FilterChipDefaults.filterChipBorder(
                        enabled = true,
                        selected = selectedLastUpdated.value == SortType.LastUpdatedAsc.value,
                        borderColor = borderColorLastUpdatedAsc,
                        borderWidth = borderWidthLastUpdatedAsc.dp
                    )

                    val labelColorLastUpdatedAsc =
                        if (selectedLastUpdated.value == SortType.LastUpdatedAsc.value)
                            colorResource(id = R.color.research_filter_green)
                    else colorResource(id = R.color.pos_square_light_gray)


                    val labelIconColorLastUpdatedAsc =
                        if (selectedLastUpdated.value == SortType.LastUpdatedAsc.value)
                            colorResource(
                                id = R.color.research_filter_green
                            ) else colorResource(id = R.color.pos_square_light_gray)

                    val selectedChipColorLastUpdatedAsc = FilterChipDefaults.filterChipColors(
                        containerColor = labelIconColorLastUpdatedAsc,
                        selectedContainerColor =  labelColorLastUpdatedAsc
                    )

                    // The label is delegated to oldNewSortLabel with selectedLastUpdated, so that
                    // function decides the text and its colour, not this call site.
                    FilterChip(
                        selected = isSelectedLastUpdatedAsc,
                        onClick = {
                            toggleLastUpdated(selectedLastUpdated, selectedCompanyName,
                                selectedExpectedReturn, selectedTargetPrice,
                                finalSortDataPassed, SortType.LastUpdatedAsc.value)
                        },
                        label = {
                            oldNewSortLabel(selectedLastUpdated)
                        },
                        modifier = Modifier
                            .height(25.dp)
                            .width(80.dp),
                        shape = RoundedCornerShape(14.dp),
                        colors = selectedChipColorLastUpdatedAsc,
                        border = chipBorderLastUpdatedAsc
                    )
                }
            }
        }

        // This spacer follows the Row as a sibling, adding 10 dp of height after the chip row in
        // whatever layout holds the item.
        Spacer(Modifier.height(10.dp))

    }
}

// Centered "High-Low" label of the target price chip, white when descending target price is selected.
@Composable
fun TargetPriceHighLowLabel(selectedTargetPrice: MutableState<Int>) {
    // The Box fills all the space its parent allows and centres the text inside it.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The text is white when selectedTargetPrice equals TargetPriceDesc's value and gray for
        // any other value. Its size comes from dimen_research_textSize through dimenSp.
        Text(
            text = "High-Low",
            color = if (selectedTargetPrice.value == SortType.TargetPriceDesc.value) Color.White else Color.Gray,
            fontSize = dimenSp(R.dimen.dimen_research_textSize)
        )
    }
}
