package air.com.religare.iPhone.cloudganga.watchlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.getquote.searchScript.CgSearchScripFragment;
import air.com.religare.iPhone.cloudganga.login.CgIndices;
import air.com.religare.iPhone.cloudganga.login.LoginJourneyTest;
import air.com.religare.iPhone.cloudganga.orderProcessing.CgOrderConfirmationFragmentNew;
import air.com.religare.iPhone.cloudganga.orderProcessing.OrderProcessingActivity;
import air.com.religare.iPhone.cloudganga.orderProcessing.OrderProcessingActivityTest;
import air.com.religare.iPhone.cloudganga.watchlist.myWatchlist.CgMyWatchlistFragment;
import air.com.religare.iPhone.cloudganga.watchlist.myWatchlist.CgWatchlistGridViewAdapter;
import air.com.religare.iPhone.cloudganga.watchlist.netPosition.CgNetPositionWatchlistFragment;
import air.com.religare.iPhone.cloudganga.watchlist.predefined.CgPreDefinedWatchlistFragment;
import air.com.religare.iPhone.cloudganga.watchlist.recentlyViewedWatchlist.CgRecentlyViewedWatchlistFragment;
import air.com.religare.iPhone.host.AppHost;
import air.com.religare.iPhone.host.AppHostRunner;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.websocket.OrderSocketManager;
import air.com.religare.iPhone.dashboard.watchlist.AddWatchlistsFragment;
import air.com.religare.iPhone.databinding.WatchlistTopMarketsDataBinding;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.google.firebase.database.FirebaseDatabase;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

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
        return openWatchlists(store -> { });
    }

    /** The same, with the server's data changed first. */
    private CgMyWatchlistFragment openWatchlists(StoreChange change) throws Exception {
        standIns = StandIns.start();
        change.apply(standIns.store());
        main = LoggedInApp.open(standIns, null);
        main.findViewById(R.id.tvWatchlist).performClick();
        LoggedInApp.await(() -> shown() instanceof CgMyWatchlistFragment && priceOf("ALPHAIND") != null);
        // the login's welcome goes first, so that the screen's own messages show at once
        LoggedInApp.awaitNoSnackbar();
        return (CgMyWatchlistFragment) shown();
    }

    private interface StoreChange {
        void apply(Store store) throws Exception;
    }

    /** Waits for the condition; a timeout names what the screen showed. */
    private static void awaitShown(BooleanSupplier condition) throws InterruptedException {
        try {
            LoggedInApp.await(condition);
        } catch (AssertionError timedOut) {
            throw new AssertionError("timed out; the screen showed:\n" + AppHost.screenText(), timedOut);
        }
    }

    /** The resumed screen of the main content frame. */
    private Fragment content() {
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.framelayout_main_content);
        return shown != null && shown.isResumed() ? shown : null;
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

    /** The watchlist's scrips on the stand-in server, read under its lock. */
    private List<String> scrips(Store.Watchlist watchlist) {
        synchronized (standIns.store()) {
            return new ArrayList<>(watchlist.scrips);
        }
    }

    /** Scrolls the list until a row shows the text, and returns that text's view (null if none does). */
    private static View scrollTo(RecyclerView list, String text) {
        for (int position = 0; LoggedInApp.find(list, text) == null && position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return LoggedInApp.find(list, text);
    }

    /**
     * Waits until the list shows just these rows, in this order, each with a price. A delete empties
     * the list and fills it again from the server (sorted A-Z) once its names come: the rows shown
     * before that are the old ones, and a touch on them lands on whatever row the refill puts there.
     */
    private static void awaitRows(RecyclerView list, String... scrips) throws InterruptedException {
        StringBuilder rows = new StringBuilder("(?s)");
        for (String scrip : scrips) {
            rows.append(".*\\n").append(scrip).append("\\n[\\d,]+\\.\\d\\d\\n");
        }
        String pattern = rows.append(".*").toString();
        awaitShown(() -> list.getAdapter().getItemCount() == scrips.length && list.getChildCount() == scrips.length
                && ("\n" + LoggedInApp.text(list)).matches(pattern));
    }

    /** Taps the selection bar's item of that title (an icon, so found by its description). */
    private static void tapAction(String title) throws InterruptedException {
        AtomicReference<View> item = new AtomicReference<>();
        awaitShown(() -> {
            for (View window : AppHost.windows()) {
                item.set(described(window, title));
                if (item.get() != null) {
                    return true;
                }
            }
            return false;
        });
        item.get().performClick();
        LoggedInApp.run(300);
    }

    private static View described(View view, String description) {
        if (!view.isShown()) {
            return null;
        }
        if (description.contentEquals(String.valueOf(view.getContentDescription()))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = described(((ViewGroup) view).getChildAt(i), description);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * A finger on the list's row that shows the text (scrolled into sight): down, moving dx to
     * the side in steps, held for holdMillis, then up.
     */
    private void touchRow(RecyclerView list, String text, float dx, long holdMillis) throws InterruptedException {
        // the list may be rebinding its rows (an answer or a feed tick): wait until the row shows
        awaitShown(() -> scrollTo(list, text) != null);
        View row = list.findContainingItemView(scrollTo(list, text));
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        // the looper's clock moves by set steps, so that swipe speed and press length don't hang on the machine
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            looper.idleFor(Duration.ofMillis(20));
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + dx * step / 10, y, 0));
        }
        looper.idleFor(Duration.ofMillis(holdMillis));
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx, y, 0));
        // a tap is taken as a single tap once the double-tap time has passed
        looper.idleFor(Duration.ofMillis(400));
        LoggedInApp.run(300);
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
        // the favourites (a seeded entry outlives the screen's clearing of expired ones)
        main.getToolbarSpinner().setSelection(3);
        awaitShown(() -> listText().contains("\nFavorites\n") && priceOf("GAMMAFIN") != null);
        // the holding watchlist (of the net-position kind): the client's holdings on the server with their prices
        main.getToolbarSpinner().setSelection(4);
        awaitShown(() -> shown() instanceof CgNetPositionWatchlistFragment);
        ((Spinner) shown().requireView().findViewById(R.id.spinner_watchlist)).setSelection(1);
        awaitShown(() -> listText().matches(
                "(?s).*\\nALPHAIND\\|Alpha Industries Ltd\\n1,5\\d\\d\\.\\d\\d\\n.*\\nGAMMAFIN\\|Gamma Finance Ltd\\n6\\d\\d\\.\\d\\d\\n.*"));
        // and its prices move with the market (the realtime database's feed nodes)
        String held = priceOf("ALPHAIND\\|Alpha Industries Ltd");
        awaitShown(() -> priceOf("ALPHAIND\\|Alpha Industries Ltd") != null && !held.equals(priceOf("ALPHAIND\\|Alpha Industries Ltd")));
    }

    @Test
    public void anIntradayBuyOnTheFormJoinsTheNetPositionWatchlist() throws Exception {
        openWatchlists();
        main.getToolbarSpinner().setSelection(4);
        awaitShown(() -> shown() instanceof CgNetPositionWatchlistFragment && listText().contains("\nNo data\n"));

        // 5 BETAPOWER bought intraday on the form, as a watchlist row's buy opens it, at a limit above the market
        LoginJourneyTest.online();
        Intent buy = OrderProcessingActivityTest.buyAlphaind(main).putExtra(CgUtils.TOKEN_NO, "1002").putExtra("SCRIP_NAME", "BETAPOWER");
        ActivityController<OrderProcessingActivity> controller = Robolectric.buildActivity(OrderProcessingActivity.class, buy).setup();
        OrderProcessingActivity form = controller.get();
        // the form's first NSE tick fills the price, once: typed before it, the limit would be replaced
        awaitShown(() -> ((EditText) form.findViewById(R.id.edit_price)).length() > 0);
        ChipGroup products = form.findViewById(R.id.chipGroupProductType);
        for (int i = 0; i < products.getChildCount(); i++) {
            if ("INTRADAY".contentEquals(((TextView) products.getChildAt(i)).getText())) {
                products.getChildAt(i).performClick();
            }
        }
        LoggedInApp.run(300);
        Store.Scrip scrip = standIns.store().scrip("1-1002");
        ((EditText) form.findViewById(R.id.edit_qty)).setText("5");
        ((EditText) form.findViewById(R.id.edit_price)).setText(String.format(Locale.ROOT, "%.2f", Math.round(scrip.price * 1.01 / scrip.tick) * scrip.tick));
        LoggedInApp.run(300);
        form.findViewById(R.id.tvPlaceOrder).performClick();
        awaitShown(() -> form.getSupportFragmentManager().findFragmentById(R.id.frame_order_processing) instanceof CgOrderConfirmationFragmentNew);
        form.findViewById(R.id.btn_confirm_order).performClick();
        Store.User user = standIns.store().user("DEMO01");
        awaitShown(() -> {
            synchronized (standIns.store()) {
                return !user.trades.isEmpty();
            }
        });
        assertEquals("INTRADAY", user.trades.get(0).product);
        controller.pause().stop().destroy();
        OrderSocketManager.INSTANCE.disconnect();

        // the open list follows: the bought scrip with its price
        awaitShown(() -> priceOf("BETAPOWER\\|Beta Power Corp Ltd") != null);
    }

    @Test
    public void aLeftNetPositionScreensTilesNoLongerTakeTheIndexFeed() throws Exception {
        openWatchlists();
        main.getToolbarSpinner().setSelection(4);
        awaitShown(() -> shown() instanceof CgNetPositionWatchlistFragment);
        Fragment net = shown();
        WatchlistTopMarketsDataBinding tiles = DataBindingUtil.getBinding(net.requireView());
        awaitShown(() -> tiles.getIndices1() != null);
        main.getToolbarSpinner().setSelection(1);
        awaitShown(() -> shown() instanceof CgPreDefinedWatchlistFragment && net.getView() == null);
        CgIndices left = tiles.getIndices1();
        FirebaseDatabase.getInstance().getReference().child("CG-INDICES").child("FEED").child("19000").updateChildren(Map.<String, Object>of("LTP", 71999.5));
        LoggedInApp.run(300);
        assertSame(left, tiles.getIndices1());
    }

    @Test
    public void aHoldingsGridBuiltAgainLeavesTheOldOneOffTheFeed() throws Exception {
        openWatchlists();
        main.getToolbarSpinner().setSelection(4);
        awaitShown(() -> shown() instanceof CgNetPositionWatchlistFragment);
        View screen = shown().requireView();
        Spinner kind = screen.findViewById(R.id.spinner_watchlist);
        RecyclerView grid = screen.findViewById(R.id.recyclerview_watchlist);
        kind.setSelection(1);
        screen.findViewById(R.id.toggle_btn_watchlist_switch_list_view).performClick();
        awaitShown(() -> grid.getAdapter() instanceof CgWatchlistGridViewAdapter && grid.getAdapter().getItemCount() > 0);
        RecyclerView.Adapter<?> first = grid.getAdapter();
        // the net positions (none), then the holdings again in a new grid
        kind.setSelection(0);
        awaitShown(() -> listText().contains("\nNo data\n"));
        kind.setSelection(1);
        awaitShown(() -> grid.getAdapter() != first && grid.getAdapter() instanceof CgWatchlistGridViewAdapter && grid.getAdapter().getItemCount() > 0);
        int[] moves = {0};
        first.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int start, int count) {
                moves[0]++;
            }
        });
        FirebaseDatabase.getInstance().getReference().child("CG-SCRIPS").child("FEED").child("1-1001").updateChildren(Map.<String, Object>of("LTP", 1599.5));
        LoggedInApp.run(300);
        assertEquals(0, moves[0]);
    }

    @Test
    public void thePredefinedListIsSortedByTheChosenOption() throws Exception {
        openWatchlists();
        main.getToolbarSpinner().setSelection(1);
        awaitShown(() -> shown() instanceof CgPreDefinedWatchlistFragment && listText().matches("(?s).*\\nDEMO 50\\n.*\\nDEMO BANK\\n.*"));
        // the screen's sort (its layout offers no button for it)
        View sort = new View(main);
        sort.setId(R.id.imgbtn_watchlist_sort);
        ((View.OnClickListener) shown()).onClick(sort);
        // its toggles don't uncheck each other: the stored A-Z goes off first
        LoggedInApp.tap("Alphabetical up");
        LoggedInApp.tap("Alphabetical down");
        LoggedInApp.tap("Ok");
        LoggedInApp.awaitMessage("Sorting done successfully");
        awaitShown(() -> listText().matches("(?s).*\\nDEMO BANK\\n.*\\nDEMO 50\\n.*"));
    }

    @Test
    public void aScripsRowOpensItsQuote() throws Exception {
        CgMyWatchlistFragment screen = openWatchlists();
        touchRow(screen.requireView().findViewById(R.id.recyclerview_watchlist), "ALPHAIND", 0, 0);
        awaitShown(() -> content() != null && "GetQuoteParentFragment".equals(content().getTag())
                && "1001".equals(content().requireArguments().getString(CgUtils.TOKEN_NO)));
    }

    @Test
    public void watchlistOptionsKeepTheirRules() throws Exception {
        CgMyWatchlistFragment screen = openWatchlists();
        Store.User user = standIns.store().user("DEMO01");
        View options = screen.requireView().findViewById(R.id.imgbtn_watchlist_options);
        options.performClick();
        LoggedInApp.tap("Delete watchlist");
        LoggedInApp.tap("Ok");
        LoggedInApp.awaitMessage("The default watchlist cannot be deleted");

        options.performClick();
        LoggedInApp.tap("Rename watchlist");
        EditText name = (EditText) LoggedInApp.find("MYLIST");
        name.setText(" ");
        LoggedInApp.tap("Ok");
        LoggedInApp.awaitMessage("Enter watchlist name");
        name.setText("banks");
        LoggedInApp.tap("Ok");
        LoggedInApp.awaitMessage("A watchlist with this name already exists");
        name.setText("Trades");
        LoggedInApp.tap("Ok");
        LoggedInApp.awaitMessage("Watchlist renamed");
        assertEquals("TRADES", standIns.store().watchlist(user, 1).name);
        LoggedInApp.await(() -> listText().contains("\nTRADES\n"));

        Spinner watchlists = screen.requireView().findViewById(R.id.spinner_watchlist);
        watchlists.setSelection(1);
        // set as default sends the list's scrips: it does nothing until they have come
        LoggedInApp.await(() -> listText().contains("\nBANKS\n") && priceOf("DELTABANK") != null);
        options.performClick();
        LoggedInApp.tap("Set as default");
        LoggedInApp.awaitMessage("Set as default");
        LoggedInApp.await(() -> standIns.store().watchlist(user, 2).isDefault);

        watchlists.setSelection(0);
        LoggedInApp.await(() -> listText().contains("\nTRADES\n"));
        options.performClick();
        LoggedInApp.tap("Delete watchlist");
        LoggedInApp.tap("Ok");
        LoggedInApp.awaitMessage("Watchlist deleted");
        LoggedInApp.await(() -> standIns.store().watchlist(user, 1) == null);
    }

    @Test
    public void aNewWatchlistIsNamedThenCreatedWithAQuotedScrip() throws Exception {
        CgMyWatchlistFragment screen = openWatchlists();
        Store.User user = standIns.store().user("DEMO01");
        screen.requireView().findViewById(R.id.imgbtn_watchlist_options).performClick();
        LoggedInApp.tap("Create new watchlist");
        awaitShown(() -> content() instanceof AddWatchlistsFragment);
        View form = content().requireView();
        form.findViewById(R.id.fab_save).performClick();
        LoggedInApp.awaitMessage("Enter watchlist name");
        ((EditText) form.findViewById(R.id.ed_tx_watchlist_search)).setText("banks");
        form.findViewById(R.id.fab_save).performClick();
        LoggedInApp.awaitMessage("A watchlist with this name already exists");
        ((EditText) form.findViewById(R.id.ed_tx_watchlist_search)).setText("Longterm");
        form.findViewById(R.id.fab_save).performClick();

        // the search it opens leads to the scrip's quote, whose chooser creates the watchlist with it
        awaitShown(() -> content() instanceof CgSearchScripFragment);
        ((SearchView) content().requireView().findViewById(R.id.searchview_search_scrip)).setQuery("gamma", false);
        awaitShown(() -> LoggedInApp.find(content().requireView(), "Gamma Finance Ltd") != null);
        touchRow(content().requireView().findViewById(R.id.recyclerview_search_scrip), "Gamma Finance Ltd", 0, 0);
        awaitShown(() -> content() != null && "GetQuoteParentFragment".equals(content().getTag()));
        Fragment quote = content();
        quote.requireView().findViewById(R.id.tvAddToWL).performClick();
        LoggedInApp.tap("Create new watchlist");
        EditText name = quote.getChildFragmentManager().findFragmentByTag("SelectWatchListDialog").requireView().findViewById(R.id.ed_tx_watchlist_search);
        name.setText("mylist");
        LoggedInApp.tap("Add Watchlist");
        LoggedInApp.awaitMessage("A watchlist with this name already exists");
        name.setText("Longterm");
        LoggedInApp.tap("Add Watchlist");
        LoggedInApp.awaitMessage("Watchlist added");
        awaitShown(() -> standIns.store().watchlist(user, "LONGTERM") != null);
        assertEquals("[1-1003]", standIns.store().watchlist(user, "LONGTERM").scrips.toString());

        // back through the search and the name screen to the watchlists
        for (int back = 0; back < 3 && !(shown() instanceof CgMyWatchlistFragment); back++) {
            Fragment before = content();
            main.getOnBackPressedDispatcher().onBackPressed();
            awaitShown(() -> content() != null && content() != before);
        }
        // LONGTERM picked once the spinner offers it (the screen sets its stored choice again as its lists arrive)
        awaitShown(() -> {
            Spinner watchlists = shown() instanceof CgMyWatchlistFragment ? shown().requireView().findViewById(R.id.spinner_watchlist) : null;
            if (watchlists != null && watchlists.getCount() == 3 && watchlists.getSelectedItemPosition() != 2) {
                watchlists.setSelection(2);
            }
            return listText().contains("\nLONGTERM\n") && priceOf("GAMMAFIN") != null;
        });
    }

    @Test
    public void theOnlyWatchlistCannotBeDeleted() throws Exception {
        // a client whose one watchlist the server does not flag as the default
        CgMyWatchlistFragment screen = openWatchlists(store -> {
            Store.User demo = store.user("DEMO01");
            demo.watchlists.remove(store.watchlist(demo, 2));
            store.watchlist(demo, 1).isDefault = false;
        });
        screen.requireView().findViewById(R.id.imgbtn_watchlist_options).performClick();
        LoggedInApp.tap("Delete watchlist");
        LoggedInApp.tap("Ok");
        LoggedInApp.awaitMessage("This watchlist cannot be deleted");
        assertEquals("MYLIST", standIns.store().watchlist(standIns.store().user("DEMO01"), 1).name);
    }

    /**
     * A tall screen, so that every row is on it: selection mode's click listeners reach a row when
     * it is bound again, and a row scrolled in from the cache may keep the listener it had.
     */
    @Test
    @Config(qualifiers = "w360dp-h1600dp-xhdpi")
    public void scripsAreDeletedOneFromItsSwipePanelAndSeveralBySelection() throws Exception {
        CgMyWatchlistFragment screen = openWatchlists(store -> {
            Store.Watchlist mylist = store.watchlist(store.user("DEMO01"), 1);
            store.addScrip(mylist, "1-1003");
            store.addScrip(mylist, "1-1004");
        });
        Store.Watchlist mylist = standIns.store().watchlist(standIns.store().user("DEMO01"), 1);
        awaitShown(() -> listText().contains("\n4/20\n"));
        RecyclerView list = screen.requireView().findViewById(R.id.recyclerview_watchlist);

        // the list moves its scrips by the sort it offers (A-Z at first), here Z-A
        screen.requireView().findViewById(R.id.imgbtn_watchlist_sort).performClick();
        LoggedInApp.tap("Alphabetical down");
        LoggedInApp.tap("Ok");
        LoggedInApp.awaitMessage("Sorting done successfully");

        // one: swiped aside, its panel's remove, confirmed; the server keeps the rest in the list's order
        touchRow(list, "ALPHAIND", -500, 0);
        awaitShown(() -> scrollTo(list, "Remove scrip") != null);
        scrollTo(list, "Remove scrip").performClick();
        LoggedInApp.tap("Ok");
        LoggedInApp.awaitMessage("Scrip deleted");
        awaitShown(() -> !scrips(mylist).contains("1-1001") && listText().contains("\n3/20\n"));
        assertEquals(List.of("1-1003", "1-1004", "1-1002"), scrips(mylist));
        awaitRows(list, "BETAPOWER", "DELTABANK", "GAMMAFIN");

        // several: a long press starts the selection, taps add rows; all of them are refused
        touchRow(list, "BETAPOWER", 0, 1_000);
        touchRow(list, "GAMMAFIN", 0, 0);
        touchRow(list, "DELTABANK", 0, 0);
        tapAction("Delete");
        LoggedInApp.awaitMessage("All scrips cannot be deleted");
        touchRow(list, "DELTABANK", 0, 0);
        tapAction("Delete");
        LoggedInApp.tap("Ok");
        LoggedInApp.awaitMessage("Scrip deleted");
        // the list reloads while the remove request is still on its way to the server: wait for both
        awaitShown(() -> listText().contains("\n1/20\n") && scrips(mylist).size() == 1);
        awaitRows(list, "DELTABANK");
        assertEquals(List.of("1-1004"), scrips(mylist));

        // the last one stays
        touchRow(list, "DELTABANK", -500, 0);
        awaitShown(() -> scrollTo(list, "Remove scrip") != null);
        scrollTo(list, "Remove scrip").performClick();
        LoggedInApp.awaitMessage("The last scrip of a watchlist cannot be deleted");
    }

    @Test
    public void aSelectionLeftByCancelIsNotDeletedWithTheNextOne() throws Exception {
        openWatchlists();
        main.getToolbarSpinner().setSelection(2);
        awaitShown(() -> shown() instanceof CgRecentlyViewedWatchlistFragment && priceOf("ALPHAIND") != null && priceOf("BETAPOWER") != null);
        RecyclerView list = shown().requireView().findViewById(R.id.recyclerview_watchlist);

        // ALPHAIND selected, its delete cancelled
        touchRow(list, "ALPHAIND", 0, 1_000);
        tapAction("Delete");
        LoggedInApp.tap("Cancel");
        // then BETAPOWER selected and deleted: ALPHAIND stays
        touchRow(list, "BETAPOWER", 0, 1_000);
        tapAction("Delete");
        LoggedInApp.tap("Ok");
        LoggedInApp.awaitMessage("Scrips deleted");
        awaitShown(() -> !listText().contains("\nBETAPOWER\n") && priceOf("ALPHAIND") != null);
    }

    @Test
    public void aNameWithATrailingSpaceIsStillTaken() throws Exception {
        CgMyWatchlistFragment screen = openWatchlists();
        screen.requireView().findViewById(R.id.imgbtn_watchlist_options).performClick();
        LoggedInApp.tap("Create new watchlist");
        awaitShown(() -> content() instanceof AddWatchlistsFragment);
        View form = content().requireView();
        ((EditText) form.findViewById(R.id.ed_tx_watchlist_search)).setText("banks ");
        form.findViewById(R.id.fab_save).performClick();
        LoggedInApp.awaitMessage("A watchlist with this name already exists");
        assertTrue(String.valueOf(content()), content() instanceof AddWatchlistsFragment);
    }
}
