package air.com.religare.iPhone.mvvm.presentation.ui.getquote;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.cloudganga.watchlist.LoggedInApp;
import air.com.religare.iPhone.host.AppHostRunner;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import standin.servers.StandIns;

/**
 * A scrip's quote as a OneLink "GQ&segment_token" opens it after the login: GetQuoteParentFragment
 * with the scrip's name, its price from the feed, its tabs (overview, futures, option chain,
 * analysis) and the overview's market depth.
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
    public void theQuoteShowsTheScripItsPriceTabsAndMarketDepth() throws Exception {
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
    }
}
