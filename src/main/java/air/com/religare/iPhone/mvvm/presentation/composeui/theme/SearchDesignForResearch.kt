/*
 * Draws the header row of the research lists: a rounded search box followed by filter and sort
 * icons. The composable is stateless. It shows the query it is given and reports every edit, clear
 * and click through callbacks. Typed text therefore appears only when the caller stores the new
 * value and recomposes with it.
 */
package air.com.religare.iPhone.mvvm.presentation.composeui.theme

import air.com.religare.iPhone.R
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * The research lists' header: a search field (by symbol or category) with a clear button, then the
 * filter and sort buttons. The caller owns the query and the sheets the buttons open.
 */
@Composable
fun SearchDesignForResearch(
    query: String,
    onQueryChanged: (String) -> Unit,
    onFilterClick: () -> Unit,
    onSortClick: () -> Unit
) {
    // The outer row spans the width and centres the search box and both icons vertically.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the search box all the width left after the two fixed 24dp icons and
        // their 10dp start paddings.
        Row(
            modifier = Modifier
                .weight(1f)
                .background(Color.White, RoundedCornerShape(8.dp))
                .border(1.dp, Color(0xFFE6E4E4), RoundedCornerShape(8.dp))
                .padding(horizontal = 8.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(Icons.Default.Search, contentDescription = "Search", tint = Color.Gray, modifier = Modifier.size(18.dp))
            // The weighted Box fills the space between the search icon and the clear icon. It
            // stacks the placeholder and the field in the same spot.
            Box(modifier = Modifier.weight(1f).padding(start = 6.dp)) {
                // The placeholder is drawn only while the query is empty. The field is drawn after
                // it, on top.
                if (query.isEmpty()) {
                    SmallText(text = "Search by symbol or category", color = Color.Gray, fontSize = dimenSp(R.dimen.dimen_research_textSize))
                }
                // The text field is controlled: it displays query, and each keystroke calls
                // onQueryChanged with the full new text. The test tag lets UI tests find it.
                BasicTextField(
                    value = query,
                    onValueChange = onQueryChanged,
                    singleLine = true,
                    textStyle = TextStyle(fontSize = dimenSp(R.dimen.dimen_researchScripName_textSize)),
                    modifier = Modifier.fillMaxWidth().testTag("research_search")
                )
            }
            // The clear icon appears only when there is text. Tapping it sends an empty string,
            // which removes the icon and brings back the placeholder on the next recomposition.
            if (query.isNotEmpty()) {
                Icon(
                    Icons.Default.Clear, contentDescription = "Clear search", tint = Color.Gray,
                    modifier = Modifier.size(18.dp).clickable { onQueryChanged("") }
                )
            }
        }
        // Filter only calls back. The caller opens its sheet.
        Icon(
            Icons.Default.Menu, contentDescription = "Filter",
            tint = colorResource(id = R.color.app_green),
            modifier = Modifier.padding(start = 10.dp).size(24.dp).clickable { onFilterClick() }
        )
        // Sort works the same way as filter: it calls back only.
        Icon(
            Icons.Default.List, contentDescription = "Sort",
            tint = colorResource(id = R.color.app_green),
            modifier = Modifier.padding(start = 10.dp).size(24.dp).clickable { onSortClick() }
        )
    }
}
