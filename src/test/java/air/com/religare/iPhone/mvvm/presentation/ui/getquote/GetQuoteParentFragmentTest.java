package air.com.religare.iPhone.mvvm.presentation.ui.getquote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.getquote.CgScripDetail;
import air.com.religare.iPhone.cloudganga.watchlist.LoggedInApp;
import air.com.religare.iPhone.host.AppHostRunner;
import air.com.religare.iPhone.host.ComposeScreen;
import air.com.religare.iPhone.mvvm.data.remote.model.RestAPIResult;
import air.com.religare.iPhone.websocket.viewholder.GqOptionCallIVViewHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import java.util.Arrays;
import java.util.Locale;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import standin.servers.StandIns;

/**
 * A scrip's quote as a OneLink "GQ&segment_token" opens it after the login: GetQuoteParentFragment
 * with the scrip's name, its price from the feed, the overview's market depth, small chart and news, then
 * each tab: futures, option chain with its call filter and its expiries, analysis.
 */
@RunWith(AppHostRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class GetQuoteParentFragmentTest {

    private StandIns standIns;

    @After
    public void stop() {
        if (standIns != null) {
            standIns.stop();
        }
    }

    @Test
    public void theQuoteShowsTheScripItsPriceMarketDepthChartAndEachTab() throws Exception {
        standIns = StandIns.start();
        MainActivity activity = LoggedInApp.open(standIns, "GQ&1_1001");
        LoggedInApp.run(2_000);
        // the feed's price and market depth reach the screen after it opens: wait for both
        String price = "(?s).*\\n1,5\\d\\d\\.\\d\\d\\n\\+\\d+\\.\\d\\d\\n.*";
        // a share is a float rounded to two decimals, printed as it is: 28.25% or 28.2%
        String depth = "(?s).*\\n[\\d,]+\\(\\d+\\.\\d\\d?%\\)\\n[\\d,]+\\(\\d+\\.\\d\\d?%\\)\\n.*";
        LoggedInApp.await(() -> {
            String shown = LoggedInApp.text(activity.getWindow().getDecorView());
            return shown.matches(price) && shown.matches(depth);
        });

        Fragment quote = activity.getSupportFragmentManager().findFragmentByTag("GetQuoteParentFragment");
        assertNotNull(quote);
        assertTrue(quote instanceof GetQuoteParentFragment);
        String screen = LoggedInApp.text(activity.getWindow().getDecorView());
        assertTrue(screen, screen.contains("ALPHAIND"));
        assertTrue(screen, screen.contains("Alpha Industries Ltd"));
        // the last traded price near the seed's 1520.40, with the day's change against 1498.30
        assertTrue(screen, screen.matches(price));
        for (String tab : new String[]{"Overview", "Futures", "Option Chain", "Analysis"}) {
            assertTrue(tab, screen.contains(tab));
        }
        // market depth: the total bids and asks with their shares
        assertTrue(screen, screen.matches(depth));

        // the small chart shows once the fetched prices reached it (a failed or empty fetch leaves it hidden)
        View chart = quote.requireView().findViewById(R.id.charts_view);
        LoggedInApp.await(() -> chart.getVisibility() == View.VISIBLE
                && ((View) chart.getParent()).findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        // the company's news below it (drawn with Compose)
        LoggedInApp.await(() -> ComposeScreen.texts().contains("Alpha Industries posts higher quarterly profit"));

        // Futures: the scrip's December contract with its price from the feed
        LoggedInApp.tap("Futures");
        LoggedInApp.await(() -> page(quote).matches("(?s)31 Dec'26\\nPremium \\n[\\d.]+\\n1,5\\d\\d\\.\\d\\d\\n.*"));
        // Option chain: the expiry's strike between its call and put prices; the Call filter leaves the calls
        LoggedInApp.tap("Option Chain");
        LoggedInApp.await(() -> page(quote).matches("(?s).*\\n\\d+\\.\\d\\d\\n\\([^)]+\\)\\n1500\\.00\\n\\d+\\.\\d\\d\\n.*"));
        LoggedInApp.tap("Call");
        LoggedInApp.await(() -> page(quote).contains("\nCalls\n")
                && page(quote).matches("(?s).*\\n\\d+\\.\\d\\d\\n\\([^)]+\\)\\n1500\\.00\\n(?!\\d+\\.\\d\\d\\n).*"));
        // in the calls' own rows (not the Greeks' ones)
        RecyclerView calls = quote.requireView().getRootView().findViewById(R.id.rvOptionChainCallData);
        LoggedInApp.await(() -> calls.getChildCount() > 0);
        assertTrue(calls.getChildViewHolder(calls.getChildAt(0)) instanceof GqOptionCallIVViewHolder);
        // the January expiry in the date strip brings its strikes: 1500 at January's call price, and 1550
        View january = LoggedInApp.find(shown(quote).requireView(), "28 Jan'27");
        while (!january.isClickable()) {
            january = (View) january.getParent();
        }
        january.performClick();
        LoggedInApp.await(() -> page(quote).matches("(?s).*\\n[56]\\d\\.\\d\\d\\n\\([^)]+\\)\\n1500\\.00\\n.*\\n1550\\.00\\n.*"));
        // Analysis: the pivot levels from the previous session's prices (the pivot is its close)
        LoggedInApp.tap("Analysis");
        LoggedInApp.await(() -> page(quote).contains("1,520.77\n1,498.30\n1,475.83\n"));
    }

    /** The quote's price where the device writes decimals with a comma, as in Germany. */
    @Test
    public void thePriceIsShownWhereTheDecimalSeparatorIsAComma() {
        Locale device = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals("1,520.40", CgScripDetail.getFormattedValue(1, 1520.40f));
        } finally {
            Locale.setDefault(device);
        }
    }

    /** Other-exchange tokens of two segments with none on BSE leave an NSE quote's other token empty. */
    @Test
    public void tokensOfTwoSegmentsWithoutBseKeepTheOtherTokenEmpty() throws Exception {
        GetQuoteParentFragment quote = new GetQuoteParentFragment();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> new OtherSegmentTokenHandler(quote)
                .handle(new RestAPIResult.Success<>(Arrays.asList("1-1001", "2-35001")), done));
        assertEquals("", quote.getOtherSegmentToken());
    }

    /** The quote's shown tab page. */
    private static Fragment shown(Fragment quote) {
        for (Fragment page : quote.getChildFragmentManager().getFragments()) {
            if (page.isResumed() && page.getView() != null) {
                return page;
            }
        }
        return null;
    }

    /** The text of the quote's shown tab page. */
    private static String page(Fragment quote) {
        Fragment page = shown(quote);
        return page == null ? "" : LoggedInApp.text(page.getView());
    }
}
