/*
 * Drives a logged-in main screen through the market dashboard's tabs and the screens they open,
 * checking each screen by the text its own view shows once the market data arrives. Every wait
 * here works the same way: it advances the Robolectric main looper in 100 ms steps and sleeps 20
 * ms of real time between steps, so that replies from background threads can post back. The wait
 * ends when the check passes, when the fixed time runs out (run), or with an AssertionError after
 * 60 seconds. The DemoMainScreen rule supplies the main activity and the screen on top
 * (app.main(), app.shown()). Helpers that open a screen over the dashboard expect the dashboard to
 * be on top first, which is why back() pops after each such screen.
 */
package air.com.religare.iPhone.markets;

import static air.com.religare.iPhone.cloudganga.login.LoginJourneyTest.online;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.watchlist.LoggedInApp;
import air.com.religare.iPhone.host.AppHostRunner;
import air.com.religare.iPhone.host.DemoMainScreen;
import air.com.religare.iPhone.host.DemoSession;
import air.com.religare.iPhone.host.RealSpinners;
import air.com.religare.iPhone.markets.derivatives.fiidii.FiiDiiDetailsFragment;
import air.com.religare.iPhone.markets.equity.EquityFragment;
import air.com.religare.iPhone.markets.equity.MarketMoverFragment;
import air.com.religare.iPhone.markets.equity.bulkblockdeal.BulkBlockDealFragment;
import air.com.religare.iPhone.markets.equity.corporatevents.CorporateActionsFragment;
import air.com.religare.iPhone.markets.equity.heatmap.HeatMapFragment;
import air.com.religare.iPhone.markets.equity.overview.snapshot.MarketSnapshotFragment;
import air.com.religare.iPhone.markets.hrv.HrvDetailedItemFragment;
import air.com.religare.iPhone.markets.hrv.InvestmentBottomSheetFragment;
import air.com.religare.iPhone.markets.hrv.InvestmentIdeasFragment;
import air.com.religare.iPhone.markets.index.IndexConstituentsFragment;
import air.com.religare.iPhone.markets.index.IndexDetailFragment;
import air.com.religare.iPhone.markets.index.IndexDetailListFragment;
import air.com.religare.iPhone.markets.index.MarketWatchAdapter;
import air.com.religare.iPhone.markets.news.AllNewsPagerFragment;
import air.com.religare.iPhone.markets.overview.MarketOverViewFragment;
import air.com.religare.iPhone.markets.overview.OverviewIndicesFragment;
import air.com.religare.iPhone.markets.overview.PortfolioDashboardFragment;
import air.com.religare.iPhone.cloudganga.portfolio.CgPortfolioFragment;
import air.com.religare.iPhone.mvvm.presentation.ui.getquote.GetQuoteParentFragment;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager;

import java.time.Duration;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * The market screens that the dashboard's tabs open over it, from a logged-in main screen, on the
 * stand-in servers and the Firebase stand-in's market data: the equity tab's full screens, an
 * index's detail, the news pages and the investment ideas.
 */
@RunWith(AppHostRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class MarketSectionsTest {

    /**
     * The four scrip symbols of the market data; awaitText returns as soon as any one of them
     * shows, so a movers or heat map screen passes once its list holds any of them.
     */
    private static final String[] EQUITIES = {"ALPHAIND", "BETAPOWER", "GAMMAFIN", "DELTABANK"};

    /**
     * A fresh main screen for each test, set up by DemoMainScreen after the app is put online.
     */
    @Rule
    public final DemoMainScreen app = new DemoMainScreen() {
        @Override
        protected void before() throws Throwable {
            // online() runs before the rule's own setup, so the device already reads as online
            // when that setup starts the main screen.
            online();
            super.before();
        }
    };

    /**
     * Spinners report a selection when laid out, as on a device (not at once, with an empty list): the
     * pager keeps the DERIVATIVES page beside the EQUITY tab, and its option chain fills its spinners later.
     */
    @ClassRule
    public static final RealSpinners realSpinners = new RealSpinners();

    /**
     * JUnit runs this after the rule's before(), so the main screen already exists; two seconds of
     * looper time let the dashboard and its pager pages load before a test taps anything.
     */
    @Before
    public void start() throws Exception {
        run(2_000);
    }

    /**
     * Runs for a fixed span of wall-clock time, not looper time: each pass moves the looper's
     * clock 100 ms and then sleeps 20 ms, so run(300) makes at most 15 passes and advances the
     * looper by at most 1.5 seconds.
     */
    private static void run(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The real sleep gives threads off the main looper time to finish and post their
            // results, which idleFor alone would not wait for.
            Thread.sleep(20);
        }
    }

    /** Lets the app run until the fragment's own view shows the text; returns that view's text. */
    private static String awaitText(Fragment fragment, String... anyOf) throws InterruptedException {
        // A fragment whose view is not created yet counts as showing "", so the wait carries on
        // through view creation. The deadline is checked only after the texts are matched, so a
        // view that shows the text at the last moment still passes, and a failure reports the last
        // text seen.
        long end = System.currentTimeMillis() + 60_000;
        while (true) {
            String text = fragment.getView() == null ? "" : LoggedInApp.text(fragment.getView());
            for (String wanted : anyOf) {
                if (text.contains(wanted)) {
                    return text;
                }
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError(fragment.getClass().getSimpleName() + " never showed " + String.join(" or ", anyOf) + ":\n" + text);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /**
     * Returns the first fragment of that type in the manager's list that has a view; one that is
     * added but not yet laid out is passed over until its view exists. The list is read anew on
     * each pass, so a fragment added while the looper runs is found.
     */
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < end) {
            for (Fragment fragment : manager.getFragments()) {
                if (type.isInstance(fragment) && fragment.getView() != null) {
                    return type.cast(fragment);
                }
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + manager.getFragments());
    }

    /** Taps the dashboard's tab of that name and returns the page it shows. */
    private <T extends Fragment> T openTab(String name, Class<T> page) throws InterruptedException {
        Fragment dashboard = app.shown();
        // Fails when another screen is on top, so a test that opened a full screen must call
        // back() before opening a tab again.
        assertTrue(String.valueOf(dashboard), dashboard instanceof MarketDashboardFragment);
        TabLayout tabs = dashboard.requireView().findViewById(R.id.slidingTabMarket);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (name.contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).view.performClick();
            }
        }
        return find(dashboard.getChildFragmentManager(), page);
    }

    /** The full screen that a section of the equity tab (its container) opens by its icon. */
    private <T extends Fragment> T openFromEquity(int section, int icon, Class<T> screen) throws InterruptedException {
        // The section is a child fragment of the equity page, looked up by its container id; its
        // icon opens the full screen, and the cast throws ClassCastException if a different screen
        // ends up on top.
        EquityFragment equity = openTab("EQUITY", EquityFragment.class);
        equity.getChildFragmentManager().findFragmentById(section).requireView().findViewById(icon).performClick();
        run(300);
        return screen.cast(app.shown());
    }

    private void back() throws InterruptedException {
        // popBackStack only schedules the pop, so the looper is run for half a second to carry it
        // out and bring the dashboard back.
        app.main().getSupportFragmentManager().popBackStack();
        run(500);
    }

    /** Taps the first row of the list (or the view of that id in it). */
    private static void tapFirstRow(RecyclerView list, int viewId) throws InterruptedException {
        // Position 0 is the first row; a viewId of 0 taps the row's own view.
        tapRow(list, 0, viewId);
    }

    /** Taps the row at that position of the list (or the view of that id in it). */
    private static void tapRow(RecyclerView list, int position, int viewId) throws InterruptedException {
        // findViewHolderForAdapterPosition is null until the row is laid out, so this waits up to
        // 60 seconds for the list to bind that row, failing with the message; it never scrolls, so
        // the row must come into view by itself.
        long end = System.currentTimeMillis() + 60_000;
        while (list.findViewHolderForAdapterPosition(position) == null) {
            assertTrue("the list shows no row " + position, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
    }

    @Test
    public void theEquityTabsFullScreensShowTheirData() throws Exception {
        // The equity page's sections load on their own; waiting for the FII/DII figure makes sure
        // the market data reached the page before its icons are tapped.
        EquityFragment equity = openTab("EQUITY", EquityFragment.class);
        // the FII/DII section's week of FII flows, summed from the daily flows
        awaitText(equity.getChildFragmentManager().findFragmentById(R.id.fragment_fii_dii), "-2,494.70 Cr");
        // a section of the equity tab (its container), the icon that opens its full screen, the
        // screen, and what that screen shows of the market data
        Object[][] screens = {
                {R.id.fragment_index_container, R.id.iv_indices, IndexDetailListFragment.class, new String[]{"DEMO 50"}},
                {R.id.fragment_mover_container, R.id.iv_market_mover, MarketMoverFragment.class, EQUITIES},
                {R.id.fragment_heat_map, R.id.iv_heat_map, HeatMapFragment.class, EQUITIES},
                {R.id.fragment_bulk_block, R.id.iv_header_arrow, BulkBlockDealFragment.class, new String[]{"Demo Growth Fund"}},
                {R.id.fragment_corporate_actions, R.id.iv_header_arrow, CorporateActionsFragment.class, new String[]{"Gamma Finance Ltd"}},
                {R.id.fragment_corporate_actions, R.id.tvViewNews, AllNewsPagerFragment.class, new String[]{"Demo Flexi Cap Fund sees steady inflows"}},
                {0, R.id.iv_fii_dii, FiiDiiDetailsFragment.class, new String[]{"-1,820.35", "1,820.35"}},
        };
        // Each row of the table opens one full screen over the dashboard, checks it shows one of
        // its texts, and pops it again, so the next row starts on the dashboard.
        for (Object[] screen : screens) {
            // A section of 0 marks an icon in the equity page's own view, as the FII/DII icon is,
            // rather than in one of its child sections.
            int section = (int) screen[0];
            View from = section == 0 ? equity.requireView() : equity.getChildFragmentManager().findFragmentById(section).requireView();
            from.findViewById((int) screen[1]).performClick();
            run(300);

            Fragment opened = app.shown();
            // The exact class is compared, so a subclass of the expected screen would fail this
            // check.
            assertEquals(screen[2], opened.getClass());
            awaitText(opened, (String[]) screen[3]);
            back();
        }

        // the overview's market outlook opens the snapshots
        MarketOverViewFragment overview = openTab("OVERVIEW", MarketOverViewFragment.class);
        // The snapshot screen is opened from the overview tab; the equity screens above were all
        // popped, so the dashboard is on top again.
        overview.requireView().findViewById(R.id.iv_mrkt_snapshot).performClick();
        run(300);
        assertTrue(app.shown() instanceof MarketSnapshotFragment);
        awaitText(app.shown(), "Markets open higher");
    }

    @Test
    public void theOverviewsMoverTabsListGainersAndLosersByExchangeAndCategory() throws Exception {
        // Checks the overview's movers in turn: gainers, then losers by the type spinner, then BSE
        // by the exchange switch, then the full list narrowed to an index by the category spinner.
        MarketOverViewFragment overview = openTab("OVERVIEW", MarketOverViewFragment.class);
        // The overview is given 1.5 seconds to load before its gainers/losers link is tapped.
        run(1_500);
        overview.requireView().findViewById(R.id.tvGL).performClick();
        MarketMoverFragment movers = find(overview.getChildFragmentManager(), MarketMoverFragment.class);
        String gainers = awaitText(movers, "ALPHAIND");
        assertTrue(gainers, gainers.contains("GAMMAFIN") && !gainers.contains("DELTABANK"));
        ((Spinner) movers.requireView().findViewById(R.id.spinnerMoverType)).setSelection(1);
        String losers = awaitText(movers, "DELTABANK");
        assertTrue(losers, losers.contains("BETAPOWER") && !losers.contains("ALPHAIND"));

        // the exchange switch: BSE's movers of its index
        ((CompoundButton) overview.requireView().findViewById(R.id.switch_button_summary)).setChecked(true);
        run(300);
        // Looked up again by container id after the switch, and not reused from the earlier find,
        // since the text awaited is that of the fragment in the container now.
        MarketMoverFragment bse = (MarketMoverFragment) overview.getChildFragmentManager().findFragmentById(R.id.fragment_mover_container);
        String bseGainers = awaitText(bse, "BSE");
        assertTrue(bseGainers, bseGainers.contains("DEMO 30") && !bseGainers.contains("NSE"));

        // the full list on NSE, narrowed to an index's constituents
        overview.requireView().findViewById(R.id.iv_screener).performClick();
        run(500);
        MarketMoverFragment full = (MarketMoverFragment) app.shown();
        ((CompoundButton) full.requireView().findViewById(R.id.switch_button_detail)).setChecked(false);
        awaitText(full, "NSE");
        ((Spinner) full.requireView().findViewById(R.id.spinnerCategoryType)).setSelection(2);
        run(300);
        // the gainers among DEMO BANK's constituents
        DemoSession.await(() -> !LoggedInApp.text(full.requireView()).contains("ALPHAIND"));
        String bank = awaitText(full, "GAMMAFIN");
        assertTrue(bank, bank.contains("DEMO BANK") && !bank.contains("ALPHAIND"));
    }

    @Test
    public void theFullMoversListFollowsAnExchangeSwitchedBackWhileTheOtherExchangesListLoads() throws Exception {
        // Opens the full movers list on BSE, then flips the exchange to NSE and straight back, and
        // expects the list to end on BSE's movers, not on the NSE reply that was asked for in
        // between.
        MarketOverViewFragment overview = openTab("OVERVIEW", MarketOverViewFragment.class);
        run(1_500);
        overview.requireView().findViewById(R.id.tvGL).performClick();
        awaitText(find(overview.getChildFragmentManager(), MarketMoverFragment.class), "ALPHAIND");
        ((CompoundButton) overview.requireView().findViewById(R.id.switch_button_summary)).setChecked(true);
        run(300);
        awaitText(overview.getChildFragmentManager().findFragmentById(R.id.fragment_mover_container), "BSE");
        overview.requireView().findViewById(R.id.iv_screener).performClick();
        run(500);
        MarketMoverFragment full = (MarketMoverFragment) app.shown();
        awaitText(full, "BSE");
        // The BSE load must finish first, so the switch below starts from an idle screen and only
        // its own requests are in flight.
        DemoSession.await(() -> !full.isAPIInProgress());

        // NSE, then back to BSE before NSE's gainers arrive: the list shows BSE's gainers
        CompoundButton exchange = full.requireView().findViewById(R.id.switch_button_detail);
        // Both calls run before the looper advances, so the NSE request is still pending when BSE
        // is chosen again.
        exchange.setChecked(false);
        exchange.setChecked(true);
        // The wait also needs the list itself to be shown, so a screen still on its loading state
        // does not pass.
        DemoSession.await(() -> !full.isAPIInProgress() && full.requireView().findViewById(R.id.rv_market_movers).isShown());
        String shown = LoggedInApp.text(full.requireView());
        assertTrue(shown, shown.contains("BSE") && !shown.contains("NSE"));
    }

    @Test
    public void theEquityTabsMoversKeepMovingAfterTheOverviewPauses() throws Exception {
        // Opens the movers on the equity tab after the overview's portfolio card has started, then
        // pauses the overview and checks the movers' price of ALPHAIND keeps changing.
        MarketOverViewFragment overview = openTab("OVERVIEW", MarketOverViewFragment.class);
        // the overview's portfolio card streams DEMO01's holdings, ALPHAIND among them
        awaitText(find(overview.getChildFragmentManager(), PortfolioDashboardFragment.class), "Trades updated till");
        Fragment movers = openTab("EQUITY", EquityFragment.class).getChildFragmentManager().findFragmentById(R.id.fragment_mover_container);
        awaitText(movers, "ALPHAIND");
        // the overview paused as the pager pauses a page it leaves, after the movers subscribed: the card unsubscribes
        FragmentManager pages = overview.getParentFragmentManager();
        // The overview is first let up to RESUMED and then capped at STARTED, which makes it go
        // through onPause; commitNow applies each cap at once.
        pages.beginTransaction().setMaxLifecycle(overview, Lifecycle.State.RESUMED).commitNow();
        pages.beginTransaction().setMaxLifecycle(overview, Lifecycle.State.STARTED).commitNow();
        // ALPHAIND's price moves twice: a tick sent before the unsubscribe reached the feed may make the first move
        Supplier<String> price = () -> LoggedInApp.text(movers.requireView()).replaceAll("(?s).*ALPHAIND\n([^\n]*).*", "$1");
        // Each pass records the price and waits until the shown price differs, so the loop needs
        // two separate moves.
        for (int move = 0; move < 2; move++) {
            String before = price.get();
            DemoSession.await(() -> !price.get().equals(before));
        }
    }

    @Test
    public void theBlockDealsTabListsTheBlockDeals() throws Exception {
        BulkBlockDealFragment deals = openFromEquity(R.id.fragment_bulk_block, R.id.iv_header_arrow, BulkBlockDealFragment.class);
        awaitText(deals, "Demo Growth Fund");
        ((TabLayout) deals.requireView().findViewById(R.id.tabLayout)).getTabAt(1).select();
        run(300);
        DemoSession.await(() -> LoggedInApp.text(deals.requireView()).contains("Demo Pension Trust"));
        String block = LoggedInApp.text(deals.requireView());
        assertTrue(block, block.contains("DELTABANK") || block.contains("Delta Bank Ltd"));
    }

    @Test
    public void theHeatMapsBandsAndIndicesListTheirScrips() throws Exception {
        // Taps price bands of the heat map and checks which scrips each lists, then picks another
        // index by the category spinner.
        HeatMapFragment heatMap = openFromEquity(R.id.fragment_heat_map, R.id.iv_heat_map, HeatMapFragment.class);
        awaitText(heatMap, "ALPHAIND");
        heatMap.requireView().findViewById(R.id.tv_hm_3_0).performClick();
        String falling = awaitText(heatMap, "BETAPOWER");
        assertTrue(falling, !falling.contains("ALPHAIND"));
        // a band the index has no scrips in says so
        heatMap.requireView().findViewById(R.id.tv_hm_pos_5).performClick();
        // The empty-state text is read from the app's own string resource, so it matches whatever
        // the resource holds.
        awaitText(heatMap, app.main().getString(R.string.str_no_data_found));
        // another index of the exchange
        heatMap.requireView().findViewById(R.id.tv_hm_0_3).performClick();
        run(300);
        ((Spinner) heatMap.requireView().findViewById(R.id.spinnerCategoryType)).setSelection(1);
        run(1_000);
        String bank = awaitText(heatMap, "GAMMAFIN");
        assertTrue(bank, bank.contains("DEMO BANK") && !bank.contains("ALPHAIND"));
    }

    @Test
    public void theOverviewsPortfolioCardShowsTheHoldingsAndOpensThePortfolio() throws Exception {
        // The card's text shows the equity holdings' value; tapping its summary opens the
        // portfolio screen over the dashboard.
        MarketOverViewFragment overview = openTab("OVERVIEW", MarketOverViewFragment.class);
        PortfolioDashboardFragment portfolio = find(overview.getChildFragmentManager(), PortfolioDashboardFragment.class);
        String card = awaitText(portfolio, "Trades updated till");
        assertTrue(card, card.contains("Equity") && card.contains("₹1.22L"));
        portfolio.requireView().findViewById(R.id.layoutSummary).performClick();
        run(500);
        assertTrue(String.valueOf(app.shown()), app.shown() instanceof CgPortfolioFragment);
    }

    @Test
    public void anOverviewIndexTileOpensThatIndex() throws Exception {
        MarketOverViewFragment overview = openTab("OVERVIEW", MarketOverViewFragment.class);
        Fragment tiles = find(overview.getChildFragmentManager(), OverviewIndicesFragment.class);
        awaitText(tiles, "BankNifty");
        // The first tile of the overview's indices, Nifty, as the title assertion below checks.
        tapFirstRow(tiles.requireView().findViewById(R.id.rv_market_new), 0);
        run(500);
        IndexDetailFragment index = (IndexDetailFragment) app.shown();
        assertEquals("Nifty", MainActivity.mainTitleTextView.getText().toString());
        awaitText(find(index.getChildFragmentManager(), IndexConstituentsFragment.class), "ALPHAIND");
    }

    @Test
    public void aQuantityTypedInAConstituentsBuyFormStaysWhenTheRowsAreBoundAgain() throws Exception {
        // Runs the tile test first as its setup, so this starts on Nifty's detail with its
        // constituents shown.
        anOverviewIndexTileOpensThatIndex();
        IndexConstituentsFragment constituents = find(((Fragment) app.shown()).getChildFragmentManager(), IndexConstituentsFragment.class);
        RecyclerView rows = findList(constituents.requireView());
        // the first row swiped left shows its quick buy, which opens the buy form
        MarketWatchAdapter adapter = constituents.getMarketWatchAdapter();
        // A left swipe of row 0 is reported to the adapter directly, with no view holder, to show
        // the row's quick buy.
        adapter.onSwipeGroupItem(null, 0, RecyclerViewSwipeManager.RESULT_SWIPED_LEFT);
        run(300);
        rows.findViewById(R.id.textview_quick_buy).performClick();
        run(300);
        ((EditText) rows.findViewById(R.id.edittext_quantity)).setText("5");
        // a scrip's first tick binds every row again (updateScrip)
        adapter.notifyDataSetChanged();
        run(300);
        assertEquals("5", ((EditText) rows.findViewById(R.id.edittext_quantity)).getText().toString());
    }

    @Test
    public void anIndexOpensOnItsOverviewAndConstituents() throws Exception {
        // Opens the equity tab's index list, then DEMO BANK's detail, and checks its live level
        // and its constituents.
        IndexDetailListFragment indices = openFromEquity(R.id.fragment_index_container, R.id.iv_indices, IndexDetailListFragment.class);
        awaitText(indices, "DEMO BANK");
        // DEMO BANK, after DEMO 50
        tapRow(findList(indices.requireView()), 1, 0);
        run(500);

        IndexDetailFragment index = (IndexDetailFragment) app.shown();
        assertEquals("DEMO BANK", MainActivity.mainTitleTextView.getText().toString());
        // its overview: the index's level, change and time from the live feed, in place of its 0.00 / (0.00%)
        java.util.regex.Pattern moved = java.util.regex.Pattern.compile("\\d{2},\\d{3}\\.\\d{2}\\n[-\\d.]+\\n\\([-\\d.]+%\\)");
        DemoSession.await(() -> {
            // Each check pumps the looper itself, so the live feed's updates reach the view while
            // waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return moved.matcher(LoggedInApp.text(index.requireView())).find();
        });
        // its constituents
        IndexConstituentsFragment constituents = find(index.getChildFragmentManager(), IndexConstituentsFragment.class);
        String scrips = awaitText(constituents, "GAMMAFIN");
        assertTrue(scrips, scrips.contains("DELTABANK") && !scrips.contains("ALPHAIND"));
        // all three of them (BETAPOWER's row below)
        RecyclerView rows = findList(constituents.requireView());
        // BETAPOWER's row may be below the shown rows, so the adapter's count is checked, not the
        // text.
        DemoSession.await(() -> rows.getAdapter().getItemCount() == 3);
    }

    @Test
    public void theNewsPagesOpenFromTheOverview() throws Exception {
        // From the overview, iv_screener is expected here to open the all-news pager, on its
        // second page.
        MarketOverViewFragment overview = openTab("OVERVIEW", MarketOverViewFragment.class);
        run(1_500);
        overview.requireView().findViewById(R.id.iv_screener).performClick();
        run(500);

        // all news: the equity news pager, on its stock news
        AllNewsPagerFragment news = (AllNewsPagerFragment) app.shown();
        assertEquals(app.main().getString(R.string.str_equity_news), MainActivity.mainTitleTextView.getText().toString());
        ViewPager pages = news.requireView().findViewById(R.id.pagerIndex);
        // Page index 1 is the stock news page that the pager opens on.
        assertEquals(1, pages.getCurrentItem());
        awaitText(news, "Gamma Finance hits a 52-week high");

        // a category: the results
        TabLayout categories = news.requireView().findViewById(R.id.slidingTabExch);
        categories.getTabAt(2).select();
        run(300);
        assertEquals(2, pages.getCurrentItem());
        // The results page is picked by its tabPosition argument of 3, while its tab is at index
        // 2; findFirst().get() throws if no page carries that argument.
        Fragment results = news.getChildFragmentManager().getFragments().stream()
                .filter(page -> page.getArguments() != null && page.getArguments().getInt("tabPosition") == 3).findFirst().get();
        String shown = awaitText(results, "Alpha Industries posts higher quarterly profit");
        assertTrue(shown, !shown.contains("Gamma Finance hits a 52-week high"));

        // a news item's page
        tapFirstRow(findList(results.requireView()), 0);
        run(500);
        assertTrue(String.valueOf(app.shown()), app.shown() instanceof HrvDetailedItemFragment);
        awaitText(app.shown(), "Alpha Industries reported a rise in quarterly profit");
        assertEquals("Corporate Results", MainActivity.mainTitleTextView.getText().toString());
    }

    @Test
    public void aCorporateResultOfTheEquityTabOpensWithItsDate() throws Exception {
        EquityFragment equity = openTab("EQUITY", EquityFragment.class);
        // The equity tab's corporate events section, looked up by container id, holds the results
        // list.
        Fragment results = equity.getChildFragmentManager().findFragmentById(R.id.fragment_events_container);
        tapFirstRow(findList(results.requireView()), 0);
        run(500);
        assertTrue(String.valueOf(app.shown()), app.shown() instanceof HrvDetailedItemFragment);
        String page = awaitText(app.shown(), "Alpha Industries reported a rise in quarterly profit");
        // yesterday's 10:30 (the seed's days_ago 1): before 10:30 today it is under a day old and reads as hours ago
        assertTrue(page, (page.contains("10:30") || page.matches("(?s).*\\d+ Hours? Ago.*")) && !page.contains("1970"));
    }

    @Test
    public void investmentIdeasListTheirDetailsAndFilterSheet() throws Exception {
        // The saved filter is removed, so the list starts with no category chosen and shows every
        // open idea.
        PreferenceManager.getDefaultSharedPreferences(app.main()).edit().remove("INVEST_CAT").remove("INVEST_SUB_CAT").commit();
        openTab("OVERVIEW", MarketOverViewFragment.class);
        // Nothing in the app opens this list (the drawer's row only records its click, and the
        // overview embeds the research dashboard instead); it is opened over the dashboard the way
        // the dashboard opens its other market screens.
        app.main().handleMarketSwitchContent(new InvestmentIdeasFragment(), "InvestmentIdeasFragment", true);
        run(500);

        // the list: the open ideas of the research calls
        InvestmentIdeasFragment ideas = (InvestmentIdeasFragment) app.shown();
        awaitText(ideas, "ALPHAIND");
        assertTrue(LoggedInApp.text(ideas.requireView()).contains(app.main().getString(R.string.str_eq_investment_ideas)));

        // the filter sheet: Trading calls chosen and applied
        ideas.requireView().findViewById(R.id.iv_filter_ideas).performClick();
        run(500);
        // The sheet is found by the tag under which the ideas screen adds it to its child
        // fragments; a different tag gives null and the next line fails.
        InvestmentBottomSheetFragment sheet = (InvestmentBottomSheetFragment) ideas.getChildFragmentManager().findFragmentByTag("Dashboard- InvestmentBottomSheetFragment");
        ViewGroup chips = sheet.requireView().findViewById(R.id.chipCategories);
        // The second chip is the trading calls category; apply saves it as INVEST_CAT 1 and closes
        // the sheet.
        chips.getChildAt(1).performClick();
        sheet.requireView().findViewById(R.id.btnApply).performClick();
        run(500);
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(app.main()).getInt("INVEST_CAT", 0));
        // The sheet may still be on its way out when checked, so being removed passes as well as
        // being gone.
        assertTrue(sheet.isRemoving() || !sheet.isAdded());
        // the list now holds the equity trading calls, with their entry range
        String calls = awaitText(ideas, "DELTABANK");
        assertTrue(calls, !calls.contains("ALPHAIND") && calls.contains("1,110.00 - 1,115.00"));

        // an idea's details: its quote
        tapFirstRow(findList(ideas.requireView()), R.id.cardView);
        run(500);
        assertTrue(String.valueOf(app.shown()), app.shown() instanceof GetQuoteParentFragment);
        // The whole window is read here, since the quote's name may show outside the quote
        // fragment's own view.
        DemoSession.await(() -> LoggedInApp.text(app.main().getWindow().getDecorView()).contains("Delta Bank Ltd"));
    }

    /**
     * Searches depth first and returns the first RecyclerView that is shown; isShown also needs
     * every parent to be visible, so lists on hidden pages are passed over. Returns null when none
     * is shown, and the callers then fail on null.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView && view.isShown()) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
