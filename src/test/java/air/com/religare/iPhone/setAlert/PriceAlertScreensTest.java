package air.com.religare.iPhone.setAlert;

import static air.com.religare.iPhone.cloudganga.login.LoginJourneyTest.online;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.host.AppHost;
import air.com.religare.iPhone.host.AppHostRunner;
import air.com.religare.iPhone.host.DemoMainScreen;
import air.com.religare.iPhone.host.DemoSession;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.webservice.SaveAlertAPI;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.servers.Store;

/**
 * Price alerts as the demo user sets them: SetAlertFragmentNew opened on a scrip as a watchlist
 * row's alert opens it, its check of the prices, the alert saved on the stand-in alert server; its
 * "My alerts" list (MyAlertsFragment), where the alert is modified and then deleted.
 */
@RunWith(AppHostRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class PriceAlertScreensTest {

    private static final String USER = "DEMO01";

    @Rule
    public final DemoMainScreen app = new DemoMainScreen();

    @Before
    public void start() {
        online();
    }

    private Store.Alert alertAt(String value) {
        synchronized (app.standIns().store()) {
            for (Store.Alert alert : app.standIns().store().user(USER).alerts) {
                if ("1-1001".equals(alert.scrip) && Double.parseDouble(alert.value) == Double.parseDouble(value)) {
                    return alert;
                }
            }
        }
        return null;
    }

    /**
     * Waits until My alerts' own sync has ended (its spinner gone): the rows that the sync writes
     * come back collapsed, so a row opened before then closes again.
     */
    private void awaitListSynced() throws InterruptedException {
        View syncing = app.shown().requireView().findViewById(R.id.progressBarTrade);
        DemoSession.await(() -> syncing.getVisibility() != View.VISIBLE);
    }

    /**
     * Taps the row that shows text until its button shows: a late write of the list's own sync
     * (Room tells the list after the spinner has gone) comes back collapsed and closes a row
     * opened just before, as awaitListSynced says.
     */
    private static View openRow(RecyclerView list, String text, int button, String screen) {
        for (int attempt = 0; attempt < 10; attempt++) {
            View row = null;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (rowText(list.getChildAt(i)).contains(text)) {
                    row = list.getChildAt(i);
                }
            }
            assertNotNull(screen, row);
            AppHost.tap(list, row);
            View shown = list.findViewById(button);
            if (shown != null) {
                return shown;
            }
        }
        throw new AssertionError("the row of " + text + " does not open: " + screen);
    }

    /** The OK of the message dialog in front. */
    private static void ok() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof android.app.AlertDialog) {
            ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        AppHost.settle();
    }

    private SetAlertFragmentNew setAlertOn(Bundle arguments) throws InterruptedException {
        SetAlertFragmentNew form = new SetAlertFragmentNew();
        form.setArguments(arguments);
        app.main().switchContent(form, "WatchlistAdapter", true);
        AppHost.settle();
        assertTrue(String.valueOf(app.shown()), form.getView() != null);
        // the scrip's master and price come from the feed before the form is usable
        DemoSession.await(() -> !"0.00".equals(((android.widget.TextView) form.requireView().findViewById(R.id.text_market_value)).getText().toString()));
        return form;
    }

    private static void save(SetAlertFragmentNew form, String above) {
        ((EditText) form.requireView().findViewById(R.id.ed_tx_price_goes_above)).setText(above);
        form.requireView().findViewById(R.id.btn_set_alert).performClick();
    }

    @Test
    public void anAlertIsSetSeenInMyAlertsModifiedAndDeleted() throws Exception {
        Bundle scrip = new Bundle();
        scrip.putString(CgUtils.SEGMENT_ID, "1");
        scrip.putString(CgUtils.TOKEN_NO, "1001");
        SetAlertFragmentNew form = setAlertOn(scrip);

        // no price: the form's message, nothing sent
        save(form, "");
        DemoSession.awaitScreen(app.main().getString(R.string.str_enter_price));

        Store.Scrip alpha = app.standIns().store().scrip("1-1001");
        String above = String.format(Locale.ROOT, "%.2f", Math.round(alpha.price * 1.2 / alpha.tick) * alpha.tick);
        save(form, above);
        DemoSession.awaitScreen(app.main().getString(R.string.str_alert_successfull_msg));
        Store.Alert saved = alertAt(above);
        assertNotNull(saved);
        assertTrue(saved.operator, saved.operator.startsWith(">"));
        ok();
        // the form closes (its slide out ends) before the user opens it again
        SetAlertFragmentNew first = form;
        for (int i = 0; i < 10 && first.getView() != null; i++) {
            AppHost.settle();
        }

        // My alerts, from the alert screen's button
        form = setAlertOn(scrip);
        form.requireView().findViewById(R.id.btn_my_alerts).performClick();
        AppHost.settle();
        assertTrue(String.valueOf(app.shown()), app.shown() instanceof MyAlertsFragment);
        RecyclerView list = app.shown().requireView().findViewById(R.id.trade_book_list);
        DemoSession.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        AppHost.settle();
        awaitListSynced();
        String screen = DemoSession.awaitScreen(above);

        // modify: the row opens, its modify opens the form on the alert, a new price is saved
        openRow(list, above, R.id.layout_modify, screen).performClick();
        AppHost.settle();
        assertTrue(String.valueOf(app.shown()), app.shown() instanceof SetAlertFragmentNew);
        SetAlertFragmentNew modify = (SetAlertFragmentNew) app.shown();
        DemoSession.await(() -> !"0.00".equals(((android.widget.TextView) modify.requireView().findViewById(R.id.text_market_value)).getText().toString()));
        String higher = String.format(Locale.ROOT, "%.2f", Math.round(alpha.price * 1.3 / alpha.tick) * alpha.tick);
        save(modify, higher);
        DemoSession.awaitScreen(app.main().getString(R.string.str_alert_successfull_modify_msg));
        assertEquals(saved.cloudId, alertAt(higher).cloudId);
        ok();

        // delete it from My alerts
        assertTrue(String.valueOf(app.shown()), app.shown() instanceof MyAlertsFragment);
        RecyclerView alerts = app.shown().requireView().findViewById(R.id.trade_book_list);
        awaitListSynced();
        DemoSession.awaitScreen(higher);
        openRow(alerts, higher, R.id.layout_delete, higher).performClick();
        AppHost.settle();
        ok();
        DemoSession.await(() -> alertAt(higher) == null || !"REGISTER".equalsIgnoreCase(alertAt(higher).messageType));
    }

    @Test
    public void aSecondSaveAfterAFailedPairSendsOnlyTheNewAlert() throws Exception {
        Bundle scrip = new Bundle();
        scrip.putString(CgUtils.SEGMENT_ID, "1");
        scrip.putString(CgUtils.TOKEN_NO, "1001");
        SetAlertFragmentNew form = setAlertOn(scrip);
        Store.Scrip alpha = app.standIns().store().scrip("1-1001");
        String above = String.format(Locale.ROOT, "%.2f", Math.round(alpha.price * 1.2 / alpha.tick) * alpha.tick);
        String higher = String.format(Locale.ROOT, "%.2f", Math.round(alpha.price * 1.3 / alpha.tick) * alpha.tick);
        String below = String.format(Locale.ROOT, "%.2f", Math.round(alpha.price * 0.8 / alpha.tick) * alpha.tick);

        // both prices, while the alert server does not know the scrip: it refuses the pair
        synchronized (app.standIns().store()) {
            app.standIns().store().scrips.remove("1-1001");
        }
        EditText falls = form.requireView().findViewById(R.id.ed_tx_price_falls_below);
        falls.setText(below);
        save(form, above);
        DemoSession.awaitScreen(app.main().getString(R.string.str_alert_unsuccessfull_msg));
        synchronized (app.standIns().store()) {
            app.standIns().store().scrips.put("1-1001", alpha);
        }

        // the user keeps only a new above price: that one alert is saved, not the refused one too
        falls.setText("");
        save(form, higher);
        DemoSession.awaitScreen(app.main().getString(R.string.str_alert_successfull_msg));
        assertNotNull(alertAt(higher));
        assertNull(alertAt(above));
        ok();
    }

    @Test
    public void aSaveWithoutAnAlertPostsTheUsersEmptyList() throws Exception {
        Object[] reply = new Object[1];
        new SaveAlertAPI(app.main(), USER, false, result -> reply[0] = result).executeOnExecutor(CgUtils.getExecutorType());
        DemoSession.await(() -> reply[0] != null);
        // the body names the user, so the server saves nothing rather than taking it for an expired session
        assertEquals(1, reply[0]);
    }

    @Test
    public void anAlertTheMarketReachedIsSyncedIntoMyAlertsTriggeredList() throws Exception {
        // the demo user's alert on BETAPOWER at or above 260.00: the market reaches it
        Store.Alert alert;
        synchronized (app.standIns().store()) {
            alert = app.standIns().store().user(USER).alerts.get(0);
            assertEquals("1-1002", alert.scrip);
            app.standIns().store().scrip("1-1002").price = 261.00;
        }
        DemoSession.await(() -> {
            synchronized (app.standIns().store()) {
                return alert.triggeredTime > 0;
            }
        });

        // My alerts from the drawer; the sync brings the trigger, the triggered list shows it
        app.main().findViewById(R.id.relative_my_alert).performClick();
        AppHost.settle();
        assertTrue(String.valueOf(app.shown()), app.shown() instanceof MyAlertsFragment);
        ((android.widget.Spinner) app.shown().requireView().findViewById(R.id.trade_book_spinner)).setSelection(1);
        AppHost.settle();
        String ltp = String.format(Locale.ROOT, "(LTP %.2f)", alert.triggeredLtp);
        String screen = DemoSession.awaitScreen(ltp);
        assertTrue(screen, screen.contains("260.00"));
    }

    private static String rowText(View row) {
        StringBuilder text = new StringBuilder();
        collect(row, text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (view instanceof android.widget.TextView) {
            text.append(((android.widget.TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
