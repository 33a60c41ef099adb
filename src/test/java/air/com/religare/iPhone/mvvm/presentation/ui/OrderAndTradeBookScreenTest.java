/*
 * Drives the order book and trade book of a demo session under Robolectric and checks each step
 * against the order store that app.standIns() exposes. Orders are seeded by place, which sends the
 * REST order-entry request straight through Volley. openOrders then clicks the bottom menu, and
 * page picks the book or trade-book fragment from TradingFragment's children. A row action starts
 * OrderProcessingActivity for a result: startedOrderScreen must follow the click to build that
 * activity from the recorded intent, and backToMyOrders hands its result back to MainActivity.
 * Every price comes from the scrip field, so start must run before price is called.
 */
package air.com.religare.iPhone.mvvm.presentation.ui;

import static air.com.religare.iPhone.cloudganga.login.LoginJourneyTest.online;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.orderProcessing.CgOrderConfirmationFragmentNew;
import air.com.religare.iPhone.cloudganga.orderProcessing.CgProfitOrderEditFragment;
import air.com.religare.iPhone.cloudganga.orderProcessing.CgStopLossEditFragment;
import air.com.religare.iPhone.cloudganga.orderProcessing.OrderProcessingActivity;
import air.com.religare.iPhone.cloudganga.orderProcessing.OrderProcessingActivityTest;
import air.com.religare.iPhone.cloudganga.placeOrder.PlaceOrderModel;
import air.com.religare.iPhone.cloudganga.placeOrder.ScripInfo;
import air.com.religare.iPhone.cloudganga.webvolley.CgWebRequestGenerator;
import air.com.religare.iPhone.cloudganga.webvolley.VolleyRequestQueue;
import air.com.religare.iPhone.databinding.PlaceOrderFormDataBinding;
import air.com.religare.iPhone.host.AppHost;
import air.com.religare.iPhone.host.DemoMainScreen;
import air.com.religare.iPhone.host.DemoSession;
import air.com.religare.iPhone.host.AppHostRunner;
import air.com.religare.iPhone.mvvm.presentation.ui.orderbooklist.GtdOrderDetailBottomSheetFragment;
import air.com.religare.iPhone.mvvm.presentation.ui.orderbooklist.OrderBookBottomSheetFragment;
import air.com.religare.iPhone.reports.TradingFragment;
import air.com.religare.iPhone.websocket.OrderSocketManager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.servers.Store;

/**
 * The order book and the trade book as the demo user reaches them: the bottom menu's Orders opens
 * TradingFragment on its order book tab (OrderBookFragment), the trade book is its next tab; orders
 * are on the stand-in exchange, modified and cancelled from the order book's rows through
 * OrderProcessingActivity, whose order-socket updates show on its status sheet, and "My orders"
 * brings the refreshed book back; a bracket order's leg row opens its leg editor.
 */
@RunWith(AppHostRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class OrderAndTradeBookScreenTest {

    /**
     * User id sent with every order request; the tests read orders back from the store under the
     * same id.
     */
    private static final String USER = "DEMO01";

    /**
     * Rule that gives the main activity (app.main()), the fragment it shows (app.shown()) and the
     * order store behind it (app.standIns()).
     */
    @Rule
    public final DemoMainScreen app = new DemoMainScreen();

    /**
     * Store record for key 1-1001, the scrip that place orders; its price and tick feed every
     * price the tests compute, and the bracket test rewrites its price.
     */
    private Store.Scrip scrip;

    @Before
    public void start() throws Exception {
        // Read before each test, so price() works from the quote the store holds for this test.
        scrip = app.standIns().store().scrip("1-1001");
        // the device is online (the confirmation checks it before sending)
        online();
    }

    @After
    public void stop() {
        // The order socket is a singleton (INSTANCE) that outlives each test's activities, so it
        // is disconnected here rather than with them.
        OrderSocketManager.INSTANCE.disconnect();
    }

    private static void settle() {
        // Three rounds of AppHost.settle, so that work posted during one round gets a round of its
        // own; used after clicks that open fragments, sheets or dialogs.
        for (int i = 0; i < 3; i++) {
            AppHost.settle();
        }
    }

    private String price(double factor) {
        // Rounds price times factor to a whole number of ticks and formats it with two decimals;
        // Locale.ROOT keeps the dot as the decimal point. With price 1000 and tick 0.05, factor
        // 0.95 gives 950 / 0.05 = 19000 ticks, so "950.00".
        return String.format(Locale.ROOT, "%.2f", Math.round(scrip.price * factor / scrip.tick) * scrip.tick);
    }

    /** A price as the book shows it, grouped in thousands. */
    private static String onScreen(String price) {
        // The "," flag in Locale.US puts commas between thousands: "1234.5" becomes "1,234.50",
        // the form in which row text is matched.
        return String.format(Locale.US, "%,.2f", Double.parseDouble(price));
    }

    private String place(String side, double price, String validity, int days) throws Exception {
        // Defaults the product type to DELIVERY for the plain orders.
        return place("DELIVERY", side, price, validity, days);
    }

    /** An order sent as OrderProcessingActivity sends a new one; returns its id. */
    private String place(String product, String side, double price, String validity, int days) throws Exception {
        // The order is for scrip 1001 on NSE_EQ, order type RL, always 2 shares; the bracket test
        // later checks that its leg keeps that quantity.
        PlaceOrderModel order = new PlaceOrderModel();
        order.setScrip_info(new ScripInfo("NSE_EQ", 1001, "ALPHAIND", "EQ", "", 0f, ""));
        order.setTransaction_type(side);
        order.setProduct_type(product);
        order.setOrder_type("RL");
        order.setQuantity(2);
        order.setPrice((float) price);
        order.setValidity(validity);
        order.setValidity_days(days);
        AtomicReference<String> answer = new AtomicReference<>();
        // The request is authorized with the token kept under access_token in default
        // SharedPreferences; an empty string is passed when none is stored.
        String token = PreferenceManager.getDefaultSharedPreferences(app.main()).getString("access_token", "");
        // Both the success and the error listener write answer. A failed request therefore still
        // ends the wait, and its "error ..." text then fails the JSON parse below instead of
        // leaving the test hanging.
        VolleyRequestQueue.getInstance(app.main()).addToRequestQueue(CgWebRequestGenerator.getRestOrderEntryRequest(order, token, USER,
                response -> answer.set(String.valueOf(response)), error -> answer.set("error " + error)));
        DemoSession.await(() -> answer.get() != null);
        // The new order's id is read from mcg_data.data.orderId in the reply; a reply without that
        // path throws.
        return new JSONObject(answer.get()).getJSONObject("mcg_data").getJSONObject("data").getString("orderId");
    }

    private TradingFragment openOrders() throws InterruptedException {
        // Clicks Orders in the bottom menu; the assertion message prints whatever fragment is
        // shown, so a wrong screen names itself.
        app.main().findViewById(R.id.tvOrders).performClick();
        settle();
        Fragment shown = app.shown();
        assertTrue(String.valueOf(shown), shown instanceof TradingFragment);
        return (TradingFragment) shown;
    }

    private static <T extends Fragment> T page(TradingFragment trading, Class<T> type) {
        // Returns the first child fragment of TradingFragment with the wanted type; the tab pages
        // live there, and the error lists what was found instead.
        for (Fragment fragment : trading.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + trading.getChildFragmentManager().getFragments());
    }

    private static View byText(View root, String text) {
        // Depth-first search for a TextView whose text equals the given text exactly; isShown
        // skips views that are hidden or inside a hidden parent, so only visible labels match.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = byText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static RecyclerView list(Fragment page, int id) {
        // requireView throws if the page has no view yet, so the page must have been shown first.
        return page.requireView().findViewById(id);
    }

    /** The row of the order book whose scrip line shows the order's price, as the user picks it. */
    private static View row(RecyclerView list, String text) {
        // Only children that the RecyclerView has laid out are checked, so the wanted row must be
        // on screen. The first row whose visible label equals text, or whose joined text contains
        // it, is returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (byText(row, text) != null || rowText(row).contains(text)) {
                return row;
            }
        }
        throw new AssertionError("no row with " + text + " in " + AppHost.screenText());
    }

    /** The text of every row, scrolled into view one after another as the user scrolls. */
    private static String allRows(RecyclerView list) {
        StringBuilder text = new StringBuilder();
        // Each adapter position is scrolled to and settled before its holder is read, because only
        // laid-out rows have views; a position still without a holder adds an empty entry.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppHost.settle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            // Every row ends with "--", so the text of neighbouring rows stays apart.
            text.append(holder == null ? "" : rowText(holder.itemView)).append("--\n");
        }
        // Scrolls back to the top, so that later row() lookups see the first rows.
        list.scrollToPosition(0);
        AppHost.settle();
        return text.toString();
    }

    private static String rowText(View row) {
        StringBuilder text = new StringBuilder();
        // Unlike byText, this collects every TextView in the row, including hidden ones, one text
        // per line in depth-first order.
        collect(row, text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** Runs the order screen that a row's action started for a result, as Android would. */
    private OrderProcessingActivity startedOrderScreen() {
        // Takes the next started-for-result intent off the shadow's queue, so each call consumes
        // exactly one. Request code 101 is the one these row actions use.
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(app.main()).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(OrderProcessingActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(101, started.requestCode);
        // Robolectric only records the intent, so the activity is built and taken through its
        // lifecycle here from that same intent.
        return Robolectric.buildActivity(OrderProcessingActivity.class, started.intent).setup().get();
    }

    /**
     * The leg editor a bracket leg row's Edit starts once the scrip's detail and the bracket's
     * ranges are in (the system's notification permission prompt that MainActivity asked for is
     * passed over).
     */
    private OrderProcessingActivity legEditor() throws InterruptedException {
        // The head of the queue is only peeked. An intent without a component (the permission
        // prompt) is removed, and the wait ends once the head names a component, which
        // startedOrderScreen then takes.
        DemoSession.await(() -> {
            org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(app.main()).peekNextStartedActivityForResult();
            if (next != null && next.intent.getComponent() == null) {
                shadowOf(app.main()).getNextStartedActivityForResult();
            }
            return next != null && next.intent.getComponent() != null;
        });
        OrderProcessingActivity screen = startedOrderScreen();
        AppHost.settle();
        return screen;
    }

    /** "My orders" on the status sheet: the result goes back to MainActivity. */
    private void backToMyOrders(OrderProcessingActivity screen) {
        // The latest dialog is taken to be the status sheet that the confirmed order opened.
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.btn_my_order).performClick();
        // My orders must finish the order screen; otherwise no result would be handed back below.
        assertTrue(screen.isFinishing());
        // Robolectric does not return results between activities by itself, so the screen's result
        // intent is delivered to MainActivity here, matched to the request by
        // OrderProcessingActivity's component. The settle that follows lets the book refresh.
        shadowOf(app.main()).receiveResult(new Intent(app.main(), OrderProcessingActivity.class), Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        settle();
    }

    @Test
    public void theOrderBookShowsOpenAndExecutedOrdersFiltersSortsAndShowsGtdOrdersWithTheirHistory() throws Exception {
        // 0.95 of the market is below the current price, so this buy waits as PENDING; the buy at
        // 1.01 just after it crosses the market.
        String open = price(0.95);
        place("BUY", Double.parseDouble(open), "DAY", 0);
        place("BUY", Double.parseDouble(price(1.01)), "DAY", 0);
        String gtdId = place("BUY", Double.parseDouble(price(0.9)), "GTD", 3);
        // a sell of held shares above the market waits open
        place("SELL", Double.parseDouble(price(1.05)), "DAY", 0);

        OrderBookFragment book = page(openOrders(), OrderBookFragment.class);
        // Waits until the screen shows a pending order before reading the rows.
        DemoSession.awaitScreen("PENDING");
        String rows = allRows(list(book, R.id.recycler_view_order));
        assertTrue(rows, rows.contains("EXECUTED") && rows.contains("PENDING") && rows.contains(onScreen(open)));
        // The unfiltered row count, compared against after each filter.
        int all = list(book, R.id.recycler_view_order).getAdapter().getItemCount();
        // At least three of the four placed orders must be in the list.
        assertTrue(all >= 3);

        // the filter sheet: pending orders only
        book.requireView().findViewById(R.id.img_btn_filter).performClick();
        settle();
        // The filter sheet is a child fragment of the book, found by its tag.
        OrderBookBottomSheetFragment filter = (OrderBookBottomSheetFragment) book.getChildFragmentManager().findFragmentByTag("OrderBookBottomFragment");
        byText(filter.requireView(), "Pending").performClick();
        filter.requireView().findViewById(R.id.btApply).performClick();
        settle();
        // After applying, the adapter holds exactly the filtered list, and each filtered order's
        // status OS is PENDING or AMOACCEPTED.
        assertEquals(book.getFilteredList().size(), list(book, R.id.recycler_view_order).getAdapter().getItemCount());
        for (air.com.religare.iPhone.cloudganga.reports.order.CgOrder order : book.getFilteredList()) {
            assertTrue(order.OS, order.OS.equals("PENDING") || order.OS.equals("AMOACCEPTED"));
        }
        assertTrue(book.getFilteredList().size() < all);
        // all the orders of one segment: every order here is an equity one
        book.requireView().findViewById(R.id.img_btn_filter).performClick();
        settle();
        // Looked up again after reopening, as the earlier reference need not be the sheet now
        // showing.
        filter = (OrderBookBottomSheetFragment) book.getChildFragmentManager().findFragmentByTag("OrderBookBottomFragment");
        byText(filter.requireView(), "All Orders").performClick();
        byText(filter.requireView(), "EQUITY").performClick();
        filter.requireView().findViewById(R.id.btApply).performClick();
        settle();
        // All Orders with the EQUITY segment brings back the full count, as every order placed
        // here is an equity one.
        assertEquals(all, list(book, R.id.recycler_view_order).getAdapter().getItemCount());

        // sells first, then buys first: the rows follow each choice
        assertTrue(sorted(book, R.id.toggle_btn_sell_down, "Sell order", "Buy order"));
        assertTrue(sorted(book, R.id.toggle_btn_buy_up, "Buy order", "Sell order"));
        // The last sort choice is saved under orderBookSortId; 37 is the value that the buy-up
        // choice leaves there.
        assertEquals(37, PreferenceManager.getDefaultSharedPreferences(app.main()).getInt("orderBookSortId", 0));

        // the GTD chip: the GTD order, and its history on tapping it
        book.requireView().findViewById(R.id.chipGTD).performClick();
        settle();
        RecyclerView gtd = list(book, R.id.recycler_view_gtt_order);
        // The GTD list fills asynchronously, so the wait checks both that an adapter is set and
        // that it holds exactly one order.
        DemoSession.await(() -> gtd.getAdapter() != null && gtd.getAdapter().getItemCount() == 1);
        // its filter: the open GTD order is an active one
        book.requireView().findViewById(R.id.img_btn_filter).performClick();
        settle();
        OrderBookBottomSheetFragment gtdFilter = (OrderBookBottomSheetFragment) book.getChildFragmentManager().findFragmentByTag("OrderBookBottomFragment");
        byText(gtdFilter.requireView(), "Active").performClick();
        // The GTD filter applies with its own button, gtbtn_apply, not with btApply.
        gtdFilter.requireView().findViewById(R.id.gtbtn_apply).performClick();
        settle();
        assertEquals(1, gtd.getAdapter().getItemCount());
        // Tapping the single GTD row opens its detail sheet under the tag looked up below.
        gtd.getChildAt(0).performClick();
        settle();
        Fragment history = book.getChildFragmentManager().findFragmentByTag("GtdOrderDetailBottomSheetFragment");
        assertTrue(String.valueOf(history), history instanceof GtdOrderDetailBottomSheetFragment);
        // awaitScreen returns the screen text once it contains the order id, so the status is
        // checked on that same text.
        String screen = DemoSession.awaitScreen(gtdId);
        assertTrue(screen, screen.contains("ACTIVE"));
    }

    @Test
    public void aGtdOrderPlacedFromTheFormIsInTheGtdTab() throws Exception {
        // the order form as a watchlist row's buy starts it
        OrderProcessingActivity form = Robolectric.buildActivity(OrderProcessingActivity.class, OrderProcessingActivityTest.buyAlphaind(app.main())).setup().get();
        // The validity chips appear only once the form has loaded, so the test waits for the GTD
        // chip before tapping it.
        DemoSession.await(() -> byText(form.findViewById(R.id.chipGroupValidityType), "GTD") != null);
        byText(form.findViewById(R.id.chipGroupValidityType), "GTD").performClick();
        settle();
        // valid up to tomorrow unless the user picks another day
        assertEquals(View.VISIBLE, form.findViewById(R.id.layout_valid_upto).getVisibility());
        String limit = price(0.9);
        // Quantity and price are set again on every attempt. An attempt counts only once place
        // order leads to the confirmation fragment, so the test does not depend on when the form
        // finishes loading.
        DemoSession.await(() -> {
            ((EditText) form.findViewById(R.id.edit_qty)).setText("2");
            ((EditText) form.findViewById(R.id.edit_price)).setText(limit);
            AppHost.settle();
            form.findViewById(R.id.tvPlaceOrder).performClick();
            AppHost.settle();
            return form.getSupportFragmentManager().findFragmentById(R.id.frame_order_processing) instanceof CgOrderConfirmationFragmentNew;
        });
        form.findViewById(R.id.btn_confirm_order).performClick();
        // The store gets the order only after confirmation; the first stored order is the one just
        // placed.
        DemoSession.await(() -> !app.standIns().store().user(USER).orders.isEmpty());
        Store.Order order = app.standIns().store().user(USER).orders.get(0);
        assertEquals("GTD", order.validity);
        // One validity day is the default of tomorrow that the form used.
        assertEquals(1, order.validityDays);

        OrderBookFragment book = page(openOrders(), OrderBookFragment.class);
        book.requireView().findViewById(R.id.chipGTD).performClick();
        settle();
        RecyclerView gtd = list(book, R.id.recycler_view_gtt_order);
        DemoSession.await(() -> gtd.getAdapter() != null && gtd.getAdapter().getItemCount() == 1);
        // An extra settle after the wait, so that the first row is laid out before getChildAt(0)
        // reads it.
        settle();
        String row = rowText(gtd.getChildAt(0));
        assertTrue(row, row.contains("ALPHAIND"));
    }

    /** The GTD chip's only order, its detail sheet opened by tapping it. */
    private GtdOrderDetailBottomSheetFragment gtdSheet(OrderBookFragment book) throws InterruptedException {
        book.requireView().findViewById(R.id.chipGTD).performClick();
        settle();
        RecyclerView gtd = list(book, R.id.recycler_view_gtt_order);
        // Also waits for one laid-out child, because getChildAt(0) needs the row's view and not
        // only the adapter item.
        DemoSession.await(() -> gtd.getAdapter() != null && gtd.getAdapter().getItemCount() == 1 && gtd.getChildCount() == 1);
        gtd.getChildAt(0).performClick();
        settle();
        return (GtdOrderDetailBottomSheetFragment) book.getChildFragmentManager().findFragmentByTag("GtdOrderDetailBottomSheetFragment");
    }

    @Test
    public void aGtdOrderIsModifiedThenCancelledFromItsDetailSheet() throws Exception {
        // A GTD buy at 0.9 of the market stays open, so it can still be modified and cancelled.
        String orderId = place("BUY", Double.parseDouble(price(0.9)), "GTD", 3);
        OrderBookFragment book = page(openOrders(), OrderBookFragment.class);

        // modify: the form comes filled with the order; a new price is confirmed and sent
        gtdSheet(book).requireView().findViewById(R.id.btnModifyOrder).performClick();
        // Must come right after the Modify click, which queued the started intent.
        OrderProcessingActivity screen = startedOrderScreen();
        String newPrice = price(0.91);
        confirmNewPrice(screen, newPrice);
        DemoSession.awaitScreen("GTD order modified successfully.");
        // The change is checked in the store, not just on screen: the new price, with the validity
        // still GTD.
        Store.Order order = app.standIns().store().order(app.standIns().store().user(USER), orderId);
        assertEquals(Double.parseDouble(newPrice), order.price, 0.001);
        assertEquals("GTD", order.validity);
        backToMyOrders(screen);

        // cancel, from the refreshed book, which My orders opened on its GTD orders
        OrderBookFragment refreshed = page((TradingFragment) app.shown(), OrderBookFragment.class);
        // My orders brings the book back on the GTD chip, so the cancel can start from that list.
        assertTrue(((com.google.android.material.chip.Chip) refreshed.requireView().findViewById(R.id.chipGTD)).isChecked());
        gtdSheet(refreshed).requireView().findViewById(R.id.btnCancelOrder).performClick();
        confirmCancel();
        DemoSession.awaitScreen("GTD order cancelled successfully.");
        assertEquals("CANCELLED", app.standIns().store().order(app.standIns().store().user(USER), orderId).status);
    }

    /** The order screen that a cancel opened, on its confirmation: confirmed. */
    private void confirmCancel() throws InterruptedException {
        // Consumes the intent that the cancel click queued; a cancel opens straight on the
        // confirmation fragment, with no form to fill.
        OrderProcessingActivity cancel = startedOrderScreen();
        AppHost.settle();
        assertTrue(cancel.getSupportFragmentManager().findFragmentById(R.id.frame_order_processing) instanceof CgOrderConfirmationFragmentNew);
        cancel.findViewById(R.id.btn_confirm_order).performClick();
    }

    /** On the order form that a modify opened (filled with the order's 2 shares): a new price, confirmed. */
    private static void confirmNewPrice(OrderProcessingActivity screen, String newPrice) throws InterruptedException {
        // Quantity 2 in the field shows that the modified order's data has reached the form.
        DemoSession.await(() -> ((EditText) screen.findViewById(R.id.edit_qty)).getText().toString().equals("2"));
        // the form takes the order once it has the scrip's master and first quote ("Please wait" before)
        PlaceOrderFormDataBinding form = DataBindingUtil.findBinding(screen.findViewById(R.id.tvPlaceOrder));
        DemoSession.await(() -> form.txtLtp1.getText().length() > 0
                && AppHost.text(screen.getWindow().getDecorView()).contains("Alpha Industries Ltd"));
        ((EditText) screen.findViewById(R.id.edit_price)).setText(newPrice);
        AppHost.settle();
        screen.findViewById(R.id.tvPlaceOrder).performClick();
        // The confirmation fragment replaces the form only once the new price passes the form's
        // checks, so the test waits for it before confirming.
        DemoSession.await(() -> screen.getSupportFragmentManager().findFragmentById(R.id.frame_order_processing) instanceof CgOrderConfirmationFragmentNew);
        screen.findViewById(R.id.btn_confirm_order).performClick();
    }

    @Test
    public void anOpenOrderIsModifiedThenCancelledFromItsRow() throws Exception {
        // A buy at 0.95 of the market stays PENDING, and its row is the one found by that text.
        String orderId = place("BUY", Double.parseDouble(price(0.95)), "DAY", 0);
        OrderBookFragment book = page(openOrders(), OrderBookFragment.class);
        DemoSession.awaitScreen("PENDING");

        // modify: the order form comes filled with the order; a new price is confirmed and sent
        row(list(book, R.id.recycler_view_order), "PENDING").findViewById(R.id.text_edit).performClick();
        OrderProcessingActivity screen = startedOrderScreen();
        String newPrice = price(0.96);
        confirmNewPrice(screen, newPrice);
        // the status sheet takes the order socket's update
        DemoSession.awaitScreen("Order modified successfully.");
        Store.Order order = app.standIns().store().order(app.standIns().store().user(USER), orderId);
        assertEquals(Double.parseDouble(newPrice), order.price, 0.001);
        backToMyOrders(screen);

        // the refreshed book, and the cancel from the same row
        OrderBookFragment refreshed = page((TradingFragment) app.shown(), OrderBookFragment.class);
        // The refreshed book must show the new price in grouped form before the row is looked up
        // again.
        DemoSession.awaitScreen(onScreen(newPrice));
        row(list(refreshed, R.id.recycler_view_order), "PENDING").findViewById(R.id.text_cancel).performClick();
        confirmCancel();
        DemoSession.awaitScreen("Order cancelled successfully");
        assertEquals("CANCELLED", app.standIns().store().order(app.standIns().store().user(USER), orderId).status);
    }

    @Test
    public void aBracketOrdersProfitAndStopLossLegsAreEditedFromTheirRowsWithinTheirRules() throws Exception {
        // a bracket buy above the market fills at once and opens its stop-loss and profit legs
        String bracketId = place("BRACKET", "BUY", Double.parseDouble(price(1.01)), "DAY", 0);
        Store.User user = app.standIns().store().user(USER);
        Store.Order bracket = app.standIns().store().order(user, bracketId);
        assertEquals("EXECUTED", bracket.status);
        Store.Order profitLeg = null;
        Store.Order stopLossLeg = null;
        // The legs are the orders whose parentId is the bracket's id; the loop assigns leg 11 to
        // profitLeg and leg 10 to stopLossLeg.
        for (Store.Order order : user.orders) {
            if (bracketId.equals(order.parentId) && order.leg == 11) {
                profitLeg = order;
            } else if (bracketId.equals(order.parentId) && order.leg == 10) {
                stopLossLeg = order;
            }
        }
        assertNotNull(profitLeg);
        // Copied into a local that is never reassigned, so that the lambda in the later wait can
        // read it.
        Store.Order slLeg = stopLossLeg;
        assertNotNull(slLeg);
        // All leg prices below are worked from the bracket's average fill price.
        double fill = bracket.averagePrice;
        // the market eases below the fill, away from both legs
        synchronized (app.standIns().store()) {
            // Written while holding the store's lock, the same object the store's code can lock
            // on. With fill 1000 and tick 0.05, 980 / 0.05 = 19600 ticks, so the price becomes
            // 980.00.
            scrip.price = Math.round(fill * 0.98 / scrip.tick) * scrip.tick;
        }

        OrderBookFragment book = page(openOrders(), OrderBookFragment.class);
        DemoSession.awaitScreen("Book profit");
        // Leg rows edit through txt_edit, where plain order rows use text_edit.
        row(list(book, R.id.recycler_view_order), "Book profit").findViewById(R.id.txt_edit).performClick();
        OrderProcessingActivity screen = legEditor();
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.frame_order_processing) instanceof CgProfitOrderEditFragment);
        EditText profitPrice = screen.findViewById(R.id.edit_profit_order_price);
        // The editor opens with the profit leg's current price.
        assertEquals(profitLeg.price, Double.parseDouble(profitPrice.getText().toString()), 0.001);

        // beyond the profit range the bracket range call gave (up to 20% above the fill)
        profitPrice.setText(String.format(Locale.ROOT, "%.2f", Math.round(fill * 1.25 / scrip.tick) * scrip.tick));
        // With fill 1000, 1.25 gives 1250.00, beyond 1200, so OK shows the range message and no
        // confirmation follows.
        screen.findViewById(R.id.btn_ok).performClick();
        settle();
        assertTrue(AppHost.screenText().contains("Profit order price is not in the allowed range"));

        // 1.06 gives 1060.00 for fill 1000, inside the range, so OK leads on to the confirmation.
        profitPrice.setText(String.format(Locale.ROOT, "%.2f", Math.round(fill * 1.06 / scrip.tick) * scrip.tick));
        screen.findViewById(R.id.btn_ok).performClick();
        DemoSession.await(() -> screen.getSupportFragmentManager().findFragmentById(R.id.frame_order_processing) instanceof CgOrderConfirmationFragmentNew);
        screen.findViewById(R.id.btn_confirm_order).performClick();
        DemoSession.awaitScreen("Order modified successfully.");
        // The change is read from the store's leg record: its history gains MODIFIED and its
        // quantity stays at the 2 shares of the bracket.
        assertTrue(profitLeg.history.contains("MODIFIED"));
        assertEquals(2, profitLeg.quantity);
        backToMyOrders(screen);

        // the stop-loss leg (a sell): its trigger must stay above its limit
        OrderBookFragment refreshed = page((TradingFragment) app.shown(), OrderBookFragment.class);
        DemoSession.awaitScreen("Stop loss Sell order");
        row(list(refreshed, R.id.recycler_view_order), "Stop loss Sell order").findViewById(R.id.txt_edit).performClick();
        OrderProcessingActivity stopLoss = legEditor();
        assertTrue(stopLoss.getSupportFragmentManager().findFragmentById(R.id.frame_order_processing) instanceof CgStopLossEditFragment);
        // a lone decimal point is refused with a message
        ((EditText) stopLoss.findViewById(R.id.edtxt_sl_limit_price)).setText(".");
        // OK with the lone "." in the limit field, so the test can check the validation message
        // below.
        stopLoss.findViewById(R.id.btn_ok).performClick();
        settle();
        assertTrue(AppHost.screenText().contains("Please enter a valid"));
        // With fill 1000, the trigger is 960.00, used for the rest of the stop-loss checks.
        String trigger = String.format(Locale.ROOT, "%.2f", Math.round(fill * 0.96 / scrip.tick) * scrip.tick);
        ((EditText) stopLoss.findViewById(R.id.edtxt_sl_trigger_price)).setText(trigger);
        // a limit far under the range the bracket range call gave (5% under the price at most)
        ((EditText) stopLoss.findViewById(R.id.edtxt_sl_limit_price)).setText(String.format(Locale.ROOT, "%.2f", Math.round(fill * 0.90 / scrip.tick) * scrip.tick));
        stopLoss.findViewById(R.id.btn_ok).performClick();
        settle();
        assertTrue(AppHost.screenText().contains("SL limit price is not in the allowed range"));
        ((EditText) stopLoss.findViewById(R.id.edtxt_sl_limit_price)).setText(String.format(Locale.ROOT, "%.2f", Math.round(fill * 0.97 / scrip.tick) * scrip.tick));
        stopLoss.findViewById(R.id.btn_ok).performClick();
        settle();
        assertTrue(AppHost.screenText().contains("The SL trigger price must be greater than the SL limit price"));

        ((EditText) stopLoss.findViewById(R.id.edtxt_sl_limit_price)).setText(String.format(Locale.ROOT, "%.2f", Math.round(fill * 0.955 / scrip.tick) * scrip.tick));
        stopLoss.findViewById(R.id.btn_ok).performClick();
        DemoSession.await(() -> stopLoss.getSupportFragmentManager().findFragmentById(R.id.frame_order_processing) instanceof CgOrderConfirmationFragmentNew);
        stopLoss.findViewById(R.id.btn_confirm_order).performClick();
        // Waits on the store's leg history first, so that the trigger price is read only after the
        // modify has been applied.
        DemoSession.await(() -> slLeg.history.contains("MODIFIED"));
        DemoSession.awaitScreen("Order modified successfully.");
        assertEquals(Double.parseDouble(trigger), slLeg.triggerPrice, 0.001);
        backToMyOrders(stopLoss);
        // The refreshed book must show the new trigger in grouped form.
        DemoSession.awaitScreen(onScreen(trigger));
    }

    @Test
    public void theTradeBookShowsTheDaysTradesFiltersAndSorts() throws Exception {
        // An intraday buy above the market and a sell below it, giving the trade book something to
        // list for the day.
        place("INTRADAY", "BUY", Double.parseDouble(price(1.01)), "DAY", 0);
        place("INTRADAY", "SELL", Double.parseDouble(price(0.99)), "DAY", 0);
        TradingFragment trading = openOrders();
        TabLayout tabs = trading.requireView().findViewById(R.id.dashboard_tab);
        // The trade book is the tab at index TRADE_BOOK; selecting it creates the page that page()
        // then finds.
        tabs.getTabAt(TradingFragment.TRADE_BOOK).select();
        settle();
        TradeBookFragment trades = page(trading, TradeBookFragment.class);
        // Trades load asynchronously, so the test waits for the fragment's list before reading the
        // screen.
        DemoSession.await(() -> !trades.getCgOrderList().isEmpty());
        settle();
        String screen = AppHost.screenText();
        assertTrue(screen, screen.contains("ALPHAIND"));
        // the trade's row opens on its details, its product among them
        list(trades, R.id.recycler_view_order).getChildAt(0).performClick();
        settle();
        screen = DemoSession.awaitScreen("INTRADAY");
        assertFalse(screen, screen.contains("DELIVERY"));

        // derivatives only: none of the demo user's trades today
        Spinner filter = trades.requireView().findViewById(R.id.spinner_trade_book);
        // With the derivatives choice the filtered list is empty and the no-data layout is shown.
        filter.setSelection(2);
        settle();
        assertTrue(trades.getFilteredList().isEmpty());
        assertEquals(View.VISIBLE, trades.requireView().findViewById(R.id.layout_no_data).getVisibility());
        // Position 1 brings the day's trades back.
        filter.setSelection(1);
        settle();
        assertFalse(trades.getFilteredList().isEmpty());

        // buys first, then sells first: the rows follow each choice
        assertTrue(sorted(trades, R.id.toggle_btn_buy_up, "Buy order", "Sell order"));
        assertTrue(sorted(trades, R.id.toggle_btn_sell_down, "Sell order", "Buy order"));
    }

    /** Sorts the book by the sort dialog's choice; whether its rows then show the first text before the second. */
    private static boolean sorted(Fragment book, int choice, String first, String second) throws InterruptedException {
        // The sort button opens a dialog; the latest dialog is taken as that one.
        book.requireView().findViewById(R.id.img_btn_order_sort).performClick();
        settle();
        Dialog sort = ShadowDialog.getLatestDialog();
        sort.findViewById(choice).performClick();
        sort.findViewById(R.id.btn_ok).performClick();
        // Waits for the confirmation text, so the rows are read only after the sort has been
        // applied.
        DemoSession.awaitScreen("Sorting done successfully");
        String rows = allRows(list(book, R.id.recycler_view_order));
        // True only when first appears and its last occurrence comes before the first occurrence
        // of second. If second is missing, indexOf gives -1 and the check fails, so the list must
        // hold both sides.
        return rows.contains(first) && rows.lastIndexOf(first) < rows.indexOf(second);
    }
}
