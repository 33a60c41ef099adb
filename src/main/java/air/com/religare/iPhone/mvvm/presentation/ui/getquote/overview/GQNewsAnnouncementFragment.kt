/*
 * Shows a horizontally scrolling row of news cards, fetched by the view model with a key that
 * arrives through newInstance. onCreate reads the key into token, onViewCreated asks
 * GetQuoteViewModel to fetch news with it, and ScreenContent redraws whenever
 * viewModel.newsDataState changes. Only a Success state draws anything: a non-empty list becomes
 * cards, an empty list becomes a no-data message, and loading, error, null data or any other state
 * show nothing. Tapping a card packs that item into arguments for HrvDetailedItemFragment and asks
 * MainActivity to switch to it.
 */
package air.com.religare.iPhone.mvvm.presentation.ui.getquote.overview

import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.markets.data.apiData.NewsItemModel
import air.com.religare.iPhone.markets.hrv.HrvDetailedItemFragment
import air.com.religare.iPhone.mvvm.data.remote.model.RestAPIResult
import air.com.religare.iPhone.mvvm.presentation.viewmodel.GetQuoteViewModel
import air.com.religare.iPhone.utils.CgUtils

import android.os.Bundle
import android.view.View

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import dagger.hilt.android.AndroidEntryPoint

import kotlin.reflect.KClass

@AndroidEntryPoint
class GQNewsAnnouncementFragment : Hilt_GQNewsAnnouncementFragment<GetQuoteViewModel>() {

    /**
     * Names GetQuoteViewModel as this fragment's view model type, the type whose fetchNewsData and
     * newsDataState are used below.
     */
    protected override val viewModelClass: KClass<GetQuoteViewModel>
        get() = GetQuoteViewModel::class
    /**
     * Stays empty until onCreate fills it; onViewCreated sends it to fetchNewsData, and Android
     * always runs onCreate before onViewCreated.
     */
    var token: String = ""

    @Composable
    private fun ShowNewsData(newsData: List<NewsItemModel.NewsData>) {

        Column(modifier = Modifier.padding(4.dp)) {
            LazyRow(modifier = Modifier.fillMaxWidth()) {
                // Items are built by index, so a list of 3 gives cards for indices 0, 1 and 2,
                // composed lazily as the row scrolls.
                items(newsData.size) {
                    NewsData(data = newsData[it])
                }
            }
        }
    }

    @Composable
    fun NewsAnnouncementView(newsData: List<NewsItemModel.NewsData>) {
        // The padding Scaffold supplies is applied to the Column so the cards are not drawn under
        // any scaffold bars.
        Scaffold(content = {
            Column(Modifier.padding(it)) {
                ShowNewsData(newsData = newsData)
            }
        })
    }

    @Composable
    override fun ScreenContent() {
        // Reading the state through the delegate makes this composable recompose each time the
        // view model sets a new result.
        val newsDataState by viewModel.newsDataState
        when (val state = newsDataState) {
            is RestAPIResult.Loading -> {
            }

            is RestAPIResult.Success -> {
                CgUtils.showLog("ScreenContent", "Success")

                val newsData = state.apiData
                // A Success with null data draws nothing at all, not even the no-data message.
                if (newsData != null) {
                    if (newsData.isNotEmpty()) {
                        NewsAnnouncementView(newsData)
                    } else {
                        ShowNoData()
                    }
                }
            }

            is RestAPIResult.Error -> {
            }

            else -> {}
        }


    }

    @Preview
    @Composable
    fun ShowNoData() {
        // The message takes 70% of the available height and the full width, with the text centered
        // across it.
        Scaffold(
            content = {
                Text(
                    text = ConstantFontCG.StringText.NoDataFound,
                    style = TextStyle(
                        color = Color.Gray,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily.SansSerif
                    ),
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxHeight(0.7f)
                        .fillMaxWidth()
                )
            }
        )
    }

    @Composable
    fun NewsData(data: NewsItemModel.NewsData) {
        Card(
            modifier = Modifier
                .padding(start = 4.dp, top = 1.dp, end = 4.dp, bottom = 1.dp)
                .width(220.dp)
                .clickable {
                    // Opens the full news item in the detail screen
                    val hrvDetailedItemFragment = HrvDetailedItemFragment()
                    // These keys are what the detail fragment receives; the item's source name is
                    // passed as the toolbar text, and hrvListType is passed as the fixed value 6.
                    val bundle = Bundle()
                    bundle.putString("title", data.heading)
                    bundle.putString("date", data.newsDate)
                    bundle.putString("text", data.news)
                    bundle.putString("toolbar_text", data.sourceName)
                    bundle.putInt("hrvListType", 6)
                    // The arguments are set before the fragment is handed to MainActivity, so they
                    // are already in place when it is shown.
                    hrvDetailedItemFragment.arguments = bundle
                    (requireActivity() as MainActivity).switchContent(hrvDetailedItemFragment, "HrvDetailedItemFragment", true)
                },
            shape = RoundedCornerShape(8.dp),
            backgroundColor = Color.White,
            elevation = 2.dp
        )
        {
            Column(
                modifier = Modifier
                    .padding(10.dp)
                    .fillMaxWidth()

            ) {
                // With softWrap off, the heading breaks only at explicit newlines, and any line
                // wider than the card is cut with an ellipsis, up to two such lines.
                Text(
                    text = data.heading,
                    style = TextStyle(
                        color = Color.DarkGray,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily.SansSerif,
                        letterSpacing = 0.5.sp
                    ),
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 2

                )
                Spacer(modifier = Modifier.height(5.dp))

               // A fixed row of dots is drawn between heading and date, whatever the item holds.
               Text(
                    text = ".........",
                    style = TextStyle(
                        color = Color.DarkGray,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily.SansSerif
                    ),
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1
                )
                Spacer(modifier = Modifier.height(18.dp))
                // The date is shown exactly as the item holds it, with no parsing or formatting.
                Text(
                    text = data.newsDate,
                    style = TextStyle(
                        color = Color.Gray,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily.SansSerif
                    ),
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if there are no arguments or no "key" entry, so the fragment must be built
        // through newInstance.
        token = arguments?.getString("key")!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fetch runs each time a view is created, so it runs again when the fragment returns
        // from the back stack with a new view.
        viewModel.fetchNewsData(token)
    }

    companion object {
        /**
         * The key is stored under "key", the same entry onCreate reads back into token.
         */
        fun newInstance(key: String): GQNewsAnnouncementFragment {
            val fragment = GQNewsAnnouncementFragment()
            val args = Bundle()
            args.putString("key", key)
            fragment.arguments = args
            return fragment
        }
    }
}
