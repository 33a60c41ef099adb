package air.com.religare.iPhone.cloudganga.getquote.searchScript;

import static org.junit.Assert.assertFalse;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.watchlist.LoggedInApp;
import air.com.religare.iPhone.host.AppHostRunner;
import air.com.religare.iPhone.utils.CgUtils;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import standin.servers.StandIns;

/**
 * The scrip search as the watchlist's "add scrip" button opens it: a name typed in the futures
 * tab, against the search stand-in, narrowed to one expiry by the expiry filter; the tapped
 * result opens its quote and becomes a recent search, which the search screen offers again with its box empty.
 */
@RunWith(AppHostRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class SearchScripTest {

    private StandIns standIns;
    private MainActivity main;

    @After
    public void stop() {
        if (standIns != null) {
            standIns.stop();
        }
    }

    private Fragment content() {
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.framelayout_main_content);
        return shown != null && shown.isResumed() ? shown : null;
    }

    private String rows() {
        Fragment shown = content();
        return shown instanceof CgSearchScripFragment && shown.getView() != null
                ? LoggedInApp.text(shown.requireView().findViewById(R.id.recyclerview_search_scrip)) : "";
    }

    /** A finger's tap (down, then up) in the middle of the list's row that shows the text. */
    private void tapRow(String text) {
        tapRow(content().requireView().findViewById(R.id.recyclerview_search_scrip), text);
    }

    private static void tapRow(RecyclerView list, String text) {
        View row = list.findContainingItemView(LoggedInApp.find(list, text));
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void aScripFoundByNameOpensItsQuoteAndStaysARecentSearch() throws Exception {
        standIns = StandIns.start();
        main = LoggedInApp.open(standIns, null);
        // a future searched in an earlier month, expired since
        PreferenceManager.getDefaultSharedPreferences(main).edit()
                .putString("recentListNew", "ALPHAIND | FUT | 26NOV2026 | NSE|&2-35099|&ALPHAIND|&XX").commit();
        main.findViewById(R.id.tvWatchlist).performClick();
        LoggedInApp.await(() -> LoggedInApp.find("MYLIST") != null && LoggedInApp.find("ALPHAIND") != null);
        main.findViewById(R.id.imgbtn_watchlist_add_scrip).performClick();
        LoggedInApp.await(() -> content() instanceof CgSearchScripFragment);

        View screen = content().requireView();
        ((TabLayout) screen.findViewById(R.id.tab_layout_search_scrip)).getTabAt(1).select();
        ((SearchView) screen.findViewById(R.id.searchview_search_scrip)).setQuery("alpha", false);
        LoggedInApp.await(() -> rows().contains("ALPHAIND | FUT | 31DEC2026") && rows().contains("ALPHAIND | FUT | 28JAN2027"));
        // the expiry button turns green once the query's expiry dates came; its list narrows the futures to one expiry
        View expiry = screen.findViewById(R.id.fab_expiry);
        LoggedInApp.await(() -> expiry.getBackgroundTintList().getDefaultColor() == main.getColor(R.color.app_green));
        expiry.performClick();
        LoggedInApp.await(() -> LoggedInApp.find("28JAN2027") != null);
        View date = LoggedInApp.find("28JAN2027");
        tapRow((RecyclerView) date.getRootView().findViewById(R.id.recycler_expity_dates), "28JAN2027");
        LoggedInApp.await(() -> rows().contains("ALPHAIND | FUT | 28JAN2027") && !rows().contains("31DEC2026"));
        tapRow("ALPHAIND | FUT | 28JAN2027");
        awaitQuoteOf("35004");

        // back on the search, the emptied box offers the scrip as a recent search, which opens it again
        main.getOnBackPressedDispatcher().onBackPressed();
        // the screen comes back with its query, searched again unfiltered at once and after the box's
        // 600 ms debounce: let both answers land before the box is emptied
        LoggedInApp.await(() -> rows().contains("ALPHAIND | FUT | 31DEC2026") && rows().contains("ALPHAIND | FUT | 28JAN2027"));
        LoggedInApp.run(5_000);
        ((SearchView) content().requireView().findViewById(R.id.searchview_search_scrip)).setQuery("", false);
        LoggedInApp.await(() -> LoggedInApp.find("Recent search") != null && rows().startsWith("ALPHAIND | FUT | 28JAN2027"));
        assertFalse(rows(), rows().contains("26NOV2026"));
        String recent = rows().split("\n")[0];
        tapRow(recent);
        awaitQuoteOf("35004");
    }

    @Test
    public void theExchangeButtonsKeepOneExchangesScrips() throws Exception {
        standIns = StandIns.start();
        main = LoggedInApp.open(standIns, null);
        main.findViewById(R.id.tvWatchlist).performClick();
        LoggedInApp.await(() -> LoggedInApp.find("MYLIST") != null && LoggedInApp.find("ALPHAIND") != null);
        main.findViewById(R.id.imgbtn_watchlist_add_scrip).performClick();
        LoggedInApp.await(() -> content() instanceof CgSearchScripFragment);

        // the equity tab: the scrip on both exchanges, then NSE's only, then BSE's only
        View screen = content().requireView();
        ((SearchView) screen.findViewById(R.id.searchview_search_scrip)).setQuery("alpha", false);
        LoggedInApp.await(() -> rows().contains("\nNSE\n") && rows().contains("\nBSE\n"));
        screen.findViewById(R.id.tgl_btn_equity_nse).performClick();
        LoggedInApp.await(() -> rows().contains("\nNSE\n") && !rows().contains("\nBSE\n"));
        screen.findViewById(R.id.tgl_btn_equity_bse).performClick();
        LoggedInApp.await(() -> rows().contains("\nBSE\n") && !rows().contains("\nNSE\n"));
    }

    private void awaitQuoteOf(String token) throws InterruptedException {
        LoggedInApp.await(() -> {
            Fragment quote = main.getSupportFragmentManager().findFragmentByTag("GetQuoteParentFragment");
            return quote != null && quote.isResumed() && token.equals(quote.requireArguments().getString(CgUtils.TOKEN_NO));
        });
    }
}
