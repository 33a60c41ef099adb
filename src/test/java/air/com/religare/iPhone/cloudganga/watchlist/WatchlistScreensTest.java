package air.com.religare.iPhone.cloudganga.watchlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.watchlist.myWatchlist.CgMyWatchlistFragment;
import air.com.religare.iPhone.cloudganga.watchlist.predefined.CgPreDefinedWatchlistFragment;
import air.com.religare.iPhone.cloudganga.watchlist.recentlyViewedWatchlist.CgRecentlyViewedWatchlistFragment;
import air.com.religare.iPhone.host.AppHost;
import air.com.religare.iPhone.host.AppHostRunner;
import air.com.religare.iPhone.host.DemoSession;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import standin.servers.StandIns;
import standin.servers.Store;

/**
 * The watchlist screen as the bottom menu of the logged-in main screen opens it: the user's
 * watchlists from the Firebase stand-in with prices from the feed stand-in, the predefined and
 * recently viewed lists of the toolbar's spinner, and the watchlist options with their rules.
 */
@RunWith(AppHostRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class WatchlistScreensTest {

    private StandIns standIns;
    private MainActivity main;

    @After
    public void stop() {
        if (standIns != null) {
            standIns.stop();
        }
    }

    /** Logs in, taps Watchlist in the bottom menu and waits for the default list's rows. */
    private CgMyWatchlistFragment openWatchlists() throws Exception {
        standIns = StandIns.start();
        main = LoggedInApp.open(standIns, null);
        main.findViewById(R.id.tvWatchlist).performClick();
        LoggedInApp.await(() -> shown() instanceof CgMyWatchlistFragment && priceOf("ALPHAIND") != null);
        return (CgMyWatchlistFragment) shown();
    }

    /** The resumed list screen in the watchlist screen's frame. */
    private Fragment shown() {
        Fragment parent = main.getSupportFragmentManager().findFragmentById(R.id.framelayout_main_content);
        if (!(parent instanceof CgWatchlistParentFragment) || !parent.isAdded()) {
            return null;
        }
        Fragment child = parent.getChildFragmentManager().findFragmentById(R.id.frame_parent_watchlist);
        return child != null && child.isResumed() ? child : null;
    }

    /** What the shown list screen shows, one text a line. */
    private String listText() {
        Fragment list = shown();
        return list == null || list.getView() == null ? "" : "\n" + LoggedInApp.text(list.getView());
    }

    /** The price shown on the line after the scrip's name, or null while it shows none. */
    private String priceOf(String scrip) {
        Matcher price = Pattern.compile("\\n" + scrip + "\\n([\\d,]+\\.\\d\\d)\\n").matcher(listText());
        return price.find() ? price.group(1) : null;
    }

    @Test
    public void theWatchlistsShowTheirScripsWithPricesTheFeedMoves() throws Exception {
        openWatchlists();
        assertTrue(listText(), listText().contains("\nMYLIST\n"));
        String first = priceOf("ALPHAIND");
        LoggedInApp.await(() -> priceOf("ALPHAIND") != null && !first.equals(priceOf("ALPHAIND")));

        main.getToolbarSpinner().setSelection(1);
        LoggedInApp.await(() -> shown() instanceof CgPreDefinedWatchlistFragment && listText().contains("\nDEMO 50\n"));
        main.getToolbarSpinner().setSelection(2);
        LoggedInApp.await(() -> shown() instanceof CgRecentlyViewedWatchlistFragment && priceOf("ALPHAIND") != null);
        assertTrue(listText(), listText().contains("Recently viewed watchlists"));
    }

    @Test
    public void watchlistOptionsKeepTheirRules() throws Exception {
        CgMyWatchlistFragment screen = openWatchlists();
        Store.User user = standIns.store().user("DEMO01");
        View options = screen.requireView().findViewById(R.id.imgbtn_watchlist_options);
        options.performClick();
        LoggedInApp.tap("Delete watchlist");
        LoggedInApp.tap("Ok");
        DemoSession.awaitScreen("The default watchlist cannot be deleted");

        options.performClick();
        LoggedInApp.tap("Rename watchlist");
        EditText name = (EditText) LoggedInApp.find("MYLIST");
        name.setText(" ");
        LoggedInApp.tap("Ok");
        DemoSession.awaitScreen("Enter watchlist name");
        name.setText("banks");
        LoggedInApp.tap("Ok");
        DemoSession.awaitScreen("A watchlist with this name already exists");
        name.setText("Trades");
        LoggedInApp.tap("Ok");
        DemoSession.awaitScreen("Watchlist renamed");
        assertEquals("TRADES", standIns.store().watchlist(user, 1).name);
        LoggedInApp.await(() -> listText().contains("\nTRADES\n"));

        Spinner watchlists = screen.requireView().findViewById(R.id.spinner_watchlist);
        watchlists.setSelection(1);
        LoggedInApp.await(() -> listText().contains("\nBANKS\n"));
        options.performClick();
        LoggedInApp.tap("Set as default");
        DemoSession.awaitScreen("Set as default");
        LoggedInApp.await(() -> standIns.store().watchlist(user, 2).isDefault);

        watchlists.setSelection(0);
        LoggedInApp.await(() -> listText().contains("\nTRADES\n"));
        options.performClick();
        LoggedInApp.tap("Delete watchlist");
        LoggedInApp.tap("Ok");
        DemoSession.awaitScreen("Watchlist deleted");
        LoggedInApp.await(() -> standIns.store().watchlist(user, 1) == null);
    }
}
