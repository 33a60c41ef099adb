package air.com.religare.iPhone.cloudganga.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.watchlist.LoggedInApp;
import air.com.religare.iPhone.host.AppHostRunner;
import air.com.religare.iPhone.mvvm.presentation.ui.getquote.overview.GQSmallTVChartFragment;

import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import standin.servers.StandIns;

/**
 * A scrip's chart from the logged-in app: the quote screen's small TradingView chart gets the
 * scrip's bars, and its chart icon opens ChartIQActivity, whose web view loads the chart page of
 * that scrip (token, exchange, symbol) for the user; the watchlist's index tile opens its index's
 * chart page.
 */
@RunWith(AppHostRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ChartFromQuoteTest {

    private StandIns standIns;

    @After
    public void stop() {
        if (standIns != null) {
            standIns.stop();
        }
    }

    private static GQSmallTVChartFragment smallChart(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            GQSmallTVChartFragment found = fragment instanceof GQSmallTVChartFragment
                    ? (GQSmallTVChartFragment) fragment : smallChart(fragment.getChildFragmentManager());
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theQuotesChartIconOpensTheScripsChartPage() throws Exception {
        standIns = StandIns.start();
        MainActivity main = LoggedInApp.open(standIns, "GQ&1_1001");
        LoggedInApp.await(() -> main.findViewById(R.id.ivOpenChart) != null && main.findViewById(R.id.ivOpenChart).isShown());

        // The quote's small TradingView chart shows the bars the app fetched for the scrip.
        LoggedInApp.await(() -> {
            GQSmallTVChartFragment small = smallChart(main.getSupportFragmentManager());
            return small != null && small.getMcgChartData() != null && !small.getMcgChartData().getData().isEmpty()
                    && small.requireView().findViewById(R.id.charts_view).getVisibility() == View.VISIBLE;
        });

        main.findViewById(R.id.ivOpenChart).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ChartIQActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(732, started.requestCode);

        ChartIQActivity chart = Robolectric.buildActivity(ChartIQActivity.class, started.intent).setup().get();
        String page = shadowOf((WebView) chart.findViewById(R.id.webview_charts)).getLastLoadedUrl();
        String user = PreferenceManager.getDefaultSharedPreferences(main).getString("uname", "");
        // the quote hands on the scrip's name as it shows it, encoded for the query string
        assertEquals(String.format(ChartIQActivity.chartUrl_PROD, "1001", ChartUtils.getSegmentNameByIntId(1), "ALPHA%20INDUSTRIES%20LTD", user), page);
    }

    @Test
    public void theWatchlistsIndexTileOpensTheIndexChart() throws Exception {
        standIns = StandIns.start();
        MainActivity main = LoggedInApp.open(standIns, null);
        main.findViewById(R.id.tvWatchlist).performClick();
        LoggedInApp.run(3_000);
        ShadowActivity.IntentForResult started = null;
        for (long end = System.currentTimeMillis() + 60_000; started == null && System.currentTimeMillis() < end; LoggedInApp.run(200)) {
            // the tile opens nothing until the index's first tick has come
            main.findViewById(R.id.layout_nifty).performClick();
            started = shadowOf(main).getNextStartedActivityForResult();
        }
        assertTrue("the index tile opened nothing", started != null);
        assertEquals(ChartIQActivity.class.getName(), started.intent.getComponent().getClassName());
        ChartIQActivity chart = Robolectric.buildActivity(ChartIQActivity.class, started.intent).setup().get();
        assertTrue(shadowOf((WebView) chart.findViewById(R.id.webview_charts)).getLastLoadedUrl().contains("tkn=26000&exchange=NSE_EQ"));
    }
}
