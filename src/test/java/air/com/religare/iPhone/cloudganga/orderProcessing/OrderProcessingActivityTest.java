package air.com.religare.iPhone.cloudganga.orderProcessing;

import static air.com.religare.iPhone.cloudganga.login.LoginJourneyTest.online;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.host.DemoSession;
import air.com.religare.iPhone.cloudganga.login.model.LoginResponseData;
import air.com.religare.iPhone.cloudganga.placeOrder.CgOrderPlacementFragment;
import air.com.religare.iPhone.cloudganga.login.CgInsertTradingPreferences;
import air.com.religare.iPhone.cloudganga.room.ReligareDynamiRoomDb;
import air.com.religare.iPhone.cloudganga.room.daos.CgTradingPreferenceDao;
import air.com.religare.iPhone.cloudganga.room.entities.CgTradingPreferenceEntity;
import air.com.religare.iPhone.cloudganga.room.repositories.CgTradingPreferenceRepository;
import air.com.religare.iPhone.codec.Decoder;
import air.com.religare.iPhone.host.AppHost;
import air.com.religare.iPhone.host.AppHostRunner;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.websocket.OrderSocketManager;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;


import java.time.Duration;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.servers.StandIns;
import standin.servers.Store;

/**
 * Orders as the user places them: OrderProcessingActivity started as a watchlist row's buy
 * starts it, its order form (CgOrderPlacementFragment) filled and checked, the confirmation
 * (CgOrderConfirmationFragmentNew) confirmed, and the order sent to the stand-in exchange, whose
 * answer and order updates the status sheet shows, with the logged-in session of the demo user
 * (a bracket order's leg edit, which the order book opens, is in OrderAndTradeBookScreenTest).
 */
@RunWith(AppHostRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class OrderProcessingActivityTest {

    private static final String USER = "DEMO01";

    private StandIns standIns;
    private Application app;
    private String accessToken;

    @Before
    public void start() throws Exception {
        standIns = StandIns.start();
        app = RuntimeEnvironment.getApplication();
        accessToken = logIn();
        // as LoginValidateFragment keeps the session
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("access_token", accessToken).putString("uname", USER).commit();
        // the device is online
        online();
    }

    @After
    public void stop() {
        // the order socket outlives the activities (MainActivity closes it), as OrderSocketManagerTest leaves it
        OrderSocketManager.INSTANCE.disconnect();
        standIns.stop();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Lets the app run for a while (feed ticks, timers, replies). */
    private static void run(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private String logIn() throws InterruptedException {
        LoginResponseData data = DemoSession.logIn(app, standIns, USER, "Demo@1234");
        // read as LoginValidateFragment.handleLoginSuccess reads it, which keeps the product sets per segment
        Decoder.parseLoginResponseToExistingModel(app, data);
        return data.getMcg_data().getData().getAccess_token();
    }

    /** The intent of a buy of ALPHAIND as a watchlist row's buy (WatchlistAdapter.advanceOrderClicked) starts the order screen. */
    public static Intent buyAlphaind(Context context) {
        Intent intent = new Intent(context, OrderProcessingActivity.class);
        intent.putExtra(CgUtils.SEGMENT_ID, "1");
        intent.putExtra(CgUtils.TOKEN_NO, "1001");
        intent.putExtra("SERIES", "EQ");
        intent.putExtra(CgUtils.IS_ORDER_BUY, 1);
        intent.putExtra("SCRIP_NAME", "ALPHAIND");
        return intent;
    }

    /** The order screen as a watchlist row's buy starts it. */
    private OrderProcessingActivity openBuyForm() throws InterruptedException {
        OrderProcessingActivity activity = Robolectric.buildActivity(OrderProcessingActivity.class, buyAlphaind(app)).setup().get();
        // the scrip master and the first quote arrive
        run(3000);
        return activity;
    }

    private static Fragment shown(OrderProcessingActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_order_processing);
    }

    private static void type(OrderProcessingActivity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    /**
     * The form's message for the entered values, or "" when the form goes on to the confirmation.
     * The next try comes once the message has gone, as the user's would.
     */
    private static String submit(OrderProcessingActivity activity, String quantity, String price, String disclosed) throws InterruptedException {
        type(activity, R.id.edit_qty, quantity);
        type(activity, R.id.edit_price, price);
        type(activity, R.id.edit_disclose_quantity, disclosed);
        run(300);
        waitForNoMessage(activity);
        activity.findViewById(R.id.tvPlaceOrder).performClick();
        long end = System.currentTimeMillis() + 60_000;
        while (shown(activity) instanceof CgOrderPlacementFragment && message(activity).isEmpty() && System.currentTimeMillis() < end) {
            run(100);
        }
        String shownMessage = shown(activity) instanceof CgOrderPlacementFragment ? message(activity) : "";
        waitForNoMessage(activity);
        return shownMessage;
    }

    /** Lets a message on screen (the form's own, or one shown while the form filled) go. */
    private static void waitForNoMessage(OrderProcessingActivity activity) {
        long end = System.currentTimeMillis() + 60_000;
        while (!message(activity).isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    private static String message(OrderProcessingActivity activity) {
        TextView message = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return message == null ? "" : message.getText().toString();
    }

    @Test
    public void aBuyOrderFromTheFormIsConfirmedSentAndItsFillShown() throws Exception {
        OrderProcessingActivity activity = openBuyForm();
        assertTrue(shown(activity) instanceof CgOrderPlacementFragment);
        String screen = AppHost.screenText();
        assertTrue(screen, screen.contains("Buy order") && screen.contains("Alpha Industries Ltd"));
        // a plain order: the bracket legs' fields stay hidden
        assertFalse(activity.findViewById(R.id.edit_profit_order_price).isShown());

        Store.Scrip scrip = standIns.store().scrip("1-1001");
        // a limit above the market fills at once
        String price = String.format(Locale.ROOT, "%.2f", Math.round(scrip.price * 1.01 / scrip.tick) * scrip.tick);
        assertEquals("", submit(activity, "2", price, ""));
        assertTrue(shown(activity) instanceof CgOrderConfirmationFragmentNew);
        screen = AppHost.screenText();
        assertTrue(screen, screen.contains("DELIVERY") && screen.contains("LIMIT"));
        // a plain buy: no bracket legs (their sell actions) on the confirmation
        assertFalse(screen, screen.contains("Sell"));

        activity.findViewById(R.id.btn_confirm_order).performClick();
        await(() -> AppHost.screenText().contains("EXECUTED"));
        // no shortfall, no rejection: neither the add-fund button nor the rejection panel
        assertFalse(AppHost.screenText(), AppHost.screenText().contains("Add fund"));
        Store.Order order = standIns.store().user(USER).orders.get(standIns.store().user(USER).orders.size() - 1);
        assertEquals("BUY", order.side);
        assertEquals("DELIVERY", order.product);
        assertEquals("RL", order.type);
        assertEquals(2, order.quantity);
        assertEquals("EXECUTED", order.status);
    }

    @Test
    public void aBuyBeyondTheFundsIsRejectedWithItsReasonAndAddFundsForTheShortfall() throws Exception {
        OrderProcessingActivity activity = openBuyForm();
        assertEquals("", submit(activity, "1000", "1519.50", ""));
        activity.findViewById(R.id.btn_confirm_order).performClick();
        await(() -> AppHost.screenText().contains("Rejected"));
        Store.Order order = standIns.store().user(USER).orders.get(standIns.store().user(USER).orders.size() - 1);
        assertEquals("OMSREJECT", order.status);
        String screen = AppHost.screenText();
        assertTrue(screen, screen.contains(order.reason));
        // Add Funds takes the shortfall back to the main screen, which opens the payment on it
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        TextView addFund = sheet.findViewById(R.id.tvAddFund);
        assertTrue(screen, addFund.isShown());
        String shortfall = order.reason.substring(order.reason.indexOf("Shortfall: ") + 11);
        assertEquals("Add Funds  \u20b9" + Double.parseDouble(shortfall), addFund.getText().toString());
        addFund.performClick();
        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(1004, result.getIntExtra("ORDER_PROCESS_CLOSE_RESULT", 0));
        assertEquals(Double.parseDouble(shortfall), Double.parseDouble(result.getStringExtra("amount")), 0.001);
    }

    @Test
    public void activatingMtfFromTheFormOpensTheClientsChangeRequestPage() throws Exception {
        OrderProcessingActivity activity = openBuyForm();
        activity.findViewById(R.id.llActivateMTF).performClick();
        Application application = RuntimeEnvironment.getApplication();
        StringBuilder opened = new StringBuilder();
        DemoSession.await(() -> {
            AppHost.settle();
            for (Intent next = shadowOf(application).getNextStartedActivity(); next != null; next = shadowOf(application).getNextStartedActivity()) {
                if (Intent.ACTION_VIEW.equals(next.getAction())) {
                    opened.append(next.getDataString());
                }
            }
            return opened.length() > 0;
        });
        assertTrue(opened.toString(), opened.toString().endsWith("/cmc/change?client=DEMO01&type=MTFChange"));
    }

    @Test
    public void theFormRefusesEmptyZeroOffTickAndBadlyDisclosedEntriesWithItsMessage() throws Exception {
        OrderProcessingActivity activity = openBuyForm();
        assertEquals("Enter the total quantity", submit(activity, "", "1519.50", ""));
        assertEquals("The quantity cannot be zero", submit(activity, "0", "1519.50", ""));
        assertEquals("Please enter Price", submit(activity, "2", "", ""));
        assertEquals("Price cannot be zero", submit(activity, "2", "0", ""));
        assertEquals("Price is not a multiple of the tick size", submit(activity, "2", "1519.52", ""));
        // the disclosed quantity: not zero, at least a tenth of the quantity, not more than it
        assertEquals("Enter the disclosed quantity", submit(activity, "100", "1519.50", "0"));
        assertEquals("The disclosed quantity must be at least 10", submit(activity, "100", "1519.50", "5"));
        assertEquals("The disclosed quantity must not exceed the quantity", submit(activity, "100", "1519.50", "200"));
        // a stop-loss buy: its price above the best ask and above its trigger
        activity.findViewById(R.id.switch_sl).performClick();
        run(300);
        Store.Scrip scrip = standIns.store().scrip("1-1001");
        type(activity, R.id.edit_trigger_price, tick(scrip, 1.03));
        assertEquals("The price must be greater than the trigger price", submit(activity, "2", tick(scrip, 1.02), ""));
        type(activity, R.id.edit_trigger_price, tick(scrip, 0.90));
        assertEquals("The price must be greater than the best ask price", submit(activity, "2", tick(scrip, 0.95), ""));
        activity.findViewById(R.id.switch_sl).performClick();
        run(300);
        assertTrue(standIns.store().user(USER).orders.isEmpty());
        // in lots and on the tick, it goes on to the confirmation
        assertEquals("", submit(activity, "100", "1519.50", "10"));
    }

    @Test
    public void aFuturesOrderIsTakenInWholeLotsOnly() throws Exception {
        // ALPHAIND's near future (lot 250), as a watchlist row's buy starts the order screen
        Intent future = buyAlphaind(app);
        future.putExtra(CgUtils.SEGMENT_ID, "2");
        future.putExtra(CgUtils.TOKEN_NO, "35001");
        future.putExtra("SERIES", "XX");
        OrderProcessingActivity activity = Robolectric.buildActivity(OrderProcessingActivity.class, future).setup().get();
        run(3000);
        String price = tick(standIns.store().scrip("2-35001"), 0.99);
        assertEquals("Enter the total quantity in multiples of the lot size", submit(activity, "100", price, ""));
        assertEquals("", submit(activity, "250", price, ""));
        Store.Order order = sent(activity, 1);
        assertEquals("2-35001", order.scrip);
        assertEquals(250, order.quantity);
    }

    private static String tick(Store.Scrip scrip, double factor) {
        return String.format(Locale.ROOT, "%.2f", Math.round(scrip.price * factor / scrip.tick) * scrip.tick);
    }

    /** Picks the order-type chip with the text, as the user taps it. */
    private static void orderType(OrderProcessingActivity activity, String text) throws InterruptedException {
        com.google.android.material.chip.ChipGroup group = activity.findViewById(R.id.chipGroupOrderType);
        for (int i = 0; i < group.getChildCount(); i++) {
            if (((TextView) group.getChildAt(i)).getText().toString().trim().equals(text)) {
                group.getChildAt(i).performClick();
            }
        }
        run(300);
    }

    /** Confirms on the confirmation screen and returns the order the stand-in exchange took. */
    private Store.Order confirm(OrderProcessingActivity activity, String status) throws InterruptedException {
        assertTrue(shown(activity) instanceof CgOrderConfirmationFragmentNew);
        activity.findViewById(R.id.btn_confirm_order).performClick();
        await(() -> AppHost.screenText().contains(status));
        Store.User user = standIns.store().user(USER);
        return user.orders.get(user.orders.size() - 1);
    }

    /** Picks the product chip with the text, as the user taps it. */
    private static void product(OrderProcessingActivity activity, String text) throws InterruptedException {
        com.google.android.material.chip.ChipGroup group = activity.findViewById(R.id.chipGroupProductType);
        StringBuilder chips = new StringBuilder();
        for (int i = 0; i < group.getChildCount(); i++) {
            chips.append(((TextView) group.getChildAt(i)).getText()).append('|');
            if (((TextView) group.getChildAt(i)).getText().toString().trim().equals(text)) {
                group.getChildAt(i).performClick();
                run(300);
                return;
            }
        }
        throw new AssertionError("no product " + text + " in " + chips);
    }

    @Test
    public void intradayAndPayLaterProductsFromTheFormsChipsAreSentAsSuch() throws Exception {
        OrderProcessingActivity activity = openBuyForm();
        product(activity, "INTRADAY");
        assertEquals("", submit(activity, "2", "1519.50", ""));
        assertTrue(AppHost.screenText().contains("INTRADAY"));
        assertEquals("INTRADAY", sent(activity, 1).product);

        activity = openBuyForm();
        product(activity, "BUY NOW PAY LATER (MTF)");
        assertEquals("", submit(activity, "2", "1519.50", ""));
        assertEquals("MTF", sent(activity, 2).product);
    }

    @Test
    public void aStoredPayLaterPreferenceIsTheProductChipCheckedAndSent() throws Exception {
        // the user's equity preference, MTF as the code names the product
        CgTradingPreferenceRepository preferences = new CgTradingPreferenceRepository(app);
        boolean seeded = preferences.getTradingPreferenceEntityByExchange(app, app.getString(R.string.str_equity), USER) == null;
        if (seeded) {
            new CgInsertTradingPreferences(app, USER).executeOnExecutor(CgUtils.getExecutorType()).get();
        }
        CgTradingPreferenceEntity equity = preferences.getTradingPreferenceEntityByExchange(app, app.getString(R.string.str_equity), USER);
        String kept = equity.getProductType();
        CgTradingPreferenceDao dao = ReligareDynamiRoomDb.getRoomDatabase(app).tradingPreferenceDao();
        equity.setProductType("MTF");
        ReligareDynamiRoomDb.databaseWriteExecutor.submit(() -> dao.updateTradingPreference(equity)).get();
        try {
            OrderProcessingActivity activity = openBuyForm();
            com.google.android.material.chip.ChipGroup group = activity.findViewById(R.id.chipGroupProductType);
            assertEquals("BUY NOW PAY LATER (MTF)", ((TextView) group.findViewById(group.getCheckedChipId())).getText().toString().trim());
            assertEquals("", submit(activity, "2", "1519.50", ""));
            assertEquals("MTF", sent(activity, 1).product);
        } finally {
            // the other tests' forms open without the preference, as before
            equity.setProductType(kept);
            ReligareDynamiRoomDb.databaseWriteExecutor.submit(() -> {
                if (seeded) dao.clearTable(); else dao.updateTradingPreference(equity);
            }).get();
        }
    }

    /** Confirms on the confirmation screen and returns the user's order number count on the stand-in exchange. */
    private Store.Order sent(OrderProcessingActivity activity, int count) throws InterruptedException {
        assertTrue(shown(activity) instanceof CgOrderConfirmationFragmentNew);
        activity.findViewById(R.id.btn_confirm_order).performClick();
        Store.User user = standIns.store().user(USER);
        await(() -> user.orders.size() == count);
        return user.orders.get(count - 1);
    }

    @Test
    public void marketAndStopLossOrdersArePlacedFromTheFormsSelectors() throws Exception {
        // market: no price, filled at once
        OrderProcessingActivity activity = openBuyForm();
        orderType(activity, "MARKET");
        assertTrue(activity.findViewById(R.id.edit_price).getVisibility() != android.view.View.VISIBLE
                || !activity.findViewById(R.id.edit_price).isShown());
        assertEquals("", submit(activity, "2", "", ""));
        assertTrue(AppHost.screenText().contains("MARKET"));
        Store.Order market = confirm(activity, "EXECUTED");
        assertEquals("RL-MKT", market.type);
        assertEquals(2, market.quantity);

        // stop-loss limit: the trigger above the market, so it waits open
        activity = openBuyForm();
        activity.findViewById(R.id.switch_sl).performClick();
        run(300);
        Store.Scrip scrip = standIns.store().scrip("1-1001");
        String trigger = tick(scrip, 1.02), limit = tick(scrip, 1.03);
        type(activity, R.id.edit_trigger_price, trigger);
        assertEquals("", submit(activity, "2", limit, ""));
        Store.Order stopLoss = confirm(activity, "PENDING");
        assertEquals("SL", stopLoss.type);
        assertEquals(Double.parseDouble(trigger), stopLoss.triggerPrice, 0.001);
        assertEquals(Double.parseDouble(limit), stopLoss.price, 0.001);
    }

    @Test
    public void anAfterMarketOrderIsOfferedOnceTheMarketClosesAndSentAsAmo() throws Exception {
        // 20:00 on the device's clock: the equity market (09:00-16:00) has closed
        TimeZone zone = TimeZone.getDefault();
        long now = System.currentTimeMillis();
        long sinceMidnightUtc = Math.floorMod(now, 86_400_000L);
        TimeZone.setDefault(new SimpleTimeZone((int) (72_000_000L - sinceMidnightUtc), "evening"));
        try {
            OrderProcessingActivity activity = openBuyForm();
            assertTrue(AppHost.screenText().contains("DELIVERY"));
            assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.layout_amo).getVisibility());
            ((android.widget.Switch) activity.findViewById(R.id.switch_amo)).setChecked(true);
            Store.Scrip scrip = standIns.store().scrip("1-1001");
            type(activity, R.id.edit_qty, "2");
            type(activity, R.id.edit_price, tick(scrip, 0.99));
            run(300);
            activity.findViewById(R.id.tvPlaceOrder).performClick();
            run(300);
            // the AMO sheet asks first
            android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertTrue(sheet.isShowing());
            sheet.findViewById(R.id.btn_ok).performClick();
            await(() -> shown(activity) instanceof CgOrderConfirmationFragmentNew);
            Store.Order amo = confirm(activity, "AMO");
            assertTrue(amo.amo);
            assertEquals("AMOACCEPTED", amo.status);
            assertEquals(2, amo.quantity);
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
