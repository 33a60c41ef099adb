/*
 * Draws one sort row for a lazy list: a "Target Price" label on the left and two filter chips on
 * the right, High-Low and Low-High. Each chip is selected when the shared selectedTargetPrice
 * state holds that chip's SortType value. A click passes all five shared states and the chip's
 * type to toggleTargetPrice. The row redraws because Compose tracks reads of those MutableState
 * values. Nothing here writes to the states directly, so all selection changes go through that
 * helper.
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import air.com.religare.iPhone.R

/**
 * Holds the sort states that the enclosing screen owns and shares. Only selectedTargetPrice is
 * read to draw the chips. The other four states and finalSortDataPassed are only passed on to
 * toggleTargetPrice. Because the same MutableState objects are passed, not copies, any change the
 * helper makes is seen by every composable that reads them.
 */
class SortOptionsRowItem(
    private val finalSortDataPassed: MutableState<Int>,
    private val selectedTargetPrice: MutableState<Int>,
    private val selectedCompanyName: MutableState<Int>,
    private val selectedExpectedReturn: MutableState<Int>,
    private val selectedLastUpdated: MutableState<Int>
) {

    /**
     * An extension on LazyItemScope, so it can only be called inside a lazy list item's content
     * block.
     */
    @Composable
    fun LazyItemScope.invoke() {

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        )
        {

            // Has zero width but is 25dp tall, so the row is at least as tall as the 25dp chips
            // even if the label is shorter.
            Spacer(Modifier.height(25.dp))
            MediumText(
                text = "Target Price",
                color = Color.DarkGray
            )
            // Takes up all leftover width in the row, which pushes the chip group to the right
            // edge whatever the label's width.
            Spacer(Modifier.weight(1f))
            Row(
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {

                Row(
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                )
                {
                    // Selected, container colour and border all come from the same comparison. For
                    // example, if selectedTargetPrice holds SortType.TargetPriceDesc.value, this
                    // chip gets a green fill and a 1dp green border. Low-High then shows light
                    // gray with a 0dp transparent border. Both container colour arguments get the
                    // same value, so the fill depends only on this comparison and not on the
                    // chip's own selected flag.
                    FilterChip(
                        selected = selectedTargetPrice.value == SortType.TargetPriceDesc.value,
                        onClick = remember(finalSortDataPassed) {
                            {
                                // The lambda is remembered with the finalSortDataPassed state
                                // object as its key. That object is a fixed constructor value, so
                                // the lambda is kept for as long as this instance is reused. It
                                // reads no state values when it is created, only when clicked, so
                                // a click always works on the current values.
                                toggleTargetPrice(
                                    selectedTargetPrice = selectedTargetPrice,
                                    selectedCompanyName = selectedCompanyName,
                                    selectedExpectedReturn = selectedExpectedReturn,
                                    selectedLastUpdated = selectedLastUpdated,
                                    sortDataPassed = finalSortDataPassed,
                                    type = SortType.TargetPriceDesc.value
                                )
                            }
                        },
                        label = {
                            Text(
                                text = "High-Low"
                            )
                        },
                        modifier = Modifier
                            .height(25.dp)
                            .width(80.dp),
                        shape = RoundedCornerShape(14.dp),
                        colors = FilterChipDefaults.filterChipColors(
                            selectedContainerColor = if (selectedTargetPrice.value == SortType.TargetPriceDesc.value
                            ) colorResource(R.color.research_filter_green) else colorResource(R.color.pos_square_light_gray),
                            containerColor = if (selectedTargetPrice.value == SortType.TargetPriceDesc.value
                            ) colorResource(R.color.research_filter_green) else colorResource(R.color.pos_square_light_gray)
                        ),
                        border = FilterChipDefaults.filterChipBorder(
                            enabled = true,
                            selected = selectedTargetPrice.value == SortType.TargetPriceDesc.value,
                            borderColor = if (selectedTargetPrice.value == SortType.TargetPriceDesc.value
                            ) colorResource(R.color.research_filter_green) else Color.Transparent,
                            borderWidth = if (selectedTargetPrice.value == SortType.TargetPriceDesc.value
                            ) 1.dp else 0.dp
                        )
                    )
                    // A fixed 10dp gap between the two chips. Together with the two 80dp chips,
                    // the chip group is 170dp wide.
                    Spacer(Modifier.width(10.dp))
                    // Mirrors the High-Low chip but compares against
                    // SortType.TargetPriceAsc.value. The toggle call differs only in the type
                    // argument.
                    FilterChip(
                        selected = selectedTargetPrice.value == SortType.TargetPriceAsc.value,
                        onClick = remember(finalSortDataPassed) {
                            {
                                toggleTargetPrice(
                                    selectedTargetPrice = selectedTargetPrice,
                                    selectedCompanyName = selectedCompanyName,
                                    selectedExpectedReturn = selectedExpectedReturn,
                                    selectedLastUpdated = selectedLastUpdated,
                                    sortDataPassed = finalSortDataPassed,
                                    type = SortType.TargetPriceAsc.value
                                )
                            }
                        },
                        label = {
                            Box(
                                modifier = Modifier.fillMaxSize(),
                                contentAlignment = Alignment.Center
                            ) {
                                // Unlike the High-Low label, this text sets its own colour: white
                                // when selected, gray otherwise. Its font size comes from the
                                // research text-size dimension.
                                Text(
                                    text = "Low-High",
                                    color = if (selectedTargetPrice.value == SortType.TargetPriceAsc.value
                                    ) Color.White else Color.Gray,
                                    fontSize = dimenSp(R.dimen.dimen_research_textSize),
                                )
                            }
                        },
                        modifier = Modifier
                            .height(25.dp)
                            .width(80.dp),
                        shape = RoundedCornerShape(14.dp),
                        colors = FilterChipDefaults.filterChipColors(
                            selectedContainerColor = if (selectedTargetPrice.value == SortType.TargetPriceAsc.value
                            ) colorResource(R.color.research_filter_green) else colorResource(R.color.pos_square_light_gray),
                            containerColor = if (selectedTargetPrice.value == SortType.TargetPriceAsc.value
                            ) colorResource(R.color.research_filter_green) else colorResource(R.color.pos_square_light_gray)
                        ),
                        border = FilterChipDefaults.filterChipBorder(
                            enabled = true,
                            selected = selectedTargetPrice.value == SortType.TargetPriceAsc.value,
                            borderColor = if (selectedTargetPrice.value == SortType.TargetPriceAsc.value
                            ) colorResource(R.color.research_filter_green) else Color.Transparent,
                            borderWidth = if (selectedTargetPrice.value == SortType.TargetPriceAsc.value
                            ) 1.dp else 0.dp
                        )
                    )
                }
            }
        }
        // Emitted after the row in the same lazy item, adding 10dp of vertical space before
        // whatever follows it in the list.
        Spacer(Modifier.height(10.dp))
    }
}
