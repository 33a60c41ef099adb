/*
 * Runs the app's main screen under Robolectric after a login against the StandIns servers, which
 * are started in start() and stopped in stop() for each test. The helpers act as a user would: tap
 * clicks a view, lets the app settle and then runs display frames so the drawer finishes sliding;
 * openDrawerAndUnfold opens the drawer with the toolbar icon and unfolds every section; content
 * reads the fragment in the main frame, which most checks compare against. Failures on background
 * threads that pass through the app's own package are collected and fail the test in stop().
 * host.follow() gives the activity now in front, and DemoSession.await repeats a check until it
 * holds.
 */
package air.com.religare.iPhone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.com.religare.iPhone.MyProfile.MyProfileFragment;
import air.com.religare.iPhone.cloudganga.getquote.searchScript.CgSearchScripFragment;
import air.com.religare.iPhone.cloudganga.manageFunds.CgViewTransactionFragment;
import air.com.religare.iPhone.cloudganga.manageFunds.upi.CgManageFundsFragment;
import air.com.religare.iPhone.cloudganga.notificationCenter.CgNotificationCenterParentFragment;
import air.com.religare.iPhone.cloudganga.portfolio.CgPortfolioFragment;
import air.com.religare.iPhone.cloudganga.reports.marginPledge.MarginPledgeParentFragment;
import air.com.religare.iPhone.cloudganga.research.preferences.CgPreferencesFragment;
import air.com.religare.iPhone.cloudganga.watchlist.CgWatchlistParentFragment;
import air.com.religare.iPhone.etfs.ETFAboutFragment;
import air.com.religare.iPhone.flutter.FlutterContactUsFragment;
import air.com.religare.iPhone.helpSupport.LinkFragment;
import air.com.religare.iPhone.markets.ipo.IPOFragment;
import air.com.religare.iPhone.markets.ipo.NewIPOFragment;
import air.com.religare.iPhone.markets.ncd.NewNCDFragment;
import air.com.religare.iPhone.markets.ofs.OFSFragment;
import air.com.religare.iPhone.markets.sgb.SGBFragment;
import air.com.religare.iPhone.mvvm.presentation.composeui.research.ResearchParentFragment;
import air.com.religare.iPhone.reports.MarginMatrixFragment;
import air.com.religare.iPhone.reports.ReportsFragment;
import air.com.religare.iPhone.setAlert.MyAlertsFragment;
import air.com.religare.iPhone.cloudganga.login.model.LoginResponseData;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgPreLoginMarketActivity;
import air.com.religare.iPhone.cloudganga.room.entities.LoginResponseEntity;
import air.com.religare.iPhone.codec.Decoder;
import air.com.religare.iPhone.helpSupport.HelpAndSupportFragment;
import air.com.religare.iPhone.host.DemoSession;
import air.com.religare.iPhone.cloudganga.login.LoginJourneyTest;
import air.com.religare.iPhone.cloudganga.orderProcessing.CgOrderConfirmationFragmentNew;
import air.com.religare.iPhone.cloudganga.orderProcessing.OrderProcessingActivity;
import air.com.religare.iPhone.cloudganga.orderProcessing.OrderProcessingActivityTest;
import air.com.religare.iPhone.mvvm.presentation.ui.position.PositionsFragment;
import android.widget.EditText;
import java.util.Locale;
import org.robolectric.shadows.ShadowDialog;
import standin.servers.Store;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.view.KeyEvent;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import air.com.religare.iPhone.host.AppHost;
import air.com.religare.iPhone.host.AppHostRunner;
import air.com.religare.iPhone.markets.MarketDashboardFragment;
import air.com.religare.iPhone.reports.TradingFragment;
import air.com.religare.iPhone.utils.CgConstants;
import air.com.religare.iPhone.utils.CgUtils;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.Gravity;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.servers.StandIns;

/**
 * The app's shell after a login against the stand-in servers: MainActivity as the login screen
 * opens it, with its home screen, the navigation drawer and the bottom menu; a drawer item and a
 * bottom-menu item open their screens; the main screen resumed when the order form started from
 * it closes; logout ends the session and goes back to the login.
 */
@RunWith(AppHostRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled from any thread by the handler set in start(), and read once, in stop().
     */
    private final List<String> appCrashes = new ArrayList<>();
    private StandIns standIns;
    private AppHost host;

    @Before
    public void start() throws Exception {
        host = new AppHost();
        // Background-thread failures of the app's own code fail the test; those of libraries
        // that reach for a device's system services (Firebase's sessions and performance
        // transport) do not stop it, as they do not stop the app's screens.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            StringWriter trace = new StringWriter();
            e.printStackTrace(new PrintWriter(trace));
            // A trace counts as the app's when any of its frames is in the app's package, even if
            // the throw itself happened in a library that the app called.
            if (trace.toString().contains("at air.com.religare.iPhone.")) {
                appCrashes.add(trace.toString());
            }
        });
        standIns = StandIns.start();
    }

    @After
    public void stop() {
        // The servers are stopped and the static login flag is cleared before the crash check, so
        // a failing assertion still leaves both cleaned up.
        standIns.stop();
        CgConstants.isUserLoggedIn = false;
        // Every collected trace goes into the failure message, one after another.
        assertTrue(String.join("\n", appCrashes), appCrashes.isEmpty());
    }

    /**
     * Password and OTP against the stand-in, the session kept as the login keeps it, then
     * MainActivity started as the login screen starts it (LoginValidateFragment.callMainActivity).
     */
    private MainActivity logInAndOpenMain() throws InterruptedException {
        LoginResponseData data = DemoSession.logIn(app, standIns, "DEMO01", "Demo@1234");
        // A bare Activity acts as the login screen: it supplies the Context for Decoder's save
        // calls and for starting MainActivity.
        Activity login = Robolectric.buildActivity(Activity.class).setup().get();
        // The access token is stored under this key before the reply is decoded and saved; the
        // logout test reads it back from here to look up the session.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("access_token", data.getMcg_data().getData().getAccess_token()).commit();
        LoginResponseEntity entity = Decoder.parseLoginResponseToExistingModel(login, data);
        Decoder.saveDataInPreferenceAndDB(login, "DEMO01", entity);

        Intent intent = new Intent(login, MainActivity.class);
        intent.putExtra(CgUtils.loginToast, entity.logonMessage);
        login.startActivity(intent);
        login.finish();
        // follow() returns the activity now in front; if it is not MainActivity, the assertion
        // message names the one that is.
        Activity front = host.follow();
        AppHost.settle();
        assertTrue(String.valueOf(front), front instanceof MainActivity);
        return (MainActivity) front;
    }

    private static Fragment content(MainActivity main) {
        // The fragment in the main frame is what the screen checks below compare against.
        return main.getSupportFragmentManager().findFragmentById(R.id.framelayout_main_content);
    }

    private static void tap(android.view.View view) {
        // performClick runs the listener directly, so a view that is hidden or covered still gets
        // clicked; callers check isShown where that matters.
        view.performClick();
        AppHost.settle();
        // Frames run on the tapped view's window, so a tap that opens or closes the drawer leaves
        // it fully open or fully shut.
        frames(view.getRootView());
    }

    /**
     * A second of display frames for the drawer: it slides open or shut in computeScroll, which
     * the display's draw pass calls each frame (Robolectric draws nothing by itself).
     */
    private static void frames(android.view.View window) {
        android.view.View drawer = window.findViewById(R.id.drawer_layout);
        // 60 frames of 16 ms come to 960 ms; if the window has no drawer, the loop does nothing.
        for (int frame = 0; drawer != null && frame < 60; frame++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
        }
    }

    @Test
    public void afterLoginMainActivityShowsTheHomeScreenWithTheDrawerAndTheBottomMenu() throws Exception {
        MainActivity main = logInAndOpenMain();

        // After login, the home screen in the main frame is the market dashboard.
        assertTrue(String.valueOf(content(main)), content(main) instanceof MarketDashboardFragment);
        // The drawer's content is the NavigationFragment in its own container.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer) instanceof NavigationFragment);
        // the watchlist/research spinner and the web pages' close icon show only on their screens
        assertTrue(!main.findViewById(R.id.spinner_toolbar).isShown() && !main.findViewById(R.id.img_cancel).isShown());
        String screen = AppHost.screenText();
        // Each bottom-menu label must appear in the screen text as its own line with two leading
        // spaces, so a label found only inside longer text does not count.
        for (String item : new String[]{"Watchlist", "Orders", "Position", "Portfolio", "Funds", "Mutual funds"}) {
            assertTrue(item + " in\n" + screen, screen.contains("  " + item + "\n"));
        }

        assertTrue(!main.drawer.isDrawerOpen(Gravity.START));
        // false opens the drawer without animation, so settle() alone is enough before the check.
        main.drawer.openDrawer(Gravity.START, false);
        AppHost.settle();
        assertTrue(main.drawer.isDrawerOpen(Gravity.START));
    }

    /** Each drawer section header and the rows it unfolds (NavigationFragment.onClick). */
    private static final int[][] SECTIONS = {
            {R.id.ll_watchlist, R.id.ll_watchlist_hidden_layout}, {R.id.ll_trading_layout, R.id.ll_trade_hidden_layout},
            {R.id.ll_manage_stock, R.id.ll_margin_pledge_hidden_layout}, {R.id.ll_set_alerts_layout, R.id.ll_alert_hidden_layout},
            {R.id.ll_holding_position_layout, R.id.ll_hp_hidden_layout}, {R.id.ll_tools_layout, R.id.ll_tools_hidden_layout},
            {R.id.ll_logout, R.id.ll_support_hidden_layout}, {R.id.ll_open_mf, R.id.ll_mf_hidden_layout},
            {R.id.ll_po_layout, R.id.ll_ipo_hidden_layout}, {R.id.ll_smartinvest_layout, R.id.ll_smartinvest_hidden_layout}};

    /** The drawer's rows that open a screen in the main frame, and that screen. */
    private static Map<Integer, Class<?>> drawerScreens() {
        // LinkedHashMap keeps the rows in this order, so each row is tapped from whatever screen
        // the row before it left behind.
        Map<Integer, Class<?>> screens = new LinkedHashMap<>();
        screens.put(R.id.ll_portfolio, CgPortfolioFragment.class);
        screens.put(R.id.relative_my_watchlists, CgWatchlistParentFragment.class);
        screens.put(R.id.relative_predefined_watchlist, CgWatchlistParentFragment.class);
        screens.put(R.id.relative_recently_viewed_watchlists, CgWatchlistParentFragment.class);
        screens.put(R.id.relative_favorites, CgWatchlistParentFragment.class);
        screens.put(R.id.relative_net_position_watchlist, CgWatchlistParentFragment.class);
        screens.put(R.id.ll_report_layout, ReportsFragment.class);
        screens.put(R.id.relative_order_book, TradingFragment.class);
        screens.put(R.id.relative_trade_book, TradingFragment.class);
        screens.put(R.id.relative_net_position, TradingFragment.class);
        screens.put(R.id.relative_stock_view, TradingFragment.class);
        // relative_non_poa_holding_2 (eDIS) shows only for a client without POA; DEMO01 has POA
        screens.put(R.id.relative_report_funds, TradingFragment.class);
        screens.put(R.id.relative_margin_matrix, MarginMatrixFragment.class);
        screens.put(R.id.relative_margin_pledge, MarginPledgeParentFragment.class);
        screens.put(R.id.relative_bank_holding_report, CgViewTransactionFragment.class);
        screens.put(R.id.relative_my_alert, MyAlertsFragment.class);
        screens.put(R.id.relative_create_alert, CgSearchScripFragment.class);
        screens.put(R.id.ll_get_quote, CgSearchScripFragment.class);
        screens.put(R.id.ll_manage_funds, CgManageFundsFragment.class);
        screens.put(R.id.ll_research_layout, ResearchParentFragment.class);
        screens.put(R.id.ll_etf, ETFAboutFragment.class);
        screens.put(R.id.rl_ofs, OFSFragment.class);
        screens.put(R.id.rl_ipo, NewIPOFragment.class);
        screens.put(R.id.rl_old_ipo, IPOFragment.class);
        screens.put(R.id.rl_sgb, SGBFragment.class);
        screens.put(R.id.rl_ncd, NewNCDFragment.class);
        screens.put(R.id.rl_old_ncd, NewNCDFragment.class);
        // Every mutual-fund row opens the same web screen class; which page it loads is not
        // checked.
        screens.put(R.id.relative_mf_dashboard, MFWebFragment.class);
        screens.put(R.id.relative_mf_transaction, MFWebFragment.class);
        screens.put(R.id.relative_mf_explore, MFWebFragment.class);
        screens.put(R.id.relative_mf_report, MFWebFragment.class);
        screens.put(R.id.relative_mf_cart, MFWebFragment.class);
        screens.put(R.id.ll_notification_center, CgNotificationCenterParentFragment.class);
        screens.put(R.id.ll_notification_pref, CgPreferencesFragment.class);
        screens.put(R.id.ll_help_support, HelpAndSupportFragment.class);
        screens.put(R.id.relative_link_support, LinkFragment.class);
        screens.put(R.id.relative_support_contact, FlutterContactUsFragment.class);
        screens.put(R.id.ll_settings, MyProfileFragment.class);
        // The profile picture and the settings row both lead to the profile screen.
        screens.put(R.id.iv_profile, MyProfileFragment.class);
        // Last in the order, so the drawer loop ends with the dashboard in the main frame.
        screens.put(R.id.ll_market, MarketDashboardFragment.class);
        return screens;
    }

    /** The drawer's rows that leave the app (a browser tab, the store, a share sheet). */
    private static final int[] DRAWER_OUTWARD = {R.id.relative_margin_span, R.id.rl_insta_opt, R.id.rl_wealthdesk, R.id.rl_narnolia,
            R.id.rlOverseasInvestment, R.id.ll_refer, R.id.tvShare, R.id.ll_review_app, R.id.ll_facebook, R.id.ll_instagram,
            R.id.ll_linkdine, R.id.ll_youtube, R.id.ll_telegram, R.id.ll_twitter};

    /**
     * Opens the drawer with the toolbar's icon: on a screen that shows it as a back arrow, the
     * tap goes back first, and the next tap opens the drawer (as a user would tap again).
     */
    private static void openDrawerAndUnfold(MainActivity main) {
        // Up to three taps, stopping as soon as the drawer is open.
        for (int taps = 0; taps < 3 && !main.drawer.isDrawerOpen(Gravity.START); taps++) {
            tap(main.findViewById(R.id.img_toolbar));
        }
        assertTrue("the toolbar's icon did not open the drawer on " + content(main), main.drawer.isDrawerOpen(Gravity.START));
        for (int[] section : SECTIONS) {
            // Only folded sections are tapped, so sections that are already open stay as they are.
            if (main.findViewById(section[1]).getVisibility() != android.view.View.VISIBLE) {
                tap(main.findViewById(section[0]));
            }
        }
    }

    @Test
    public void everyDrawerItemAndBottomMenuItemOpensItsScreen() throws Exception {
        MainActivity main = logInAndOpenMain();
        // Faults are collected instead of asserted one at a time, so a single run reports every
        // row that fails.
        List<String> faults = new ArrayList<>();

        for (Map.Entry<Integer, Class<?>> row : drawerScreens().entrySet()) {
            // The resource entry name keeps each fault readable, for example ll_portfolio instead
            // of its int id.
            String name = app.getResources().getResourceEntryName(row.getKey());
            openDrawerAndUnfold(main);
            android.view.View view = main.findViewById(row.getKey());
            // A row that is not shown is reported and skipped, because performClick would click it
            // anyway.
            if (!view.isShown()) {
                faults.add(name + ": not shown in the unfolded drawer");
                continue;
            }
            tap(view);
            if (!row.getValue().isInstance(content(main))) {
                faults.add(name + ": " + content(main) + " instead of " + row.getValue().getSimpleName());
            }
            // A row that opens its screen but leaves the drawer open is also a fault; the drawer
            // is then closed so the next row starts from the same state.
            if (main.drawer.isDrawerOpen(Gravity.START)) {
                faults.add(name + ": the drawer stayed open");
                main.drawer.closeDrawers();
                frames(main.drawer);
            }
        }
        for (int id : DRAWER_OUTWARD) {
            String name = app.getResources().getResourceEntryName(id);
            openDrawerAndUnfold(main);
            // Earlier starts are cleared, so the check below sees only what this tap started.
            shadowOf(app).clearNextStartedActivities();
            tap(main.findViewById(id));
            // Any started activity counts; which browser, store or share sheet opened is not
            // checked.
            if (shadowOf(app).getNextStartedActivity() == null) {
                faults.add(name + ": started nothing");
            }
            main.drawer.closeDrawers();
            frames(main.drawer);
        }

        Map<Integer, Class<?>> bottom = new LinkedHashMap<>();
        bottom.put(R.id.tvWatchlist, CgWatchlistParentFragment.class);
        bottom.put(R.id.tvOrders, TradingFragment.class);
        bottom.put(R.id.tvPortfolio, CgPortfolioFragment.class);
        bottom.put(R.id.tvPosition, TradingFragment.class);
        bottom.put(R.id.tvFunds, CgManageFundsFragment.class);
        bottom.put(R.id.tvMutualFunds, MFWebFragment.class);
        for (Map.Entry<Integer, Class<?>> item : bottom.entrySet()) {
            String name = app.getResources().getResourceEntryName(item.getKey());
            openDrawerAndUnfold(main);
            // The bottom menu sits in the dashboard's view, so each item is tapped after the
            // drawer's market row has brought the dashboard back.
            tap(main.findViewById(R.id.ll_market));
            tap(content(main).requireView().findViewById(item.getKey()));
            if (!item.getValue().isInstance(content(main))) {
                faults.add(name + ": " + content(main) + " instead of " + item.getValue().getSimpleName());
            }
        }
        // Lists every fault found, one per line.
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    /**
     * The order form, started from the main screen as a watchlist row's buy starts it: the order
     * placed and its status sheet closed, the main screen comes to the front again, resumed, and
     * Position in its bottom menu lists the bought scrip.
     */
    @Test
    public void anOrderPlacedThroughTheFormIsListedInPositionOnceTheFormCloses() throws Exception {
        MainActivity main = logInAndOpenMain();
        LoginJourneyTest.online();
        // The order intent from OrderProcessingActivityTest.buyAlphaind is started from the main
        // screen, so the main screen sits below the form.
        main.startActivity(OrderProcessingActivityTest.buyAlphaind(main));
        OrderProcessingActivity form = (OrderProcessingActivity) host.follow();
        // The limit below comes from this scrip's price and tick. For example, price 1500.00 and
        // tick 0.05 give 1515 / 0.05 = 30300, which rounds to 30300, times 0.05 = 1515.00; %.2f
        // with Locale.ROOT hides any floating-point noise and always uses a dot.
        Store.Scrip scrip = standIns.store().scrip("1-1001");
        // a limit above the market fills at once
        String price = String.format(Locale.ROOT, "%.2f", Math.round(scrip.price * 1.01 / scrip.tick) * scrip.tick);
        // the form's first NSE tick fills the price, once: typed before it, the limit would be replaced
        DemoSession.await(() -> ((EditText) form.findViewById(R.id.edit_price)).length() > 0);
        // The whole fill-and-place step repeats until the confirmation screen appears, so an
        // attempt the form does not take is simply made again.
        DemoSession.await(() -> {
            ((EditText) form.findViewById(R.id.edit_qty)).setText("2");
            ((EditText) form.findViewById(R.id.edit_price)).setText(price);
            AppHost.settle();
            form.findViewById(R.id.tvPlaceOrder).performClick();
            AppHost.settle();
            return form.getSupportFragmentManager().findFragmentById(R.id.frame_order_processing) instanceof CgOrderConfirmationFragmentNew;
        });
        // Confirming sends the order; the wait is for EXECUTED to show on the status sheet.
        form.findViewById(R.id.btn_confirm_order).performClick();
        DemoSession.awaitScreen("EXECUTED");
        // The status sheet is a dialog; once it is closed, follow() must return the same
        // MainActivity instance, not a new one.
        ShadowDialog.getLatestDialog().findViewById(R.id.image_close).performClick();
        assertSame(main, host.follow());

        tap(content(main).requireView().findViewById(R.id.tvPosition));
        // Position is a child fragment of the screen in the main frame, so the test waits for it
        // in that screen's child fragment manager.
        PositionsFragment positions = DemoSession.awaitFragment(content(main).getChildFragmentManager(), PositionsFragment.class);
        android.view.View list = positions.requireView().findViewById(R.id.recycler_view_position);
        // Settling and reading repeat until ALPHAIND shows up in the position list.
        DemoSession.await(() -> {
            AppHost.settle();
            return AppHost.text(list).contains("ALPHAIND");
        });
    }

    /** The device's back key, as the window hands it to the activity. */
    private static void pressBack(MainActivity main) {
        android.view.View window = main.getWindow().getDecorView();
        // A press followed by a release, so handlers that act on the release see a complete key
        // press.
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AppHost.settle();
        frames(window);
    }

    @Test
    public void backPopsAPushedScreen() throws Exception {
        MainActivity main = logInAndOpenMain();
        // The home fragment instance is kept so the test can check that back returns to that same
        // instance.
        Fragment home = content(main);

        openDrawerAndUnfold(main);
        tap(main.findViewById(R.id.rl_ipo));
        assertTrue(String.valueOf(content(main)), content(main) instanceof NewIPOFragment);
        pressBack(main);
        // assertSame requires the same instance, so the IPO screen must be popped, not replaced by
        // a new home screen.
        assertSame(home, content(main));
    }

    /**
     * A guest (GUEST_USER as GuestLoginFragment leaves it after its OTP) comes back to the app:
     * the pre-login screen hands the guest on to MainActivity, and an account-only drawer item
     * shows the open-account sheet instead of its screen.
     */
    @Test
    public void aGuestGetsTheOpenAccountSheetForAnAccountOnlyItem() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(CgConstants.GUEST_USER, "9876543210##guest@example.com").commit();
        // NEW_TASK is required because the start comes from the application context, not from an
        // activity.
        app.startActivity(new Intent(app, CgPreLoginMarketActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        Activity front = host.follow();
        AppHost.settle();
        assertTrue(String.valueOf(front), front instanceof MainActivity);
        MainActivity main = (MainActivity) front;
        Fragment home = content(main);
        assertTrue(String.valueOf(home), home instanceof MarketDashboardFragment);

        openDrawerAndUnfold(main);
        tap(main.findViewById(R.id.ll_portfolio));
        // The main frame still holds the same home fragment, so the portfolio row opened nothing
        // for the guest.
        assertSame(home, content(main));
        // The sheet is a child of the drawer fragment and is found by its tag.
        assertTrue(main.fragmentDrawer.getChildFragmentManager().findFragmentByTag("OpenAccountBottomFragment") instanceof OpenAccountBottomFragment);
        assertTrue(AppHost.screenText(), AppHost.screenText().contains("[over it"));
        // back (or a tap outside) cancels a sheet, and its fragment goes with it
        for (Fragment sheet : main.fragmentDrawer.getChildFragmentManager().getFragments()) {
            // Every OpenAccountBottomFragment found is cancelled, not only the first.
            if (sheet instanceof OpenAccountBottomFragment) {
                ((OpenAccountBottomFragment) sheet).requireDialog().cancel();
            }
        }
        AppHost.settle();
        // After settling, the tag lookup returns null, which shows the fragment was removed along
        // with its dialog.
        assertNull(main.fragmentDrawer.getChildFragmentManager().findFragmentByTag("OpenAccountBottomFragment"));
    }

    /** The system's word on the network, to the app's ConnectionLiveData listeners. */
    private void network(boolean validated) {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = ShadowNetwork.newInstance(7);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // The loop runs over a copy, so callbacks added or removed during a call do not disturb
        // it.
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(connectivity).getNetworkCallbacks())) {
            // Java names inner and anonymous classes after their outer class
            // (ConnectionLiveData$1, for example), so this matches the live data's callbacks and
            // leaves every other callback alone.
            if (callback.getClass().getName().startsWith(ConnectionLiveData.class.getName())) {
                if (validated) {
                    callback.onCapabilitiesChanged(network, capabilities);
                } else {
                    callback.onLost(network);
                }
            }
        }
        // Idling the main looper lets the resulting values reach their observers before the caller
        // goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void losingTheNetworkShowsTheNoInternetSnackbarAndGettingItBackHidesIt() throws Exception {
        logInAndOpenMain();
        String message = app.getString(R.string.str_no_internet);
        assertFalse(AppHost.screenText().contains(message));

        // Losing the network must put the no-internet text on screen; awaitScreen waits until it
        // appears.
        network(false);
        DemoSession.awaitScreen(message);

        network(true);
        // Half a second passes on the main looper, so whatever the hide posts has run before the
        // text is checked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertFalse(AppHost.screenText(), AppHost.screenText().contains(message));
    }

    @Test
    public void logoutEndsTheSessionAndReturnsToTheLogin() throws Exception {
        MainActivity main = logInAndOpenMain();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);
        // The token saved at login; the server's session store is checked with it before and after
        // logout.
        String accessToken = preferences.getString("access_token", "");
        assertTrue(standIns.store().session(accessToken) != null);

        // Opened directly, without animation, instead of through the toolbar icon.
        main.drawer.openDrawer(Gravity.START, false);
        AppHost.settle();
        tap(main.findViewById(R.id.ll_settings));
        assertTrue(String.valueOf(content(main)), content(main) instanceof MyProfileFragment);
        assertTrue("the profile shows no logout", main.findViewById(R.id.iv_logout).isShown());
        tap(main.findViewById(R.id.iv_logout));
        // Logout counts as done once the server no longer has the session, and the test waits for
        // that.
        DemoSession.await(() -> standIns.store().session(accessToken) == null);

        assertTrue(preferences.getBoolean(CgConstants.IS_LOGGED_OUT, false));
        Activity front = host.follow();
        assertTrue(String.valueOf(front), front instanceof CgPreLoginMarketActivity);
        // The pre-login screen receives the logged-out text as its sessionExpire extra.
        assertEquals(app.getString(R.string.string_logged_out), front.getIntent().getStringExtra(CgUtils.sessionExpire));
        // MainActivity is destroyed, not just covered by the pre-login screen.
        assertTrue(main.isDestroyed());
    }
}
