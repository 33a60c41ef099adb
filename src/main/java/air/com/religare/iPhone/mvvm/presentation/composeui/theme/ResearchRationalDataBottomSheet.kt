/*
 * Shows a full-height modal bottom sheet listing rationale entries, each a capitalised type label
 * above an HTML message rendered in its own WebView. RationalDataBottomSheet puts
 * RationalDataHeader and a divider in the sheet's drag-handle slot, so they replace the default
 * handle and sit above the scrolling RationalDataContent. The sheet can close two ways: a dismiss
 * request from the sheet passes straight to onDismiss, while the header's close icon first
 * animates the sheet hidden and then calls onDismiss.
 */
package air.com.religare.iPhone.mvvm.presentation.composeui.theme

import android.webkit.WebView
import android.webkit.WebViewClient
import air.com.religare.iPhone.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Divider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import kotlinx.coroutines.launch

@Preview
@Composable
fun PreviewRationalDataScreen()
{
    var isSheetVisible = true
    // An empty ArrayList is passed as the data argument, so the preview renders with no entries.
    ProductInfoBottomSheet(
        { isSheetVisible = false },
        arrayListOf()
    )
}

/**
 * Each entry in rationalDataItem is a map read by its "rType" and "message" keys in
 * RationalDataContent, and uiName becomes the upper-cased header title.
 */
@Composable
fun RationalDataBottomSheet(
    onDismiss: () -> Unit,
    rationalDataItem: List<Map<String, Any>>?,
    uiName: String
) {
    // Starts true and nothing in this function changes it, so the sheet is shown whenever this
    // composable is in composition.
    val sheetState = remember { mutableStateOf(true) }
    val scope = rememberCoroutineScope()

    // Hide or show the bottom sheet
    val bottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    if (sheetState.value) {
        // onDismissRequest forwards to onDismiss unchanged, and skipPartiallyExpanded on the state
        // means the sheet never rests half open.
        ModalBottomSheet(
            onDismissRequest = {
                onDismiss()
            },
            sheetState = bottomSheetState,
            dragHandle = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally

                ) {

                    RationalDataHeader(
                        onHideButtonClick = {
                            // Hide the bottom sheet
                            scope.launch {
                                // hide() suspends until the hide animation finishes or the
                                // coroutine is cancelled.
                                bottomSheetState.hide()
                            }.invokeOnCompletion {
                                // invokeOnCompletion also runs after cancellation, so checking
                                // isVisible keeps onDismiss from firing if the sheet did not end
                                // up hidden, for example when dragged back during the animation.
                                if (!bottomSheetState.isVisible) {
                                    onDismiss()
                                }
                            }
                        },
                        uiName = uiName
                    )

                    // The 15dp side padding matches the header row's inset, so the divider lines
                    // up with the title and close icon.
                    Box(
                        contentAlignment = androidx.compose.ui.Alignment.TopStart,
                        modifier = Modifier.padding(start = 15.dp, end =15.dp)
                    ) {
                        Divider(
                            color = colorResource(R.color.light_gray)
                        )
                    }
                }
            },

            ) {
            RationalDataContent(
                rationalDataItem
            )
        }

    }

}

/**
 * All entries sit in a single LazyColumn item, so every entry and its WebView is composed together
 * rather than one item at a time.
 */
@Composable
fun RationalDataContent(
    rationalDataItem: List<Map<String, Any>>?
) {

    // The 60dp bottom padding leaves space after the last entry when scrolled to the end.
    val headerPadding = PaddingValues(
        start = 15.dp,
        top = 15.dp,
        end = 15.dp,
        bottom = 60.dp
    )


    LazyColumn(
        contentPadding = headerPadding
    ) {
        item {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start

            ) {
                // With a null list only the trailing spacer is shown. A missing "rType" or
                // "message" key yields the text "null", because toString on a null Any? returns
                // that string.
                rationalDataItem?.forEach { item ->

                    val rType: String = item["rType"].toString()

                    // Capitalize rType
                    val rTypeText = rType.split(" ").joinToString(" ") {
                        // Splits on single spaces and upper-cases only the first character of each
                        // word, so "buy call" becomes "Buy Call" and "bUY" becomes "BUY". The
                        // empty pieces from double spaces are kept, which preserves the original
                        // spacing.
                        if (it.isNotEmpty()) {
                            it[0].titlecase() + it.substring(1)
                        } else it
                    }
                    val message = item["message"].toString()


                    // rType text
                    Box(
                        contentAlignment = androidx.compose.ui.Alignment.TopStart,
                        modifier = Modifier.padding(start = 7.dp)
                    ) {
                        LargeText(text = rTypeText, color = Color.DarkGray)
                    }

                    // The following AndroidView creates one WebView per entry, and its update
                    // block loads message as UTF-8 "text/html" with a null base URL.
                    Spacer(modifier = Modifier.height(5.dp))
                    // WebView to display complex message
                    AndroidView(
                        factory = { context ->
                            WebView(context).apply {
                                // Transparent so the research_rational_bg_color background from
                                // the Compose modifier shows behind the HTML.
                                setBackgroundColor(android.graphics.Color.TRANSPARENT)
                                // With a WebViewClient set, links tapped in the message load
                                // inside this WebView instead of being handed to another app.
                                webViewClient = WebViewClient()
                            }
                        },
                        update = { webView ->
                            webView.loadDataWithBaseURL(null, message, "text/html", "UTF-8", null)
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                colorResource(id = R.color.research_rational_bg_color)
                            )
                            .wrapContentHeight()
                    )

                }

                // Adds 10dp below the last entry.
                Spacer(modifier = Modifier.height(10.dp))
            }
        }
    }
}

/**
 * A single row holding the title on the left and a clickable close icon on the right.
 */
@Composable
fun RationalDataHeader(
  onHideButtonClick: () -> Unit,
    uiName: String
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(PaddingValues(
                start = 15.dp, top = 15.dp, end = 15.dp, bottom = 10.dp
            )),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        Box(
            contentAlignment = androidx.compose.ui.Alignment.TopStart,
            modifier = Modifier.padding(start = 7.dp)
        ) {
            // The title is always upper-cased, so "Research" displays as "RESEARCH".
            LargeText(
                text = uiName.uppercase(),
                color = colorResource(R.color.research_rational_header_text_color)
            )
        }

        // The weighted spacer takes all remaining width, pushing the close icon to the row's end.
        Spacer(modifier = Modifier.weight(1f))

        // Only the icon's own bounds are clickable, and a click runs onHideButtonClick.
        Box(
            modifier = Modifier.clickable(
                onClick = onHideButtonClick
            ),
            contentAlignment = androidx.compose.ui.Alignment.TopStart
        ) {
            Image(
                painter = painterResource(id = R.drawable.close_icon),
                contentDescription = "Close"
            )
        }
    }
}
