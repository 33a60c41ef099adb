/*
 * Draws one sort row for a lazy list: a "Company Name" title on the left and two fixed-size filter
 * chips, "A-Z" and "Z-A", pushed to the right. Each chip shows as selected only when the shared
 * company-name state equals that chip's sort value, and its label, border and fill all follow that
 * same comparison. A click on either chip hands all four selection states, the final sort state
 * and the chip's sort value to toggleCompanyName. The caller owns these states and can share them
 * with other sort controls.
 */
package air.com.religare.iPhone.mvvm.presentation.composeui.theme

import air.com.religare.iPhone.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
 * The caller supplies all five MutableState holders. This class reads only selectedCompanyName for
 * drawing, and passes every holder on when a chip is clicked.
 */
class SortOptionsItem(
    private val finalSortDataPassed: MutableState<Int>,
    private val selectedCompanyName: MutableState<Int>,
    private val selectedExpectedReturn: MutableState<Int>,
    private val selectedLastUpdated: MutableState<Int>,
    private val selectedTargetPrice: MutableState<Int>
) {
    /**
     * Each call emits the row and then a trailing spacer. Because selectedCompanyName.value is
     * read here, any change to it recomposes both chips.
     */
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Both chips share this one shape, so they keep the same 14dp corner radius.
        val filterChipShape = RoundedCornerShape(14.dp)
        // The outer row places the title, a flexible gap and the chip group from left to right,
        // all centered vertically.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Company name title
            Spacer(modifier = Modifier.height(20.dp))
            // The zero-width spacer before this title only gives the row a 20dp minimum height.
            // The title itself is drawn in dark gray.
            MediumText(
                text = "Company Name",
                color = Color.DarkGray,
            )
            // This weighted spacer takes all the width left over after the title and chips, which
            // pushes the chip group to the right edge.
            Spacer(modifier = Modifier.weight(1f))
            // These two nested End-aligned rows wrap only their content and add no spacing of
            // their own. The chips therefore sit side by side, separated only by the 10dp spacer.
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
                    // The ascending chip is selected when selectedCompanyName.value equals
                    // SortType.CompanyNameAsc.value. When selected, its label text is green, its
                    // fill is green and its border is 1dp green. Otherwise the text and fill use
                    // the light gray color and the border is transparent with 0dp width.
                    // containerColor and selectedContainerColor receive the same conditional
                    // value, so the fill follows the comparison rather than the chip's own
                    // selected switch. Example: if the state holds the Z-A value, this chip draws
                    // gray with no border.
                    FilterChip(
                        modifier = Modifier
                            .height(25.dp)
                            .width(80.dp),
                        selected = selectedCompanyName.value == SortType.CompanyNameAsc.value,
                        onClick = {
                            toggleCompanyName(
                                selectedCompanyName = selectedCompanyName,
                                selectedExpectedReturn = selectedExpectedReturn,
                                selectedLastUpdated = selectedLastUpdated,
                                selectedTargetPrice = selectedTargetPrice,
                                sortDataPassed = finalSortDataPassed,
                                type = SortType.CompanyNameAsc.value
                            )
                        },
                        label = {
                            Text(
                                text = "A-Z",
                                fontSize = dimenSp(R.dimen.item_price),
                                color = if (selectedCompanyName.value == SortType.CompanyNameAsc.value)
                                    colorResource(R.color.research_filter_green) else
                                    colorResource(id = R.color.pos_square_light_gray)
                            )
                        },
                        shape = filterChipShape,
                        border = FilterChipDefaults.filterChipBorder(
                            selected = selectedCompanyName.value == SortType.CompanyNameAsc.value, enabled = true,
                            borderColor = if (selectedCompanyName.value == SortType.CompanyNameAsc.value
                            ) colorResource(
                                R.color.research_filter_green
                            ) else Color.Transparent,
                            borderWidth = if (selectedCompanyName.value == SortType.CompanyNameAsc.value
                            ) 1.dp else 0.dp
                        ),
                        colors = FilterChipDefaults.filterChipColors(
                            containerColor = if (selectedCompanyName.value == SortType.CompanyNameAsc.value
                            ) colorResource(
                                R.color.research_filter_green
                            ) else colorResource(R.color.pos_square_light_gray),
                            selectedContainerColor = if (selectedCompanyName.value == SortType.CompanyNameAsc.value
                            ) colorResource(
                                R.color.research_filter_green
                            ) else colorResource(R.color.pos_square_light_gray)
                        )
                    )
                    // A fixed 10dp gap separates the two 80dp chips.
                    Spacer(modifier = Modifier.width(10.dp))
                    // The descending chip mirrors the ascending one, but it compares against
                    // SortType.CompanyNameDesc.value and passes that value as the type on click.
                    // Because selectedCompanyName holds a single Int, at most one of the two chips
                    // matches unless the two sort values are equal.
                    FilterChip(
                        modifier = Modifier
                            .height(25.dp)
                            .width(80.dp),
                        selected = selectedCompanyName.value == SortType.CompanyNameDesc.value,
                        onClick = {
                            toggleCompanyName(
                                selectedCompanyName = selectedCompanyName,
                                selectedExpectedReturn = selectedExpectedReturn,
                                selectedLastUpdated = selectedLastUpdated,
                                selectedTargetPrice = selectedTargetPrice,
                                sortDataPassed = finalSortDataPassed,
                                type = SortType.CompanyNameDesc.value
                            )
                        },
                        label = {
                            Text(
                                text = "Z-A",
                                fontSize = dimenSp(R.dimen.item_price),
                                color = if (selectedCompanyName.value == SortType.CompanyNameDesc.value)
                                    colorResource(R.color.research_filter_green) else
                                    colorResource(id = R.color.pos_square_light_gray)
                            )
                        },
                        shape = filterChipShape,
                        border = FilterChipDefaults.filterChipBorder(
                            selected = selectedCompanyName.value == SortType.CompanyNameDesc.value, enabled = true,
                            borderColor = if (selectedCompanyName.value == SortType.CompanyNameDesc.value
                            ) colorResource(
                                R.color.research_filter_green
                            ) else Color.Transparent,
                            borderWidth = if (selectedCompanyName.value == SortType.CompanyNameDesc.value
                            ) 1.dp else 0.dp
                        ),
                        colors = FilterChipDefaults.filterChipColors(
                            containerColor = if (selectedCompanyName.value == SortType.CompanyNameDesc.value
                            ) colorResource(
                                R.color.research_filter_green
                            ) else colorResource(R.color.pos_square_light_gray),
                            selectedContainerColor = if (selectedCompanyName.value == SortType.CompanyNameDesc.value
                            ) colorResource(
                                R.color.research_filter_green
                            ) else colorResource(R.color.pos_square_light_gray)
                        )
                    )
                }
            }
        }
        // This spacer is emitted after the row as a separate 10dp-tall child, so the space it adds
        // depends on how the hosting item lays out its children.
        Spacer(modifier = Modifier.height(10.dp))
    }
}
