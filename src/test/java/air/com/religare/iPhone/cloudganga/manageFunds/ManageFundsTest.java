/*
 * Exercises the manage-funds screens of a logged-in demo user through the DemoMainScreen rule,
 * which supplies the main activity, the fragment on show and the servers' store. start() opens
 * manage funds from the drawer before every test; tests then click rows of the add-funds or
 * withdraw tab lists, found through tabList, and wait for screen text through DemoSession.
 * Outcomes are checked on screen and in the Store, whose withdrawals are read while holding the
 * store's monitor. The helpers capture navigation and the message cycle that the tests repeat, in
 * which a message shows and then goes. One test calls the decoder directly, with no screen.
 */
package air.com.religare.iPhone.cloudganga.manageFunds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.codec.CgDecoder;
import air.com.religare.iPhone.cloudganga.manageFunds.fundsWithdraw.CgFundsWithdrawFragment;
import air.com.religare.iPhone.cloudganga.manageFunds.payu.PayUStatusFragment;
import air.com.religare.iPhone.cloudganga.manageFunds.payu.UpiPayUFragment;
import air.com.religare.iPhone.cloudganga.manageFunds.upi.CgManageFundsFragment;
import air.com.religare.iPhone.cloudganga.manageFunds.upi.fundsWithdraw.CgWithdrawMoneyFragment;
import air.com.religare.iPhone.cloudganga.manageFunds.upi.manageFundsOverview.CgManageFundsPagerFragment;
import air.com.religare.iPhone.database.FundsWithdrawBankEntity;
import air.com.religare.iPhone.host.AppHost;
import air.com.religare.iPhone.host.AppHostRunner;
import air.com.religare.iPhone.host.DemoMainScreen;
import air.com.religare.iPhone.host.DemoSession;

import air.com.religare.iPhone.utils.CgConstants;
import air.com.religare.iPhone.utils.LocalServers;

import android.app.AlertDialog;
import android.app.Dialog;
import android.webkit.WebView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.servers.Store;

/**
 * Manage funds, opened from the drawer of the demo user's main screen: the overview, adding funds
 * by UPI through the PayU UPI SDK stand-in (which leaves every payment unpaid) and a withdrawal request
 * with its checks, against the stand-in servers.
 */
@RunWith(AppHostRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ManageFundsTest {

    /**
     * Brings up the logged-in main screen before every test and exposes main(), shown() and
     * standIns().
     */
    @Rule
    public final DemoMainScreen app = new DemoMainScreen();

    @Before
    public void start() throws Exception {
        // Every test begins on the manage-funds overview; the short settle lets the fragment
        // change run.
        app.main().findViewById(R.id.ll_manage_funds).performClick();
        AppHost.settle(5);
    }

    /**
     * Depth-first search that returns the first view, in child order, whose TextView text equals
     * text exactly, or null when none does; contentEquals also matches styled CharSequence text.
     */
    private static View byText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = byText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list of a tab of the overview: 0 add funds, 1 withdraw funds. */
    private RecyclerView tabList(int tab) {
        // Each pager page is a child fragment whose transaction type is 100 plus its tab index, so
        // 100 is add funds and 101 is withdraw; the cast expects every child to be a pager page.
        for (Fragment page : app.shown().getChildFragmentManager().getFragments()) {
            if (((CgManageFundsPagerFragment) page).getTransactionType() == 100 + tab) {
                return ((CgManageFundsPagerFragment) page).getFundsRecyclerView();
            }
        }
        throw new AssertionError("no page for tab " + tab);
    }

    private UpiPayUFragment openUpi() {
        // Row 1 of the add-funds list is the UPI entry; findViewHolderForAdapterPosition gives
        // null, and so a NullPointerException here, if that row is not laid out.
        tabList(0).findViewHolderForAdapterPosition(1).itemView.performClick();
        AppHost.settle(5);
        return (UpiPayUFragment) app.shown();
    }

    private CgWithdrawMoneyFragment openWithdrawal() throws InterruptedException {
        // Switches to the withdraw tab by clicking the view that carries the second tab title,
        // then opens row 1 of that tab's list.
        byText(app.shown().requireView(), app.main().getResources().getStringArray(R.array.manage_funds_tab_titles)[1]).performClick();
        AppHost.settle(5);
        tabList(1).findViewHolderForAdapterPosition(1).itemView.performClick();
        AppHost.settle(5);
        CgWithdrawMoneyFragment form = (CgWithdrawMoneyFragment) app.shown();
        // Returns only once the form's progress group turns visible.
        DemoSession.await(() -> form.getGroupProgress().getVisibility() == View.VISIBLE);
        return form;
    }

    private static String withdrawable(CgWithdrawMoneyFragment form) {
        // Returned as displayed, with grouping commas; callers strip them before parsing.
        return form.getTextWithdrableBalance().getText().toString();
    }

    private static String submit(CgWithdrawMoneyFragment form, String amount, String expected) throws InterruptedException {
        // Returns the screen text that held the expected message.
        form.getEditTextAmount().setText(amount);
        form.getTextSubmit().performClick();
        return awaitMessage(expected);
    }

    /** Waits for the message, then (as the user's next try would) for it to go. */
    private static String awaitMessage(String expected) throws InterruptedException {
        // Waiting for the message to go keeps the next submit from matching this message instead
        // of its own.
        String screen = DemoSession.awaitScreen(expected);
        DemoSession.awaitScreenWithout(expected);
        return screen;
    }

    @Test
    public void overviewShowsTheCashTheLinkedBankAndTheWaysToPay() throws Exception {
        // The overview is the fragment that the drawer entry opens.
        assertTrue(app.shown() instanceof CgManageFundsFragment);
        // the ledger's cash of the demo user, the bank account of the profile, the pay-in ways
        String screen = DemoSession.awaitScreen(app.main().getString(R.string.str_cash_available) + "\n  5,00,000.00");
        assertTrue(screen, screen.contains("Demo Bank"));
        assertTrue(screen, screen.contains(app.main().getString(R.string.pay_with)));
        assertTrue(screen, screen.contains(app.main().getString(R.string.string_net_banking)));
        // The four add-funds rows are positions 0 to 3; tests open 1 (UPI) and 2 (net banking).
        assertEquals(4, tabList(0).getAdapter().getItemCount());
    }

    @Test
    public void aUpiPaymentIsLeftUnpaidAndTheStatusScreenShowsTheFailure() throws Exception {
        UpiPayUFragment upi = openUpi();
        // the UPI apps show at first; the arrow beside them folds them away and back
        View apps = upi.requireView().findViewById(R.id.llMorePay);
        assertTrue(apps.isShown());
        upi.requireView().findViewById(R.id.upiAppsArrow).performClick();
        assertFalse(apps.isShown());
        upi.requireView().findViewById(R.id.upiAppsArrow).performClick();
        assertTrue(apps.isShown());
        ((EditText) upi.requireView().findViewById(R.id.amount)).setText("500");
        // With 500 entered, clicking the apps view starts the payment.
        apps.performClick();

        // the hash service signs the payment, the UPI SDK stand-in leaves it unpaid
        DemoSession.await(() -> app.shown() instanceof PayUStatusFragment);
        View status = app.shown().requireView();
        assertNotNull(status.findViewById(R.id.tryAgain));
        assertTrue(((TextView) status.findViewById(R.id.fPaymentId)).getText().toString().startsWith("UPI"));
        assertEquals("UPI", ((TextView) status.findViewById(R.id.fPaymentMode)).getText().toString());
        // Parsed as a double within 0.001, so both 500.0 and 500.00 pass.
        assertEquals(500.0, Double.parseDouble(((TextView) status.findViewById(R.id.fTrnAmount)).getText().toString()), 0.001);
        assertEquals("Payment not completed: online payments are not available.",
                ((TextView) status.findViewById(R.id.tvFReason)).getText().toString());

        // Try again leads back to the overview.
        status.findViewById(R.id.tryAgain).performClick();
        AppHost.settle(5);
        assertTrue(app.shown() instanceof CgManageFundsFragment);
    }

    @Test
    public void referNowOnTheSuccessScreenOpensTheReferPage() throws Exception {
        // Shows the success screen directly, with empty strings and "0" as its other arguments, so
        // no payment is made.
        app.main().switchContent(PayUStatusFragment.Companion.getInstance(PayUStatusFragment.Companion.getSTATUS_SUCCESS(), "", "", "0"), "PayUStatusFragment", false);
        AppHost.settle(5);
        // Cleared so the intent read next can only be one started by the click.
        org.robolectric.Shadows.shadowOf(app.main().getApplication()).clearNextStartedActivities();
        app.shown().requireView().findViewById(R.id.sReferNow).performClick();
        android.content.Intent opened = org.robolectric.Shadows.shadowOf(app.main().getApplication()).getNextStartedActivity();
        // A missing intent is compared as null, so the failure reports the mismatch rather than
        // throwing.
        assertEquals(CgConstants.REFER_N_EARN, opened == null ? null : String.valueOf(opened.getData()));
    }

    @Test
    public void netBankingPostsTheClientsPaymentFormAndTheGatewayAnswersUnpaid() throws Exception {
        // Row 2 of the add-funds list opens the net-banking web page.
        tabList(0).findViewHolderForAdapterPosition(2).itemView.performClick();
        AppHost.settle(5);
        assertTrue(app.shown() instanceof PaymentBoxWebViewFragment);
        WebView page = app.shown().requireView().findViewById(R.id.webview_funds_transfer);
        // The HTML last loaded into the web view; the regexes take its form action and each
        // single-quoted name and value pair.
        String form = org.robolectric.Shadows.shadowOf(page).getLastLoadData().data;
        // the page posts itself to the gateway on load, as the browser of the web view would
        Matcher action = Pattern.compile("action='([^']*)'").matcher(form);
        assertTrue(form, action.find());
        StringBuilder fields = new StringBuilder();
        Matcher field = Pattern.compile("name='([^']*)' value='([^']*)'").matcher(form);
        while (field.find()) {
            // Builds a URL-encoded body joined by "&", the first pair with no separator;
            // name='mode' value='NB' becomes mode=NB.
            fields.append(fields.length() == 0 ? "" : "&").append(field.group(1)).append('=').append(URLEncoder.encode(field.group(2), "UTF-8"));
        }
        assertTrue(fields.toString(), fields.toString().contains("clientCode=DEMO01") && fields.toString().contains("mode=NB"));
        // The form's action is turned into a URL on the local servers and the body is posted there
        // as the browser would.
        HttpURLConnection gateway = (HttpURLConnection) new URL(LocalServers.url(action.group(1))).openConnection();
        gateway.setDoOutput(true);
        gateway.getOutputStream().write(fields.toString().getBytes(StandardCharsets.UTF_8));
        assertEquals(200, gateway.getResponseCode());
        assertEquals("unpaid", new String(gateway.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim());
    }

    @Test
    public void aUpiAmountUnderTheMinimumIsRefusedBeforeAnyRequest() throws Exception {
        UpiPayUFragment upi = openUpi();
        ((EditText) upi.requireView().findViewById(R.id.amount)).setText("49.99");
        upi.requireView().findViewById(R.id.llMorePay).performClick();

        awaitMessage("Minimum amount can be transferred is Rs 50");

        ((EditText) upi.requireView().findViewById(R.id.amount)).setText("");
        upi.requireView().findViewById(R.id.llMorePay).performClick();
        awaitMessage("Please enter valid amount.");

        ((EditText) upi.requireView().findViewById(R.id.amount)).setText("500");
        upi.requireView().findViewById(R.id.btnPay).performClick();
        DemoSession.awaitScreen("Please Enter valid VPA");
    }

    @Test
    public void aWithdrawalIsRequestedAndItsStatusShown() throws Exception {
        CgWithdrawMoneyFragment form = openWithdrawal();
        // The form has loaded a withdrawable balance before any submit.
        assertFalse(withdrawable(form).isEmpty());

        form.getEditTextAmount().setText("1000");
        form.getTextSubmit().performClick();
        AppHost.settle(5);
        // The confirm dialog shows the amount with grouping and two decimals, 1000 as 1,000.00.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        assertEquals("1,000.00", ((TextView) confirm.findViewById(R.id.text_withdrawn_amt)).getText().toString());
        confirm.findViewById(R.id.btn_verify).performClick();

        DemoSession.awaitScreen(app.main().getString(R.string.str_withdraw_sent));
        // The same User object is read again after the cancel; reads hold the store's monitor so
        // they never see it mid-update by code locking that object.
        Store.User user = app.standIns().store().user("DEMO01");
        synchronized (app.standIns().store()) {
            Store.Withdrawal last = user.withdrawals.get(user.withdrawals.size() - 1);
            assertEquals(1000.0, last.amount, 0.001);
            assertEquals("PENDING", last.status);
        }

        // the pending request's row on the withdrawals offers Cancel (the settled rows don't), which withdraws it
        ShadowDialog.getLatestDialog().findViewById(R.id.image_close).performClick();
        AppHost.settle(5);
        DemoSession.await(() -> app.shown() instanceof CgManageFundsFragment && pendingCancel(tabList(1)) != null);
        pendingCancel(tabList(1)).performClick();
        AppHost.settle(5);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        DemoSession.awaitScreen(app.main().getString(R.string.str_request_cancelled_successfully));
        synchronized (app.standIns().store()) {
            assertEquals("CANCELLED", user.withdrawals.get(user.withdrawals.size() - 1).status);
        }
    }

    /** The Cancel shown in the withdrawal rows; fails where more than one row shows it. */
    private static View pendingCancel(RecyclerView rows) {
        // Scans only attached rows, since getChildCount counts laid-out children; returns null
        // when no Cancel shows, which the caller's wait retries.
        View shown = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            View cancel = rows.getChildAt(i).findViewById(R.id.txt_cancel);
            if (cancel != null && cancel.isShown()) {
                assertTrue("Cancel on two rows", shown == null);
                shown = cancel;
            }
        }
        return shown;
    }

    @Test
    public void aSingleBankWithoutTheDollarIsReadAsInTheListOfBanks() {
        // the pay-out service's client detail with one bank, not ended by "$"
        FundsWithdrawBankEntity bank = CgDecoder.decodeFundsPayClientDetail(
                "1^^DEMO01|Demo|900.00|1000.00|900.00^^1|DEMO01|HDFC|HDFC Bank|NEFT|50100012345678|HDFC0001234")
                .getFundsWithdrawBankEntities().get(0);
        // "^^" separates the sections and "|" the fields; fields 4 to 7 of the bank section become
        // name, mode, account and branch code.
        assertEquals("HDFC Bank", bank.getBankName());
        assertEquals("NEFT", bank.getBankPaymentMode());
        assertEquals("50100012345678", bank.getBankAccNumber());
        assertEquals("HDFC0001234", bank.getBankCifsCode());
    }

    @Test
    public void withdrawalAmountsAreChecked() throws Exception {
        CgWithdrawMoneyFragment form = openWithdrawal();
        // Commas are removed before parsing, so 5,00,000.00 reads as 500000.0.
        double available = Double.parseDouble(withdrawable(form).replace(",", ""));

        // Each invalid amount in turn: empty, a lone dot, zero, one over the balance, and the
        // balance minus 5, which leaves 5, under 10; Locale.US keeps the decimal point a dot.
        submit(form, "", app.main().getString(R.string.str_withdraw_amount_cant_be_empty));
        submit(form, ".", app.main().getString(R.string.str_invalid_amount));
        submit(form, "0", app.main().getString(R.string.str_amt_zero));
        submit(form, String.format(java.util.Locale.US, "%.2f", available + 1), app.main().getString(R.string.str_amt_greater_than_available));
        // less than 10 left over, unless all of it is withdrawn
        submit(form, String.format(java.util.Locale.US, "%.2f", available - 5), app.main().getString(R.string.str_withdraw_error_amount));
        // none of these reached the pay-out service
        synchronized (app.standIns().store()) {
            // No PENDING withdrawal means none of these submits was sent.
            for (Store.Withdrawal w : app.standIns().store().user("DEMO01").withdrawals) {
                assertFalse("PENDING".equals(w.status));
            }
        }
    }

    @Test
    public void aCustomRangeEndingTodayListsTodaysWithdrawal() throws Exception {
        // an accepted request of today
        long now = System.currentTimeMillis();
        // An accepted withdrawal of today; ORD is the negated time so that ascending order lists
        // the newest first.
        Map<String, Object> request = new HashMap<>();
        request.put("TN", 7002);
        request.put("AR", 2500.0);
        request.put("AC", 2500.0);
        request.put("ST", app.main().getString(R.string.str_accepted));
        request.put("PT", app.main().getString(R.string.str_religare_securities));
        request.put("BN", "Demo Bank");
        request.put("ACNO", "XXXXXX1234");
        request.put("TS", now);
        request.put("ORD", -now);
        request.put("UN", "DEMO01");
        // Written under CG-FW/DEMO01/7002; the write is asynchronous, so the list is awaited
        // below.
        FirebaseDatabase.getInstance().getReference().child("CG-FW").child("DEMO01").child("7002").setValue(request);

        // the withdrawals tab of the overview, then all its transactions: the last week's show first
        byText(app.shown().requireView(), app.main().getResources().getStringArray(R.array.manage_funds_tab_titles)[1]).performClick();
        AppHost.settle(5);
        // View all opens the history as a child fragment of the screen on show.
        app.shown().requireView().findViewById(R.id.layout_view_all_transactions).performClick();
        AppHost.settle(5);
        CgFundsWithdrawFragment history = DemoSession.awaitFragment(app.shown().getChildFragmentManager(), CgFundsWithdrawFragment.class);
        RecyclerView rows = history.requireView().findViewById(R.id.recyclerview_funds_withdraw_list);
        // Exactly one row, the one written above.
        DemoSession.await(() -> rows.isShown() && rows.getChildCount() == 1);

        // a custom range as the dialog offers it, a month back to today, still lists it
        ((Spinner) history.requireView().findViewById(R.id.spinner_duration)).setSelection(2);
        AppHost.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_done).performClick();
        AppHost.settle();
        assertTrue(rows.isShown());
        // The custom range still lists the same single row.
        assertEquals(1, rows.getChildCount());
    }
}
