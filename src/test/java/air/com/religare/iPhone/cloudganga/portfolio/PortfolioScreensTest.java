/*
 * Drives the demo user's portfolio, holdings and positions screens under Robolectric by clicking
 * drawer items on the main screen that the DemoMainScreen rule provides, then waiting for screen
 * text, RecyclerView rows or fragments found by tag. Orders are placed either through the order
 * form activity or directly with DemoSession.marketBuy. Their effect is checked in the servers'
 * Store, whose trades and holdings the tests read or edit while holding the store's own lock.
 * Price ticking is switched off for the whole class, so every expected amount follows from fixed
 * prices.
 */
package air.com.religare.iPhone.cloudganga.portfolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static air.com.religare.iPhone.cloudganga.login.LoginJourneyTest.online;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.orderProcessing.CgOrderConfirmationFragmentNew;
import air.com.religare.iPhone.cloudganga.orderProcessing.OrderProcessingActivity;
import air.com.religare.iPhone.cloudganga.orderProcessing.OrderProcessingActivityTest;
import air.com.religare.iPhone.cloudganga.portfolio.equity.CgPortfolioEquityFragment;
import air.com.religare.iPhone.host.AppHost;
import air.com.religare.iPhone.host.AppHostRunner;
import air.com.religare.iPhone.host.DemoMainScreen;
import air.com.religare.iPhone.host.DemoSession;
import air.com.religare.iPhone.mvvm.presentation.ui.holdinglist.HoldingFragment;
import air.com.religare.iPhone.mvvm.presentation.ui.position.PositionSquareOffFragment;
import air.com.religare.iPhone.mvvm.presentation.ui.position.PositionsFragment;
import air.com.religare.iPhone.reports.TradingFragment;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.websocket.OrderSocketManager;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;


import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

import standin.servers.Store;

/**
 * The portfolio, holdings and positions screens of the demo user, opened from the drawer of the
 * main screen as a user opens them, against the stand-in servers (prices held at the seed's).
 */
@RunWith(AppHostRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class PortfolioScreensTest {

    /**
     * Each test reaches the main activity, the fragment now on screen and the servers' store
     * through this rule.
     */
    @Rule
    public final DemoMainScreen app = new DemoMainScreen();

    @BeforeClass
    public static void holdPrices() {
        // Set once before any test in the class runs and cleared by tickAgain after the last one,
        // so later test classes get the property's usual behaviour back.
        System.setProperty("standin.tickMillis", "0");
    }

    @AfterClass
    public static void tickAgain() {
        System.clearProperty("standin.tickMillis");
    }

    /**
     * Clicks the drawer entry with the given view id on the main screen, then lets the host settle
     * so that app.shown() returns the newly opened fragment to the caller.
     */
    private void open(int drawerItem) {
        app.main().findViewById(drawerItem).performClick();
        AppHost.settle(5);
    }

    /** Opens the positions screen from the drawer and waits for its list to hold that many rows. */
    private PositionsFragment openPositions(int rows) throws Exception {
        // The net position entry opens a TradingFragment, and the positions list lives in one of
        // its child fragments, so the child fragment manager is searched rather than the
        // activity's.
        open(R.id.relative_net_position);
        TradingFragment trading = (TradingFragment) app.shown();
        PositionsFragment positions = DemoSession.awaitFragment(trading.getChildFragmentManager(), PositionsFragment.class);
        RecyclerView list = positions.requireView().findViewById(R.id.recycler_view_position);
        // Waits for the exact row count, not just a non-empty list, so callers can index rows 0 to
        // rows - 1 straight away.
        DemoSession.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        return positions;
    }

    /**
     * A RecyclerView binds holders only for positions near the visible area, so the list is
     * scrolled first and then settled repeatedly until the holder exists. Callers fetch the row
     * again after a click instead of keeping the returned view, because the holder may be rebound.
     */
    private static View row(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        DemoSession.await(() -> {
            AppHost.settle(5);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void buyIntraday(int quantity) throws InterruptedException {
        // The access token comes from the default shared preferences and falls back to an empty
        // string. The buy is an intraday market order for BETAPOWER on NSE_EQ.
        String placed = DemoSession.marketBuy(app.main(), PreferenceManager.getDefaultSharedPreferences(app.main()).getString("access_token", ""),
                "DEMO01", "NSE_EQ", 1002, "BETAPOWER", "EQ", "INTRADAY", quantity);
        // The answer text doubles as the failure message, so a refused order shows the server's
        // reply.
        assertTrue(placed, placed.contains("success"));
    }

    @Test
    public void thePortfolioShowsItsMarketValueAndGains() throws Exception {
        // Market value 129,716.00 is 40 × 1520.40 + 100 × 689.00, which is 60,816 + 68,900.
        open(R.id.ll_portfolio);
        // 40 ALPHAIND bought at 1402.50 now 1520.40 (+22.10 today); 100 GAMMAFIN at 655.00 now 689.00 (+8.45)
        String screen = DemoSession.awaitScreen("129,716.00");
        assertTrue(screen, screen.contains("OVERVIEW"));
        // unrealised and today's gain
        assertTrue(screen, screen.contains("8,116.00\n") && screen.contains("(6.67%)"));
        // Today's gain 1,729.00 is 40 × 22.10 + 100 × 8.45, which is 884 + 845.
        assertTrue(screen, screen.contains("1,729.00\n") && screen.contains("(1.35%)"));
    }

    @Test
    public void thePortfolioShowsItsAmountsOnADeviceThatWritesDecimalCommas() throws Exception {
        // The default locale is changed for the whole JVM, so the finally block must restore it or
        // later tests would format numbers in German.
        Locale device = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            open(R.id.ll_portfolio);
            // The expected text is the same as under the default locale: grouping commas and a
            // decimal point are kept, not the device's decimal comma.
            String screen = DemoSession.awaitScreen("129,716.00");
            assertTrue(screen, screen.contains("8,116.00\n") && screen.contains("1,729.00\n"));
        } finally {
            Locale.setDefault(device);
        }
    }

    @Test
    public void theEquityTabListsTheHoldingsAndTheZeroChoiceAScripSoldOutWithItsRealisedGain() throws Exception {
        open(R.id.ll_portfolio);
        // The sliding tab layout's first child holds one view per tab, so child 1 is the second
        // tab, EQUITY.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) app.shown().requireView().findViewById(R.id.sliding_tab_layout)).getChildAt(0);
        assertEquals("EQUITY", ((TextView) tabs.getChildAt(1)).getText().toString());
        tabs.getChildAt(1).performClick();
        DemoSession.awaitFragment(app.shown().getChildFragmentManager(), CgPortfolioEquityFragment.class);
        // the EQUITY page, as the pager names its pages' fragments
        View tab = app.shown().getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager_portfolio + ":1").requireView();
        DemoSession.await(() -> AppHost.text(tab).contains("ALPHAIND") && AppHost.text(tab).contains("GAMMAFIN"));

        // all 40 ALPHAIND sold on the order form, at a limit below the market (it fills at once)
        online();
        // OrderProcessingActivityTest.buyAlphaind builds the ALPHAIND order intent, and
        // IS_ORDER_BUY set to 2 turns it into a sell. This is the same value the holdings
        // square-off intent carries below.
        ActivityController<OrderProcessingActivity> controller = Robolectric.buildActivity(OrderProcessingActivity.class,
                OrderProcessingActivityTest.buyAlphaind(app.main()).putExtra(CgUtils.IS_ORDER_BUY, 2)).setup();
        OrderProcessingActivity form = controller.get();
        // the form's first price fills the price field once, and would replace a limit typed before it
        DemoSession.await(() -> ((EditText) form.findViewById(R.id.edit_price)).length() > 0);
        // Waiting for the price field first matters because, as the comment above says, the first
        // price fills it and would overwrite a limit typed earlier.
        Store.Scrip scrip = app.standIns().store().scrip("1-1001");
        ((EditText) form.findViewById(R.id.edit_qty)).setText("40");
        ((EditText) form.findViewById(R.id.edit_price)).setText(String.format(Locale.ROOT, "%.2f", Math.round(scrip.price * 0.9 / scrip.tick) * scrip.tick));
        AppHost.settle();
        form.findViewById(R.id.tvPlaceOrder).performClick();
        DemoSession.await(() -> form.getSupportFragmentManager().findFragmentById(R.id.frame_order_processing) instanceof CgOrderConfirmationFragmentNew);
        form.findViewById(R.id.btn_confirm_order).performClick();
        DemoSession.await(() -> sold(40));
        // Once the store records a 40-share sell, the form activity is paused, stopped and
        // destroyed and the shared order socket is disconnected, before the portfolio tab is
        // examined.
        controller.pause().stop().destroy();
        OrderSocketManager.INSTANCE.disconnect();
        Store.Trade sale = app.standIns().store().user("DEMO01").trades.get(0);
        // The realised gain is the sale proceeds for 40 shares minus the trade's recorded cost,
        // rounded by Store.round, and it is later matched on screen both as plain text and in
        // currency format.
        double gain = Store.round(sale.price * 40 - sale.cost);

        ((Spinner) tab.findViewById(R.id.spinner_positive)).setSelection(1);
        DemoSession.await(() -> {
            AppHost.settle();
            String sold = AppHost.text(tab);
            return sold.contains("Alpha Industries Ltd") && sold.contains(gain + " (") && !sold.contains("GAMMAFIN");
        });
        // the realised gain's header
        assertTrue(AppHost.text(tab), AppHost.text(tab.findViewById(R.id.layout_realized))
                .contains(CgUtils.getCurrencyFormatedValue(String.format("%.2f", gain), true)));
    }

    @Test
    public void holdingsAreSortedAndOneIsSoldFromItsDetails() throws Exception {
        open(R.id.relative_stock_view);
        TradingFragment trading = (TradingFragment) app.shown();
        // The stock view drawer entry opens the same TradingFragment as the positions entry but
        // lands its pager on the STOCK_VIEW page.
        assertEquals(TradingFragment.STOCK_VIEW, trading.customViewPager.getCurrentItem());
        HoldingFragment holdings = DemoSession.awaitFragment(trading.getChildFragmentManager(), HoldingFragment.class);
        RecyclerView list = holdings.requireView().findViewById(R.id.stock_recycler_view);
        DemoSession.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        String first = AppHost.text(row(list, 0));
        // Before sorting, ALPHAIND is the first row.
        assertTrue(first, first.contains("ALPHAIND") && first.contains("1,520.40"));

        holdings.requireView().findViewById(R.id.imgbtn_holdings_sort).performClick();
        AppHost.settle(5);
        Fragment sort = holdings.getChildFragmentManager().findFragmentByTag("HoldingSortingBottomSheet");
        // Alphabetical descending puts GAMMAFIN ahead of ALPHAIND, which the next check on row 0
        // confirms.
        sort.requireView().findViewById(R.id.toggle_btn_alphabetical_down).performClick();
        sort.requireView().findViewById(R.id.btn_holding_sort_ok).performClick();
        AppHost.settle(5);
        first = AppHost.text(row(list, 0));
        assertTrue(first, first.contains("GAMMAFIN") && first.contains("689.00"));

        row(list, 0).performClick();
        DemoSession.await(() -> holdings.getChildFragmentManager().findFragmentByTag("HoldingBottomSheet") != null);
        AppHost.settle(5);
        Fragment details = holdings.getChildFragmentManager().findFragmentByTag("HoldingBottomSheet");
        details.requireView().findViewById(R.id.layout_holding_square_off).performClick();
        // The square-off action starts the order form for a result, so the intent is taken from
        // the shadow's started-for-result queue and not started by Robolectric on its own.
        Intent sell = shadowOf(app.main()).getNextStartedActivityForResult().intent;
        assertEquals(OrderProcessingActivity.class.getName(), sell.getComponent().getClassName());
        assertEquals(2, sell.getIntExtra(CgUtils.IS_ORDER_BUY, 0));
        // 100 is the whole GAMMAFIN holding, so square-off proposes selling everything.
        assertEquals(100, sell.getIntExtra(CgUtils.SQUARE_OFF_QUANTITY, 0));
        OrderProcessingActivity form = Robolectric.buildActivity(OrderProcessingActivity.class, sell).setup().get();
        AppHost.settle(5);
        assertTrue(AppHost.screenText(), AppHost.screenText().contains("GAMMAFIN"));
    }

    @Test
    public void aPositionIsSquaredOffAndAnotherConverted() throws Exception {
        buyIntraday(20);
        PositionsFragment positions = openPositions(1);
        RecyclerView list = positions.requireView().findViewById(R.id.recycler_view_position);
        String position = AppHost.text(row(list, 0));
        assertTrue(position, position.contains("BETAPOWER") && position.contains("20"));

        // convert: more than the position's quantity is refused, half of it is converted
        row(list, 0).performClick();
        AppHost.settle(5);
        row(list, 1).findViewById(R.id.textview_convert).performClick();
        AppHost.settle(5);
        EditText quantity = positions.getAlertConvertDialog().findViewById(R.id.ed_tx_qty);
        // 21 is one more than the 20 bought, so the dialog must refuse it with the
        // convert_greater_qty message.
        quantity.setText("21");
        positions.getAlertConvertDialog().findViewById(R.id.btn_verify).performClick();
        AppHost.settle(5);
        assertTrue(AppHost.screenText(), AppHost.screenText().contains(app.main().getString(R.string.convert_greater_qty)));
        // The refusal comes up as its own dialog, which is dismissed so that the convert dialog
        // can be used again with 10.
        ShadowDialog.getLatestDialog().dismiss();
        quantity.setText("10");
        positions.getAlertConvertDialog().findViewById(R.id.btn_verify).performClick();
        DemoSession.awaitScreen(app.main().getString(R.string.str_convert_message));

        // square off every open position: the opposite market orders go to the exchange
        positions.requireView().findViewById(R.id.tv_square_off).performClick();
        AppHost.settle(5);
        PositionSquareOffFragment square = (PositionSquareOffFragment) app.shown();
        CheckBox all = square.requireView().findViewById(R.id.chkSelectAll);
        DemoSession.await(() -> all.isEnabled());
        // the open position is listed to be squared off
        DemoSession.await(() -> AppHost.text(square.requireView()).contains("BETAPOWER"));
        // The select-all box may already be checked. Clicking it unconditionally would then clear
        // the selection.
        if (!all.isChecked()) {
            all.performClick();
        }
        square.requireView().findViewById(R.id.btn_square_order_proceed).performClick();
        AppHost.settle(5);
        Fragment sheet = square.getChildFragmentManager().findFragmentByTag("PositionSquareBottomSheetFragment");
        assertNotNull(sheet);
        sheet.requireView().findViewById(R.id.btn_square_order).performClick();
        // After 10 of the 20 were converted, 10 intraday shares stay open, so square-off must
        // record a sell of exactly 10.
        DemoSession.await(() -> sold(10));
        View acknowledged = sheet.requireView().findViewById(R.id.btn_square_order_ask);
        DemoSession.await(() -> acknowledged.isShown());
    }

    @Test
    public void theHoldingsTotalLeavesOutAHoldingSoldWhenTheScreenComesBack() throws Exception {
        open(R.id.relative_stock_view);
        TradingFragment trading = (TradingFragment) app.shown();
        HoldingFragment holdings = DemoSession.awaitFragment(trading.getChildFragmentManager(), HoldingFragment.class);
        TextView total = holdings.requireView().findViewById(R.id.text_market_val);
        // 40 ALPHAIND at 1520.40 and 100 GAMMAFIN at 689.00
        DemoSession.await(() -> {
            AppHost.settle();
            return total.getText().toString().equals("129,716.00");
        });

        // all ALPHAIND gone from the account meanwhile, then the holdings are shown again
        synchronized (app.standIns().store()) {
            app.standIns().store().user("DEMO01").holdings.remove("1-1001");
        }
        FragmentManager pages = trading.getChildFragmentManager();
        // Lowering the fragment's maximum state to STARTED pauses it, and raising it back to
        // RESUMED resumes it, just as when the screen comes back into view.
        pages.beginTransaction().setMaxLifecycle(holdings, Lifecycle.State.STARTED).commitNow();
        pages.beginTransaction().setMaxLifecycle(holdings, Lifecycle.State.RESUMED).commitNow();
        RecyclerView list = holdings.requireView().findViewById(R.id.stock_recycler_view);
        DemoSession.await(() -> {
            AppHost.settle();
            return list.getAdapter().getItemCount() == 1;
        });
        // 68,900.00 is the remaining 100 GAMMAFIN at 689.00 once ALPHAIND is gone.
        assertEquals("68,900.00", total.getText().toString());
    }

    @Test
    public void theEquityCombinedPositionAveragesItsBuysByQuantity() throws Exception {
        buyIntraday(20);
        // 10 more on BSE, where the price stands higher
        synchronized (app.standIns().store()) {
            // Raising the BSE price before the second buy makes the two buys cost different
            // amounts, so the combined average differs from either price.
            app.standIns().store().scrip("3-5002").price = 260.00;
        }
        String placed = DemoSession.marketBuy(app.main(), PreferenceManager.getDefaultSharedPreferences(app.main()).getString("access_token", ""),
                "DEMO01", "BSE_EQ", 5002, "BETAPOWER", "A", "INTRADAY", 10);
        assertTrue(placed, placed.contains("success"));
        PositionsFragment positions = openPositions(2);
        RecyclerView list = positions.requireView().findViewById(R.id.recycler_view_position);

        positions.requireView().findViewById(R.id.img_btn_filter).performClick();
        AppHost.settle(5);
        Fragment filter = positions.getChildFragmentManager().findFragmentByTag("PositionBottomFragment");
        // The equity-combined chip merges the NSE and BSE positions of the same stock, which is
        // why the wait expects the two rows to become one.
        filter.requireView().findViewById(R.id.chipEqCombined).performClick();
        filter.requireView().findViewById(R.id.btApply).performClick();
        DemoSession.await(() -> {
            AppHost.settle();
            return list.getAdapter().getItemCount() == 1;
        });
        // 20 at 245.65 and 10 at 260.00 cost 250.43 each; at 245.65 the 30 are 143.50 down
        TextView gainLoss = positions.requireView().findViewById(R.id.text_gain_loss);
        DemoSession.await(() -> {
            AppHost.settle();
            return gainLoss.getText().toString().contains("143.50");
        });
    }

    @Test
    public void tappingTheCheckedPositionsChipAgainKeepsThePositionsShown() throws Exception {
        buyIntraday(20);
        PositionsFragment positions = openPositions(1);
        RecyclerView list = positions.requireView().findViewById(R.id.recycler_view_position);

        View all = positions.requireView().findViewById(R.id.chipAll);
        // one of the two taps unchecks the checked chip, which clears the choice
        all.performClick();
        all.performClick();
        DemoSession.await(() -> {
            AppHost.settle();
            RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
            return list.getAdapter().getItemCount() == 1 && first != null && AppHost.text(first.itemView).contains("BETAPOWER");
        });
    }

    /**
     * Scans DEMO01's trades under the store lock and reports whether any SELL of exactly this
     * quantity exists. An earlier sell of the same size would also count.
     */
    private boolean sold(int quantity) {
        synchronized (app.standIns().store()) {
            for (Store.Trade trade : app.standIns().store().user("DEMO01").trades) {
                if ("SELL".equals(trade.side) && trade.quantity == quantity) {
                    return true;
                }
            }
        }
        return false;
    }
}
