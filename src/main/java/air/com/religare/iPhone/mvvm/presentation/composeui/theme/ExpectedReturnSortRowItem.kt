/*
 * Builds one row of a sort panel: an "Expected Return" caption on the left and two filter chips
 * pushed to the right, High-Low for SortType.ExpectedReturnDesc and Low-High for
 * SortType.ExpectedReturnAsc. The five MutableState values are shared with the caller, and
 * selectedExpectedReturn alone decides which chip looks selected. Because that state is read
 * during composition, both chips recompose when it changes. A tap hands all five states plus the
 * chip's sort code to toggleExpectedReturn, so any change to the other states or to
 * finalSortDataPassed happens there. The Low-High label is drawn by ExpectedReturnLowHighLabel,
 * which must make the same comparison as isAsc to stay in step.
 */
package air.com.religare.iPhone.mvvm.presentation.composeui.theme

import air.com.religare.iPhone.R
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

/**
 * Holds references to the caller's state objects, so writes made through toggleExpectedReturn are
 * seen by whoever owns them.
 */
internal class ExpectedReturnSortRowItem(
    private val finalSortDataPassed: MutableState<Int>,
    private val selectedExpectedReturn: MutableState<Int>,
    private val selectedCompanyName: MutableState<Int>,
    private val selectedLastUpdated: MutableState<Int>,
    private val selectedTargetPrice: MutableState<Int>
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // A zero-width spacer 25dp tall gives the row a minimum height equal to the chips'
            // height, so the caption and the chips centre on the same line.
            Spacer(Modifier.height(25.dp))
            MediumText(text = "Expected Return", color = Color.DarkGray)


            // The weighted spacer takes all the width left after the caption and the chip group,
            // which pushes the chips to the right edge.
            Spacer(Modifier.weight(1f))

            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // If the stored value matches neither sort code, both chips render gray with
                    // no border.
                    val isDesc =
                        selectedExpectedReturn.value == SortType.ExpectedReturnDesc.value

                    FilterChip(
                        selected = isDesc,
                        onClick = {
                            toggleExpectedReturn(
                                selectedExpectedReturn,
                                selectedCompanyName,
                                selectedLastUpdated,
                                selectedTargetPrice,
                                finalSortDataPassed,
                                SortType.ExpectedReturnDesc.value
                            )
                        },
                        label = {
                            Box(
                                modifier = Modifier.fillMaxSize(),
                                contentAlignment = Alignment.Center
                            ) {
                                // This repeats the isDesc test inline: white text on green when
                                // selected, gray text on light gray otherwise.
                                Text(
                                    text = "High-Low",
                                    color = if (selectedExpectedReturn.value == SortType.ExpectedReturnDesc.value)
                                        Color.White
                                    else
                                        Color.Gray,
                                    fontSize = dimenSp(R.dimen.dimen_research_textSize)
                                )
                            }
                        },
                        modifier = Modifier.height(25.dp).width(80.dp),
                        shape = RoundedCornerShape(14.dp),
                        colors = FilterChipDefaults.filterChipColors(
                            selectedContainerColor = colorResource(id = if (isDesc) R.color.research_filter_green else R.color.pos_square_light_gray),
                            containerColor = colorResource(id = if (isDesc) R.color.research_filter_green else R.color.pos_square_light_gray)
                        ),
                        border = FilterChipDefaults.filterChipBorder(
                            enabled = true,
                            selected = isDesc,
                            borderColor = if (isDesc) colorResource(id = R.color.research_filter_green) else Color.Transparent,
                            borderWidth = if (isDesc) 1.dp else 0.dp
                        )
                    )
                    // Fixed 10dp gap between the two chips.
                    Spacer(Modifier.width(10.dp))

                    val isAsc =
                        selectedExpectedReturn.value == SortType.ExpectedReturnAsc.value

                    // Mirrors the High-Low chip for ExpectedReturnAsc. Its label makes the same
                    // comparison inside ExpectedReturnLowHighLabel.
                    FilterChip(
                        selected = isAsc,
                        onClick = {
                            toggleExpectedReturn(
                                selectedExpectedReturn,
                                selectedCompanyName,
                                selectedLastUpdated,
                                selectedTargetPrice,
                                finalSortDataPassed,
                                SortType.ExpectedReturnAsc.value
                            )
                        },
                        label = {
                            ExpectedReturnLowHighLabel(
                                selectedExpectedReturn
                            ).invoke()
                        },
                        modifier = Modifier.height(25.dp).width(80.dp),
                        shape = RoundedCornerShape(14.dp),
                        colors = FilterChipDefaults.filterChipColors(
                            selectedContainerColor = colorResource(id = if (isAsc) R.color.research_filter_green else R.color.pos_square_light_gray),
                            containerColor = colorResource(id = if (isAsc) R.color.research_filter_green else R.color.pos_square_light_gray)
                        ),
                        border = FilterChipDefaults.filterChipBorder(
                            enabled = true,
                            selected = isAsc,
                            borderColor = if (isAsc) colorResource(id = R.color.research_filter_green) else Color.Transparent,
                            borderWidth = if (isAsc) 1.dp else 0.dp
                        )
                    )
                }
            }
        }
        // Emitted after the Row rather than inside it, so it adds a 10dp-tall gap after the row in
        // whatever layout the caller places this item in.
        Spacer(Modifier.height(10.dp))
    }
}
