/*
 * Provides reusable Compose building blocks: text wrappers that fix the SansSerif family and
 * ellipsis overflow, an icon that can be hidden or made clickable, a target-and-price card, an
 * expected-returns line read from an EntryItem, and a row of selectable toggle options. None of
 * them keeps its own state. Callers pass in values and callbacks, and ToggleButton reports a tap
 * only through onOptionSelected. The preview holds the selected index in remembered state and
 * hands it to ToggleButtonScreen, which builds the option list and passes both down to
 * ToggleButton. A tap therefore travels up as an index and comes back down as selectedIndex on the
 * next recomposition.
 */
package air.com.religare.iPhone.mvvm.presentation.composeui.theme

import air.com.religare.iPhone.R
import air.com.religare.iPhone.mvvm.data.remote.model.response.EntryItem
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Takes fontSize as a plain Int and converts it with .sp, so the default 16 becomes 16.sp. The
 * bold flag switches only between Bold and Normal. No maxLines is set, so long text wraps onto as
 * many lines as it needs.
 */
@Composable
fun LargeText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Black,
    fontSize: Int = 16,
    bold: Boolean = false
) {
    Text(
        text = text,
        modifier = modifier,
        style = TextStyle(
            fontSize = fontSize.sp,
            color = color,
            fontWeight = if (bold) FontWeight.Bold else FontWeight.Normal,
            fontFamily = FontFamily.SansSerif
        ),
        overflow = TextOverflow.Ellipsis
    )
}

/**
 * Matches LargeText except for singleLine. True caps the text at one line so overflow ends in an
 * ellipsis. False passes Int.MAX_VALUE, which leaves the line count uncapped.
 */
@Composable
fun LargeSemiBoldText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Black,
    fontSize: Int = 16,
    bold: Boolean = false,
    singleLine: Boolean = false
) {
    Text(
        text = text,
        modifier = modifier,
        style = TextStyle(
            fontSize = fontSize.sp,
            color = color,
            fontWeight = if (bold) FontWeight.Bold else FontWeight.Normal,
            fontFamily = FontFamily.SansSerif
        ),
        overflow = TextOverflow.Ellipsis,
        maxLines = if (singleLine) 1 else Int.MAX_VALUE
    )
}

/**
 * Unlike the Int-based variants, fontSize is a TextUnit whose default comes from dimenSp with a
 * dimension resource. superScript applies BaselineShift.Superscript. Passing null when it is false
 * leaves the baseline unshifted.
 */
@Composable
fun MediumText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Black,
    fontSize: TextUnit = dimenSp(R.dimen.dimen_researchScripName_textSize),
    bold: Boolean = false,
    superScript: Boolean = false
) {
    Text(
        text = text,
        modifier = modifier,
        style = TextStyle(
            fontSize = fontSize,
            color = color,
            fontWeight = if (bold) FontWeight.Bold else FontWeight.Normal,
            fontFamily = FontFamily.SansSerif,
            baselineShift = if (superScript) BaselineShift.Superscript else null
        ),
        overflow = TextOverflow.Ellipsis
    )
}

/**
 * Here bold maps to SemiBold rather than Bold, and the default size is 14.sp. singleLine behaves
 * as in LargeSemiBoldText.
 */
@Composable
fun MediumSemiBoldText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Black,
    fontSize: Int = 14,
    bold: Boolean = false,
    singleLine: Boolean = false
) {
    Text(
        text = text,
        modifier = modifier,
        style = TextStyle(
            fontSize = fontSize.sp,
            color = color,
            fontWeight = if (bold) FontWeight.SemiBold else FontWeight.Normal,
            fontFamily = FontFamily.SansSerif
        ),
        overflow = TextOverflow.Ellipsis,
        maxLines = if (singleLine) 1 else Int.MAX_VALUE
    )
}

/**
 * Lets the caller choose maxLines directly instead of through a single-line flag. The default
 * Int.MAX_VALUE means no cap.
 */
@Composable
fun SmallText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Black,
    fontSize: TextUnit = dimenSp(R.dimen.dimen_research_textSize9),
    bold: Boolean = false,
    maxLines: Int = Int.MAX_VALUE
) {
    Text(
        text = text,
        modifier = modifier,
        style = TextStyle(
            fontSize = fontSize,
            color = color,
            fontWeight = if (bold) FontWeight.Bold else FontWeight.Normal,
            fontFamily = FontFamily.SansSerif
        ),
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines
    )
}

/**
 * When visible is false nothing is emitted, so no space is reserved in the layout. Padding comes
 * after size in the chain, so it eats into the fixed box. For example, size 20.dp with the default
 * 5.dp start and end padding leaves 10.dp of width for the painter.
 */
@Composable
fun DynamicComposeIcon(
    modifier: Modifier = Modifier,
    painter: Painter,
    contentDescription: String? = null,
    size: Dp = dimensionResource(R.dimen.dimen_researchIconSize),
    paddingStart: Int = 5,
    paddingEnd: Int = 5,
    paddingTop: Int = 2,
    paddingBottom: Int = 2,
    tint: Color = Color.Gray,
    visible: Boolean = true,
    onClick: (() -> Unit)? = null
) {
    if (visible) {
        Icon(
            painter = painter,
            contentDescription = contentDescription,
            modifier = modifier
                .size(size)
                .padding(
                    start = paddingStart.dp,
                    top = paddingTop.dp,
                    end = paddingEnd.dp,
                    bottom = paddingBottom.dp
                )
                .then(if (onClick != null) Modifier.clickable { onClick() } else Modifier),
            tint = tint
        )
    }
}

/**
 * Shows a target label above a rupee price in a bordered box, with an optional check badge. The
 * whole card is skipped only when price parses to exactly 0.0.
 */
@Composable
fun TargetComposeCardDesign(
    target: String,
    price: String,
    dimmed: Boolean,
    modifier: Modifier = Modifier,
    targetFontSize: TextUnit = dimenSp(R.dimen.dimen_research_textSize9),
    priceFontSize: TextUnit = dimenSp(R.dimen.dimen_researchValue_textSize),
    targetColor: Color = Color.DarkGray,
    priceColor: Color = Color(0xFF2A8330),
    showCheck: Boolean = true
) {
    val doublePrice = price.toDoubleOrNull()
    // A non-numeric price such as "NA" gives null and still renders. "0" and "0.00" both parse to
    // 0.0, so nothing is drawn.
    if (doublePrice == null || doublePrice != 0.0) {
        // Use a Box to overlay the icon over the card's top center
        Box(
            modifier = modifier
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(8.dp)
                ),
            contentAlignment = Alignment.TopStart
        ) {

            // The alpha here dims only the text column. The check icon sits outside this Column
            // and signals the dimmed state through its own tint instead.
            Column(
                modifier = Modifier
                    .background(Color.White)
                    .border(1.dp, Color.LightGray)
                    .alpha(if (dimmed) 0.5f else 1f)
                    .padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally

            ) {
                Text(
                    text = target,
                    modifier = Modifier,
                    color = targetColor,
                    fontSize = targetFontSize
                )
                // Shows the raw price string, not the parsed double, so "1500.50" appears exactly
                // as passed.
                Text(
                    text = "₹ $price",
                    modifier = Modifier,
                    color = priceColor,
                    fontSize = priceFontSize,
                    fontWeight = FontWeight.Normal
                )
            }
            if (showCheck) {
                // Aligned to TopCenter and shifted up by 5.dp, half of its 10.dp size, so the
                // badge straddles the card's top edge.
                Icon(
                    imageVector = Icons.Default.CheckCircle,
                    contentDescription = null,
                    tint = if (dimmed) Color.Gray else Color(0xFF207C54),
                    modifier = Modifier
                        .size(10.dp)
                        .align(Alignment.TopCenter)
                        .offset(y = (-5).dp)
                )
            }
        }
    }
}

/**
 * Renders a label and then either a single return or a range of two returns, followed by a percent
 * sign. The text comes from the State fields, while the colors are chosen from the numeric fields.
 */
@Composable
fun ExpectedReturnsSection(
    data: EntryItem
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Exp Returns (LTP)",
            color = Color.Gray,
            fontSize = dimenSp(R.dimen.dimen_research_textSize9)
        )
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The color is gray when expReturn1 is 0.0 and the set green otherwise, even though
            // the displayed text comes from expReturn1State.
            Text(
                text = data.expReturn1State.toString(),
                color = if (data.expReturn1 == 0.0) Color.Gray else Color(0xFF207C54),
                fontSize = dpiBasedTextSizeCategoryChip(),
                fontWeight = FontWeight.SemiBold
            )

            // The second value appears only when both targetprice2 and expReturn2 are non-zero.
            // For example, targetprice2 = 0.0 with expReturn2 = 5.0 still shows only the first
            // return.
            if ((data.targetprice2 != 0.0) && (data.expReturn2 != 0.0)) {
                Text(
                    text = "- " + data.expReturn2State,
                    color = if (data.expReturn2 == 0.0) Color.Gray else Color(0xFF207C54),
                    fontSize = dpiBasedTextSizeCategoryChip(),
                    fontWeight = FontWeight.SemiBold,
                    modifier = Modifier.padding(start = 1.dp)
                )
            }
            // The percent sign takes its color from expReturn1, so it always matches the first
            // value rather than the second.
            Text(
                text = "%",
                color = if (data.expReturn1 == 0.0) Color.Gray else Color(0xFF207C54),
                fontSize = dpiBasedTextSizeCategoryChip(),
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier.padding(start = 0.dp)
            )
        }
    }
}

/**
 * Draws one card per option, in list order, and never changes the selection itself. It reports the
 * tapped index, and that includes the index that is already selected. A selectedIndex outside the
 * list's range leaves every option drawn as unselected.
 */
@Composable
fun ToggleButton(
    options: List<Pair<String, Painter>>,
    selectedIndex: Int,
    onOptionSelected: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // Clip comes before border and background, so the background is trimmed to the 5.dp rounded
    // corners rather than filling square corners.
    Row(
        modifier = modifier
            .wrapContentWidth()
            .clip(RoundedCornerShape(5.dp))
            .border(
                1.dp,
                Color(0xffe7e6e6),
                RoundedCornerShape(5.dp)
            )
            .background(color = Color(0xfff2f2f2))
            .padding(0.dp), // no inner gap
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Each option's position in the list becomes the index compared against selectedIndex and
        // passed to onOptionSelected.
        options.forEachIndexed { index, option ->
            val isSelected = index == selectedIndex
            val backgroundColor = if (isSelected) Color(0xffffffff) else Color(0xfff2f2f2)
            // The selected card gets a white background and 15.dp elevation. Unselected cards use
            // the row's own background and no elevation, so they blend into the strip.
            Card(
                modifier = Modifier
                    .border(1.dp,
                        if (isSelected) Color(0xfff8f6f1) else Color(0xfff2f2f2),
                        RoundedCornerShape(5.dp))
                    .clickable { onOptionSelected(index) },
                shape = RoundedCornerShape(5.dp),
                backgroundColor = backgroundColor,
                elevation = if (isSelected) 15.dp else 0.dp
            ) {
                Box(
                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 8.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Spacer(Modifier.width(5.dp))
                        // Color.Unspecified draws the painter in its own colors instead of
                        // applying a tint. The option's label doubles as the icon's content
                        // description.
                        Icon(
                            painter = option.second,
                            contentDescription = option.first,
                            modifier = Modifier.size(18.dp),
                            tint = Color.Unspecified
                        )
                        Spacer(Modifier.width(5.dp))
                        Text(
                            text = option.first,
                            color = if (isSelected) Color.Black else Color.Gray,
                            fontSize = 12.sp,
                            fontFamily = FontFamily.SansSerif,
                            fontWeight = FontWeight.Normal,
                            modifier = Modifier.padding(
                                start = 5.dp,
                                end = 5.dp
                            )
                        )
                    }
                }
            }
        }
    }
}

/**
 * Remembered state keeps the selection across recompositions in the preview. It starts at 0, so
 * the first option is shown selected.
 */
@Preview
@Composable
fun PreviewToggleButton() {
    var selected by remember { mutableStateOf(0) }
    ToggleButtonScreen(selectedIndex = selected, onOptionSelected = { selected = it })
}

/**
 * The order of this list fixes the indexes: the first entry is 0 and the second is 1. Those are
 * the values selectedIndex is compared against and the values onOptionSelected receives.
 */
@Composable
fun ToggleButtonScreen(selectedIndex: Int, onOptionSelected: (Int) -> Unit) {
    val options = listOf(
        "INVESTOR" to painterResource(R.drawable.ic_investor),
        "TRADER" to painterResource(R.drawable.ic_trader),
    )
    ToggleButton(
        options = options,
        selectedIndex = selectedIndex,
        onOptionSelected = onOptionSelected,
        modifier = Modifier
            .wrapContentWidth()
            .padding(horizontal = 8.dp)
    )
}
