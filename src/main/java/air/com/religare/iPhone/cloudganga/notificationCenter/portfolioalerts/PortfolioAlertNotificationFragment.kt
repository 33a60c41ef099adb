/*
 * Shows a user's portfolio alerts as a Jetpack Compose screen hosted inside a Fragment. onCreate
 * builds the view model and reads the user id from default shared preferences, then onCreateView
 * puts PortfolioAlertView into a ComposeView. PortfolioAlertView asks the view model to fetch
 * alerts for that user id and picks a layout from its dataState: a spinner, a "TODAY" header above
 * a list of alert cards, or a no-data message. Each card shows an alert's creation time, reduced
 * to a clock time by parseDate, above its message text.
 */
package air.com.religare.iPhone.cloudganga.notificationCenter.portfolioalerts

import air.com.religare.iPhone.R
import air.com.religare.iPhone.utils.CgUtils

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager

import java.text.SimpleDateFormat
import java.util.Locale

class PortfolioAlertNotificationFragment : Fragment() {

    /**
     * Set in onCreate; onCreateView and the composables rely on that having run, since reading a
     * lateinit field before it is set throws.
     */
    lateinit var viewModel: PortAlertViewModel
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Starts empty and is replaced in onCreate; it is the id passed to the alert fetch.
     */
    internal var userId: String = ""

    @Composable
    private fun HeaderText() {
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            Image(
                painterResource(id = R.drawable.ic_calendar_alert),
                contentDescription = "Today",
                modifier = Modifier.size(14.dp)
            )

            Text(
                modifier = Modifier.padding(start = 8.dp),
                text = "TODAY",
                style = TextStyle(
                    color = colorResource(id = R.color.app_green),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.SansSerif
                )
            )
        }
    }

    @Composable
    private fun ShowAlertData(data: List<DataItem>) {
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HeaderText()
            Spacer(Modifier.height(12.dp))

            LazyColumn(modifier = Modifier.fillMaxHeight()) {
                // Rows are addressed by index with no stable keys, so list items are matched by
                // position across recompositions.
                items(data.size) { idx ->
                    AlertData(data[idx])
                }
            }
        }
    }

    @Composable
    private fun ShowNoData(msg: String) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = msg, modifier = Modifier.padding(20.dp))
        }
    }

    // Formats an ISO date-time string as a 12-hour clock time; returns "" when it can't be parsed
    fun parseDate(dateTime: String): String {
        try {

            // The pattern stops at seconds, and DateFormat.parse(String) ignores text after the
            // matched part. So "2024-05-28T13:01:00+05:30" parses with the "+05:30" offset dropped
            // and is read in the default time zone, which means 13:01 formats as "01:01 PM" in an
            // English locale.
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            val outputFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())

            return inputFormat.parse(dateTime)?.let {
                outputFormat.format(it)
            } ?: ""
        } catch (e: Exception) {
            // Any parse failure is printed and falls through to the empty-string return, so a bad
            // timestamp leaves a blank time line instead of crashing the card.
            e.printStackTrace()
        }
        return ""
    }

    @Composable
    fun AlertData(data: DataItem) {

        Card(
            modifier = Modifier.padding(3.dp).fillMaxWidth(),
            shape = RoundedCornerShape(4.dp),
            backgroundColor = Color.White, elevation = 3.dp
        ) {

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 12.dp, top = 12.dp, bottom = 2.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Image(
                        painterResource(id = R.drawable.ic_alert_bell),
                        contentDescription = "Today",
                        modifier = Modifier.size(17.dp)
                    )
                    // maxLines = 1 keeps the time on a single line beside the bell icon.
                    Text(
                        modifier = Modifier.padding(start = 4.dp),
                        text = parseDate(data.createdOn),
                        style = TextStyle(
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontFamily.SansSerif
                        ),
                        color = Color(0xFF798E93),
                        maxLines = 1,
                    )
                }

                // The 33dp start padding lines the message up with the time text: 12dp row padding
                // + 17dp icon + 4dp text padding = 33dp.
                Text(
                    text = data.message,
                    modifier = Modifier
                        .padding(start = 33.dp, end = 8.dp, bottom = 8.dp),
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontFamily = FontFamily.SansSerif
                    ),
                    color = Color(0xFF515357),
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }

    @Preview
    @Composable
    fun CallAlertAPI() {
        // Sample data for the preview only; the timestamp also exercises parseDate's handling of a
        // trailing zone offset.
        val data = DataItem(
            "1",
            "Temp Data of Alert received for Portfolio Temp Data of Alert received for Portfolio",
            "2024-05-28T13:01:00+05:30"
        )
        AlertData(data)
    }

    @Preview
    @Composable
    fun CallHeader() {
        HeaderText()
    }

    @Composable
    fun PortfolioAlertView(vm: PortAlertViewModel) {
        // With a Unit key the fetch runs once each time this composable enters composition, not on
        // every recomposition; a recreated view fetches again.
        LaunchedEffect(Unit) {
            vm.getPortfolioAlerts(userId)
        }

        // The fetch goes through the vm parameter, but the state is read from the viewModel field;
        // both are the same object when called from onCreateView.
        Scaffold { innerPadding ->
            when (val dataState = viewModel.dataState) {
                is DataState.Loading -> CircularProgressIndicator(
                    Modifier.padding(innerPadding).fillMaxSize().wrapContentSize(Alignment.Center)
                )

                is DataState.Success -> {
                    ShowAlertData(data = dataState.data)
                }

                is DataState.Error -> {
                    // The exception is only logged; the user sees a fixed "no alerts" message, the
                    // same as for an empty result screen.
                    CgUtils.showLog("PortfolioAlertNotificationFragment", "Error: ${dataState.exception}")
                    ShowNoData("No Alerts available yet!")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val application = requireActivity().application
        // A new view model instance is built on every onCreate, so any fetched state lives only as
        // long as this fragment instance.
        viewModel = PortAlertViewModel(application)
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireActivity())
        // A missing "uname" key falls back to the "" default, so userId becomes empty and the
        // fetch still runs with it.
        userId = sharedPreferences.getString("uname", "")!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The ComposeView uses the fragment's context, and its content is the themed alert view
        // bound to the view model created in onCreate.
        return ComposeView(requireContext()).apply {
            setContent {
                MaterialTheme {
                    PortfolioAlertView(viewModel)
                }
            }
        }
    }
}
