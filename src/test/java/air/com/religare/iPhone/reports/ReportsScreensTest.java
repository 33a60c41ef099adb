/*
 * Drives the reports menu and the margin pledge screens inside the main screen that the
 * DemoMainScreen rule provides. Tests open a screen by clicking a drawer row. They then poll with
 * DemoSession.await and AppHost.settle until a fragment, an adapter count or a text appears. The
 * helpers chain: onTheForm places a trade through OrderProcessingActivity and waits until the
 * server store records the fill; openReports waits out the ledger that loads first; report picks a
 * chip and applies it; fetch runs the current report again. Expected values such as prices,
 * holdings and trades are read from app.standIns().store().
 */
package air.com.religare.iPhone.reports;

import static air.com.religare.iPhone.cloudganga.login.LoginJourneyTest.online;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.orderProcessing.CgOrderConfirmationFragmentNew;
import air.com.religare.iPhone.cloudganga.orderProcessing.OrderProcessingActivity;
import air.com.religare.iPhone.cloudganga.orderProcessing.OrderProcessingActivityTest;
import air.com.religare.iPhone.cloudganga.reports.marginPledge.CreateMarginPledgeFragment;
import air.com.religare.iPhone.cloudganga.reports.marginPledge.MarginPledgeItemAdapter;
import air.com.religare.iPhone.cloudganga.reports.marginPledge.MarginPledgeStatusFragment;
import air.com.religare.iPhone.cloudganga.reports.marginPledge.PledgeWebViewFragment;
import air.com.religare.iPhone.cloudganga.utils.FirebaseUtils;
import air.com.religare.iPhone.cloudganga.watchlist.LoggedInApp;
import air.com.religare.iPhone.databinding.PlaceOrderFormDataBinding;
import air.com.religare.iPhone.host.AppHost;
import air.com.religare.iPhone.host.AppHostRunner;
import air.com.religare.iPhone.host.DemoMainScreen;
import air.com.religare.iPhone.host.DemoSession;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.websocket.OrderSocketManager;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.DatabaseReference;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.servers.Store;

/**
 * The reports menu and the margin pledge screens of the demo user, opened from the drawer; the reports after a buy on the
 * order form (the ledger and its years, the P&L and its detail, the contract note of the trade's day).
 */
@RunWith(AppHostRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ReportsScreensTest {

    /**
     * Gives each test the main activity (main()), the fragment shown in it (shown()) and the
     * servers with their store (standIns()).
     */
    @Rule
    public final DemoMainScreen app = new DemoMainScreen();

    @Test
    public void eachReportOfTheMenuOpensForTheFinancialYear() throws Exception {
        // Visits every chip in turn and collects mismatches instead of stopping at the first, so
        // one run lists every report that fails.
        OtherReportsFragment reports = openReports();
        String year = CgUtils.getCurrentFinancialYear();
        List<String> wrong = new ArrayList<>();
        // count starts at -1 so the loop runs once before the chip count is known; from then on it
        // runs while i is below count.
        int count = -1;
        for (int i = 0; count < 0 || i < count; i++) {
            // The menu is looked up again on each pass, because the previous pass reopened it
            // through ivFilter.
            OtherReportsBottomSheetFragment menu = DemoSession.awaitFragment(reports.getChildFragmentManager(), OtherReportsBottomSheetFragment.class);
            ChipGroup chips = menu.requireView().findViewById(R.id.cg_categories);
            count = chips.getChildCount();
            String name = ((TextView) chips.getChildAt(i)).getText().toString();
            chips.getChildAt(i).performClick();
            assertTrue(name, ((android.widget.Checkable) chips.getChildAt(i)).isChecked());
            menu.requireView().findViewById(R.id.btApply).performClick();
            AppHost.settle(5);
            View progress = reports.requireView().findViewById(R.id.progress_bar_other_report);
            // A report whose progress bar never hides is recorded rather than failing the test, so
            // the remaining chips still run.
            try {
                DemoSession.await(() -> {
                    AppHost.settle(5);
                    return progress.getVisibility() != View.VISIBLE;
                });
            } catch (AssertionError e) {
                wrong.add(name + ": still loading");
            }
            String shownName = ((TextView) reports.requireView().findViewById(R.id.tvReportType)).getText().toString();
            String period = ((TextView) reports.requireView().findViewById(R.id.tvExchangeYear)).getText().toString();
            // The title must equal the chip's text, while the period only has to contain the
            // financial year string.
            if (!name.equals(shownName) || !period.contains(year)) {
                wrong.add(name + ": shows " + shownName + " for " + period);
            }
            // Reopens the filter sheet for the next chip.
            reports.requireView().findViewById(R.id.ivFilter).performClick();
            AppHost.settle(5);
        }
        // The menu is expected to hold 14 reports.
        assertEquals(14, count);
        assertTrue(String.join("\n", wrong), wrong.isEmpty());
    }

    @Test
    public void theTradeHistoriesListEveryTradeInTheirOwnFields() throws Exception {
        // Two cash buys and one future. The cash history must list both companies, and the
        // derivatives history only the future, which is named after ALPHAIND.
        buy("NSE_EQ", 1001, "ALPHAIND", "EQ", "DELIVERY", 3);
        buy("NSE_EQ", 1002, "BETAPOWER", "EQ", "DELIVERY", 4);
        buy("NSE_FO", 35001, "ALPHAIND", "XX", "MARGIN", 250);
        OtherReportsFragment reports = openReports();

        // cash: both trades of the year
        report(reports, "Trade History Cash", false);
        // awaitScreen returns the screen's text, which is then checked for the other company.
        String cash = DemoSession.awaitScreen("Beta Power Corp Ltd");
        assertTrue(cash, cash.contains("Alpha Industries Ltd"));
        // the demat holdings' dates stay with their summary
        assertTrue(cash, !cash.contains("Holding date"));
        // derivatives: the future's trade, named as its scrip
        reports.requireView().findViewById(R.id.ivFilter).performClick();
        // The filter sheet is reopened before the next report is picked.
        AppHost.settle(5);
        report(reports, "Trade History Derivatives", false);
        String derivatives = DemoSession.awaitScreen("Alpha Industries Ltd");
        assertTrue(derivatives, !derivatives.contains("Beta Power Corp Ltd"));
    }

    private void buy(String exchange, int token, String symbol, String series, String product, int quantity) throws Exception {
        // Uses the access token from the main activity's default preferences; the order's reply is
        // not checked here.
        DemoSession.marketBuy(app.main(), PreferenceManager.getDefaultSharedPreferences(app.main()).getString("access_token", ""), "DEMO01",
                exchange, token, symbol, series, product, quantity);
    }

    /** Opens the reports from the drawer, once the ledger that they open on has come (a later answer would show over another report). */
    private OtherReportsFragment openReports() throws InterruptedException {
        app.main().findViewById(R.id.ll_report_layout).performClick();
        AppHost.settle(5);
        // The reports fragment is a child of the shown fragment, so it is looked up in that
        // fragment's child manager.
        OtherReportsFragment reports = DemoSession.awaitFragment(app.shown().getChildFragmentManager(), OtherReportsFragment.class);
        View progress = reports.requireView().findViewById(R.id.progress_bar_other_report);
        // settle runs on each poll so the ledger's answer can reach the screen and hide the
        // progress bar.
        DemoSession.await(() -> {
            AppHost.settle();
            return progress.getVisibility() != View.VISIBLE;
        });
        return reports;
    }

    /** Picks the report in the menu, of the year before when asked (the menu's first year). */
    private static void report(OtherReportsFragment reports, String name, boolean yearBefore) throws Exception {
        OtherReportsBottomSheetFragment menu = DemoSession.awaitFragment(reports.getChildFragmentManager(), OtherReportsBottomSheetFragment.class);
        ChipGroup chips = menu.requireView().findViewById(R.id.cg_categories);
        for (int i = 0; i < chips.getChildCount(); i++) {
            // Chips are matched by exact text; contentEquals compares against the CharSequence
            // that getText returns.
            if (name.contentEquals(((TextView) chips.getChildAt(i)).getText())) {
                chips.getChildAt(i).performClick();
            }
        }
        if (yearBefore) {
            ((Spinner) menu.requireView().findViewById(R.id.spinner_financial_yr)).setSelection(0);
            AppHost.settle();
        }
        menu.requireView().findViewById(R.id.btApply).performClick();
        AppHost.settle(5);
    }

    /**
     * A delivery buy (or sale) of ALPHAIND on the order form, opened as a watchlist row's buy (or sell) opens it, at a limit
     * beyond the market (it fills at once), on a device online (the confirmation checks it); the form and its order socket
     * are closed once the order is filled. Returns the fill.
     */
    private Store.Trade onTheForm(boolean buy, int quantity) throws Exception {
        online();
        Intent intent = OrderProcessingActivityTest.buyAlphaind(app.main());
        ActivityController<OrderProcessingActivity> controller = Robolectric.buildActivity(OrderProcessingActivity.class,
                buy ? intent : intent.putExtra(CgUtils.IS_ORDER_BUY, 2)).setup();
        OrderProcessingActivity form = controller.get();
        // the form takes the order once it has the scrip's master and first quote; its first NSE tick fills the price, once,
        // and would replace a price typed before it
        PlaceOrderFormDataBinding fields = DataBindingUtil.findBinding(form.findViewById(R.id.tvPlaceOrder));
        // All three must hold: a quote in the LTP field, the scrip's name on screen, and a price
        // already filled in. That way the price typed below replaces the tick's fill instead of
        // being replaced by it.
        DemoSession.await(() -> fields.txtLtp1.getText().length() > 0 && AppHost.text(form.getWindow().getDecorView()).contains("Alpha Industries Ltd")
                && ((EditText) form.findViewById(R.id.edit_price)).length() > 0);
        // The limit is 1% above the store's price for a buy, or 10% below for a sale, rounded to
        // the tick. For a price of 1480 with tick 0.05: 1480*1.01 = 1494.8, /0.05 = 29896, times
        // 0.05 gives "1494.80". Locale.ROOT keeps the decimal point whatever the device locale.
        Store.Scrip scrip = app.standIns().store().scrip("1-1001");
        ((EditText) form.findViewById(R.id.edit_qty)).setText(String.valueOf(quantity));
        ((EditText) form.findViewById(R.id.edit_price)).setText(String.format(Locale.ROOT, "%.2f", Math.round(scrip.price * (buy ? 1.01 : 0.9) / scrip.tick) * scrip.tick));
        AppHost.settle();
        form.findViewById(R.id.tvPlaceOrder).performClick();
        // Confirm is only pressed once the confirmation fragment is in the order frame.
        DemoSession.await(() -> form.getSupportFragmentManager().findFragmentById(R.id.frame_order_processing) instanceof CgOrderConfirmationFragmentNew);
        form.findViewById(R.id.btn_confirm_order).performClick();
        // The user's trade list is read under the store's lock, so the check doesn't race the
        // thread that records the fill.
        List<Store.Trade> fills = app.standIns().store().user("DEMO01").trades;
        DemoSession.await(() -> {
            synchronized (app.standIns().store()) {
                return !fills.isEmpty();
            }
        });
        AppHost.settle();
        // The form and the shared OrderSocketManager are closed, so neither stays open while the
        // reports are checked.
        controller.pause().stop().destroy();
        OrderSocketManager.INSTANCE.disconnect();
        // The first recorded fill is returned; in these tests the form's order is the only trade
        // placed.
        return fills.get(0);
    }

    @Test
    public void theLedgerOfTheYearListsTheBuyFromTheFormAndTheYearBeforeNothing() throws Exception {
        // The ledger of this year must show the opening row and the buy's debit (price times 4, in
        // the report's currency format). The earlier year must show the no-data text and not the
        // trade id.
        Store.Trade trade = onTheForm(true, 4);
        OtherReportsFragment reports = openReports();
        // the ledger opens first: the balance brought forward and the buy's debit
        String ledger = DemoSession.awaitScreen(trade.id);
        assertTrue(ledger, ledger.contains("OPENING")
                && ledger.contains(CgUtils.getReportCurrencyFormattedValue(String.valueOf(trade.price * 4), true, " | Dr")));

        report(reports, "Ledger", true);
        // Polled with isShown, which is only true when the view and all its parents are visible.
        View empty = reports.requireView().findViewById(R.id.text_no_data_other_report);
        DemoSession.await(() -> {
            AppHost.settle();
            return empty.isShown();
        });
        assertFalse(AppHost.screenText(), AppHost.screenText().contains(trade.id));
    }

    @Test
    public void theProfitAndLossValuesTheHoldingsAndItsDetailListsTheBoughtShares() throws Exception {
        // After a 4-share buy, the P&L must list two companies, the first being Alpha Industries
        // with 44 shares. Its detail must show one lot at the holding's average price.
        onTheForm(true, 4);
        Store.Holding alpha = app.standIns().store().user("DEMO01").holdings.get("1-1001");
        OtherReportsFragment reports = openReports();
        report(reports, "P&L Report", false);
        // Alpha Industries (40 held and 4 bought) and Gamma Finance, by name
        RecyclerView companies = reports.requireView().findViewById(R.id.rv_profitNloss);
        // Both company rows must be counted and at least one laid out, so getChildAt(0) exists.
        DemoSession.await(() -> {
            AppHost.settle();
            return companies.getAdapter() != null && companies.getAdapter().getItemCount() == 2 && companies.getChildCount() > 0;
        });
        String row = AppHost.text(companies.getChildAt(0));
        // 44 is the 40 already held plus the 4 bought.
        assertTrue(row, row.contains("Alpha Industries Ltd") && row.contains("44"));

        // Clicking the row opens the detail sheet as a child of the reports fragment.
        companies.getChildAt(0).performClick();
        NewPnlOtherReportsBottomSheetFragment detail = DemoSession.awaitFragment(reports.getChildFragmentManager(),
                NewPnlOtherReportsBottomSheetFragment.class);
        RecyclerView shares = detail.requireView().findViewById(R.id.recyclerviewPnlDetails);
        // One lot is expected in the detail list.
        DemoSession.await(() -> shares.getAdapter() != null && shares.getAdapter().getItemCount() == 1);
        // bought at the average of the 40 held and the 4 bought
        DemoSession.awaitScreen(CgUtils.getDecimalFormattedValue(alpha.averagePrice));
    }

    @Test
    public void theContractNoteOfTheBuysDayOpensFromItsSettlementAndListsTheBuy() throws Exception {
        Store.Trade trade = onTheForm(true, 4);
        OtherReportsFragment reports = openReports();
        report(reports, "Contract Note", false);
        // the buy's day in the date picker
        reports.requireView().findViewById(R.id.spinner_from_date).performClick();
        // The from date is set to the trade's day, taken from its timestamp in the device's zone,
        // and applied with the positive button.
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(trade.time);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // its settlement on the exchange, then the contract note that the app opens in a viewer
        LoggedInApp.tap("NSE_EQ");
        // Started activities are polled until an ACTION_VIEW intent turns up; other intents are
        // skipped, and the first view intent is kept.
        AtomicReference<Intent> opened = new AtomicReference<>();
        DemoSession.await(() -> {
            Intent next = shadowOf(app.main()).getNextStartedActivity();
            opened.set(next != null && Intent.ACTION_VIEW.equals(next.getAction()) ? next : opened.get());
            return opened.get() != null;
        });
        // The view intent's data is opened as a URL and read as UTF-8. It must hold the trade id
        // and the 4-share line with the price to two decimals.
        String note = new String(new URL(opened.get().getDataString()).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(note, note.contains(trade.id) && note.contains("Bought 4 ALPHAIND @ " + String.format(Locale.ROOT, "%.2f", trade.price)));
    }

    @Test
    public void theHoldingsOfferedForPledgeAndThePledgeStatusAreShown() throws Exception {
        // Opens margin pledge from the drawer and checks the create tab's account spinner and free
        // holdings, then the status tab's outcome.
        app.main().findViewById(R.id.relative_margin_pledge).performClick();
        AppHost.settle(5);
        Fragment parent = app.shown();
        CreateMarginPledgeFragment create = DemoSession.awaitFragment(parent.getChildFragmentManager(), CreateMarginPledgeFragment.class);
        // the demat account of the profile is offered, and its free holdings with their value
        assertEquals(1, ((Spinner) create.requireView().findViewById(R.id.spinner_nop_holdings)).getAdapter().getCount());
        RecyclerView offered = create.requireView().findViewById(R.id.rvMarginPledge);
        // Two free holdings are offered.
        DemoSession.await(() -> offered.getAdapter() != null && offered.getAdapter().getItemCount() == 2);
        // 40 ALPHAIND and 100 GAMMAFIN at their present prices
        String free = ((TextView) create.requireView().findViewById(R.id.tvTotalFreeValue)).getText().toString();
        // The pattern accepts 120,000.00 through 139,999.99, since the value moves with present
        // prices.
        assertTrue(free, free.matches("1[23]\\d,\\d{3}\\.\\d\\d"));

        // The tabs belong to the parent fragment, not to the create fragment.
        TabLayout tabs = parent.requireView().findViewById(R.id.margin_pledge_tab);
        tabs.getTabAt(1).select();
        AppHost.settle(5);
        MarginPledgeStatusFragment status = DemoSession.awaitFragment(parent.getChildFragmentManager(), MarginPledgeStatusFragment.class);
        View progress = status.requireView().findViewById(R.id.progressBar);
        DemoSession.await(() -> {
            AppHost.settle(5);
            return progress.getVisibility() != View.VISIBLE;
        });
        // Any of three views being shown passes: the no-data text, or either of the two status
        // lists.
        assertTrue(AppHost.screenText(), status.requireView().findViewById(R.id.text_no_data).isShown()
                || status.requireView().findViewById(R.id.rvPledgeStatus).isShown()
                || status.requireView().findViewById(R.id.rvOnlinePledgeStatus).isShown());
    }

    @Test
    public void aPledgePlacedOnTheScreenGoesToTheDepositoryAndShowsInTheStatusTabAndTheCollateralReport() throws Exception {
        app.main().findViewById(R.id.relative_margin_pledge).performClick();
        AppHost.settle(5);
        CreateMarginPledgeFragment create = DemoSession.awaitFragment(app.shown().getChildFragmentManager(), CreateMarginPledgeFragment.class);
        RecyclerView offered = create.requireView().findViewById(R.id.rvMarginPledge);
        // A pledge of 10 ALPHAIND is placed and confirmed until the depository page shows. Back
        // from it, the status tab must list the request, and the collateral report must show the
        // same quantity still to be received.
        DemoSession.await(() -> offered.getAdapter() != null && offered.getAdapter().getItemCount() == 2);
        // the holdings come ticked at their full free quantity (40 ALPHAIND, 100 GAMMAFIN): untick the second, enter 10 for the first
        AtomicReference<View> first = new AtomicReference<>();
        // Polls until both rows have view holders, keeping the first row's view for the quantity
        // field.
        DemoSession.await(() -> {
            AppHost.settle(5);
            RecyclerView.ViewHolder holder = offered.findViewHolderForAdapterPosition(0);
            first.set(holder == null ? null : holder.itemView);
            return first.get() != null && offered.findViewHolderForAdapterPosition(1) != null;
        });
        // Unticking the second row leaves only ALPHAIND in the request.
        offered.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cbPledge).performClick();
        EditText quantity = first.get().findViewById(R.id.etQtyToPledge);
        quantity.requestFocus();
        quantity.setText("10");
        // the keyboard's action key, which must be Done (not a new line)
        EditorInfo keyboard = new EditorInfo();
        // The input connection fills EditorInfo as a keyboard would. Masking with the action mask
        // and the no-enter flag makes a Done flagged as no-enter, or any other action, fail the
        // check.
        InputConnection typing = quantity.onCreateInputConnection(keyboard);
        assertEquals(EditorInfo.IME_ACTION_DONE, keyboard.imeOptions & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION));
        // Sends Done through the connection, as the keyboard's action key would.
        typing.performEditorAction(EditorInfo.IME_ACTION_DONE);
        // Opens the request summary, then confirms it, which is expected to bring up
        // PledgeWebViewFragment.
        create.requireView().findViewById(R.id.layout_place_pledge_request).performClick();
        AppHost.settle(5);
        create.requireView().findViewById(R.id.tvPlacePledgeConfirm).performClick();
        DemoSession.await(() -> {
            AppHost.settle(5);
            return app.shown() instanceof PledgeWebViewFragment;
        });

        // back from the depository's page, the status tab lists the request
        app.main().getSupportFragmentManager().popBackStackImmediate();
        AppHost.settle(5);
        // shown() is read again after the pop, because the page in front has changed.
        Fragment parent = app.shown();
        ((TabLayout) parent.requireView().findViewById(R.id.margin_pledge_tab)).getTabAt(1).select();
        MarginPledgeStatusFragment status = DemoSession.awaitFragment(parent.getChildFragmentManager(), MarginPledgeStatusFragment.class);
        RecyclerView requests = status.requireView().findViewById(R.id.rvOnlinePledgeStatus);
        DemoSession.await(() -> {
            AppHost.settle(5);
            // Exactly one request row is expected.
            return requests.isShown() && requests.getChildCount() == 1;
        });
        String row = AppHost.text(requests.getChildAt(0));
        // "REQ QTY: 10" must be followed by a non-digit, so 100 cannot pass; (?s) lets .* run
        // across lines.
        assertTrue(row, row.matches("(?s).*REQ QTY: 10\\D.*") && row.contains("PRF NUMBER - 9"));

        // the collateral holdings report: the pledged scrip, its quantity still to be received until the client authorises it
        Matcher requested = Pattern.compile("REQ QTY: (\\d+)").matcher(row);
        // Captures the requested quantity to compare with the report's to-receive value.
        assertTrue(row, requested.find());
        OtherReportsFragment reports = openReports();
        report(reports, "Collateral Holdings", false);
        fetch(reports);
        LoggedInApp.tap(app.main().getString(R.string.holding_value));
        String scrip = DemoSession.awaitScreen(app.main().getString(R.string.scrip_name));
        // Taps whichever of the two scrips the listed screen text contains.
        LoggedInApp.tap(scrip.contains("Alpha Industries Ltd") ? "Alpha Industries Ltd" : "Gamma Finance Ltd");
        String details = DemoSession.awaitScreen(app.main().getString(R.string.to_receive));
        // The to-receive label must be followed on the next line by the requested quantity, as the
        // screen text lays out each label over its value.
        assertTrue(details, details.contains(app.main().getString(R.string.to_receive) + "\n  " + requested.group(1) + "\n"));
    }

    @Test
    public void aQuantityEnteredForPledgeStaysWhenItsRowIsOpened() throws Exception {
        app.main().findViewById(R.id.relative_margin_pledge).performClick();
        AppHost.settle(5);
        CreateMarginPledgeFragment create = DemoSession.awaitFragment(app.shown().getChildFragmentManager(), CreateMarginPledgeFragment.class);
        RecyclerView offered = create.requireView().findViewById(R.id.rvMarginPledge);
        DemoSession.await(() -> {
            AppHost.settle(5);
            // Waits until the first row has a holder, so its quantity field can be edited.
            return offered.getAdapter() != null && offered.getAdapter().getItemCount() == 2 && offered.findViewHolderForAdapterPosition(0) != null;
        });
        // 10 of the 40 ALPHAIND entered, then the row opened for its details, which binds it again
        View first = offered.findViewHolderForAdapterPosition(0).itemView;
        EditText quantity = first.findViewById(R.id.etQtyToPledge);
        quantity.requestFocus();
        quantity.setText("10");
        // Runs the field's Done handling directly.
        quantity.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppHost.settle(5);
        // Opening the row binds it again, so the holder is fetched anew before the field is read.
        first.performClick();
        AppHost.settle(5);
        EditText shown = offered.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.etQtyToPledge);
        assertEquals("10", shown.getText().toString());
    }

    @Test
    public void aQuantityDoneInThePledgeItemListEndsItsEditSoTheEditIconOpensTheFieldAgain() throws Exception {
        app.main().findViewById(R.id.relative_margin_pledge).performClick();
        AppHost.settle(5);
        CreateMarginPledgeFragment create = DemoSession.awaitFragment(app.shown().getChildFragmentManager(), CreateMarginPledgeFragment.class);
        // one ALPHAIND holding offered for pledge, listed with its live price
        DatabaseReference root = FirebaseUtils.getFirebaseDatabase(app.main()).getReference();
        // One offered holding (segment 1, token 1001, 40 allowable) is written to the database
        // under PLEDGE-OFFERED, which the adapter reads.
        Map<String, Object> holding = new HashMap<>();
        holding.put("sid", 1);
        holding.put("tn", 1001);
        holding.put("nallowable", "40");
        holding.put("nvalfactor", "0.8");
        root.child("PLEDGE-OFFERED").child("1-1001").setValue(holding);
        // The manager starts with no saved state; it wraps the adapter and is attached to the list
        // below.
        RecyclerViewExpandableItemManager groups = new RecyclerViewExpandableItemManager(null);
        MarginPledgeItemAdapter adapter = new MarginPledgeItemAdapter(app.main(), groups, root.child("PLEDGE-OFFERED"),
                root.child("CG-SCRIPS").child("FEED"), create);
        // Matches the one holding written above.
        adapter.setTotalScriptCount(1);
        RecyclerView offered = new RecyclerView(app.main());
        offered.setLayoutManager(new LinearLayoutManager(app.main()));
        offered.setAdapter(groups.createWrappedAdapter(adapter));
        groups.attachRecyclerView(offered);
        ((ViewGroup) app.main().findViewById(android.R.id.content)).addView(offered);
        // The list is added to the content view so it is laid out and gets holders.
        DemoSession.await(() -> {
            AppHost.settle(5);
            return offered.findViewHolderForAdapterPosition(0) != null;
        });

        // ticked, 10 entered and taken with Done: the next tap on the edit icon opens the field again
        View row = offered.findViewHolderForAdapterPosition(0).itemView;
        ((CompoundButton) row.findViewById(R.id.cbPledge)).setChecked(true);
        // Clicking the field starts its edit; Done must end it.
        EditText quantity = row.findViewById(R.id.etQtyToPledge);
        quantity.performClick();
        quantity.setText("10");
        quantity.onEditorAction(EditorInfo.IME_ACTION_DONE);
        ImageView icon = row.findViewById(R.id.ivSetQty);
        // After Done the icon shows the edit drawable. Tapping it must switch to the save
        // drawable, which shows that the field opened again.
        assertEquals(R.drawable.edit_button_icon, shadowOf(icon.getDrawable()).getCreatedFromResId());
        icon.performClick();
        assertEquals(R.drawable.ic_save_green, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    /** Fetches the report on screen with the button that the filter leaves shown when the filter sheet is closed unchanged. */
    private static void fetch(OtherReportsFragment reports) throws Exception {
        reports.requireView().findViewById(R.id.ivFilter).performClick();
        AppHost.settle(5);
        // Cancel closes the sheet without changing the report, which leaves fab_add shown to fetch
        // it.
        DemoSession.awaitFragment(reports.getChildFragmentManager(), OtherReportsBottomSheetFragment.class).requireView().findViewById(R.id.btCancel).performClick();
        AppHost.settle(5);
        reports.requireView().findViewById(R.id.fab_add).performClick();
    }

    @Test
    public void aSaleOnTheFormShowsInTheDematStatementAndLedgerAndTheHoldingsAreShownAndDownloaded() throws Exception {
        // A sale of 4 must show in the demat statement (40 down to 36), in the demat ledger as a
        // charge, and in the holdings list and the workbook downloaded from it.
        onTheForm(false, 4);
        OtherReportsFragment reports = openReports();

        // the statement: the 4 delivered out of the 40 held; opened, the balances before and after
        report(reports, "Demat Statement", false);
        // The row is tapped by its text with a leading space, as the screen text shows it.
        DemoSession.awaitScreen("Qty- 4 | Dr");
        LoggedInApp.tap(" Qty- 4 | Dr");
        String statement = DemoSession.awaitScreen("Alpha Industries Ltd");
        // The opening balance of 40 less the 4 delivered gives the closing 36.
        assertTrue(statement, statement.contains("Opening Bal\n  40\n") && statement.contains("Closing Bal\n  36\n"));
        // the demat account's ledger: the depository's charge for that delivery
        reports.requireView().findViewById(R.id.ivFilter).performClick();
        AppHost.settle(5);
        report(reports, "Demat Ledger", false);
        DemoSession.awaitScreen("15.93 | Dr");

        // the holdings: 36 ALPHAIND left and the 100 GAMMAFIN
        reports.requireView().findViewById(R.id.ivFilter).performClick();
        AppHost.settle(5);
        report(reports, "Demat Holdings", false);
        RecyclerView held = reports.requireView().findViewById(R.id.rv_dematHolding);
        // Two holdings are expected, with a row laid out.
        DemoSession.await(() -> held.getAdapter() != null && held.getAdapter().getItemCount() == 2 && held.getChildCount() > 0);
        String holding = AppHost.text(held.getChildAt(0));
        assertTrue(holding, holding.contains("Alpha Industries Ltd\n") && holding.contains("  36\n"));
        // downloaded: the workbook that the app saves where the user picks holds the same rows
        reports.requireView().findViewById(R.id.fab_add).performClick();
        // fab_add starts a create-document request; the first ACTION_CREATE_DOCUMENT intent
        // started for a result is kept.
        AtomicReference<Intent> save = new AtomicReference<>();
        DemoSession.await(() -> {
            ShadowActivity.IntentForResult next = shadowOf(app.main()).getNextStartedActivityForResult();
            save.set(next != null && Intent.ACTION_CREATE_DOCUMENT.equals(next.intent.getAction()) ? next.intent : save.get());
            return save.get() != null;
        });
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        Uri picked = Uri.parse("content://downloads/holdings.xlsx");
        // The resolver's shadow maps the chosen URI to an in-memory stream, so the workbook the
        // app writes lands in file.
        shadowOf(app.main().getContentResolver()).registerOutputStream(picked, file);
        // Answers the request with RESULT_OK and the chosen URI, as if the user had picked a
        // location.
        shadowOf(app.main()).receiveResult(save.get(), Activity.RESULT_OK, new Intent().setData(picked));
        AppHost.settle(5);
        String sheet = "";
        // The workbook is a zip: only the first worksheet's XML is kept, and it must hold the
        // company name and 36 as <t> text elements.
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(file.toByteArray()))) {
            for (ZipEntry part = zip.getNextEntry(); part != null; part = zip.getNextEntry()) {
                sheet = part.getName().equals("xl/worksheets/sheet1.xml") ? new String(zip.readAllBytes(), StandardCharsets.UTF_8) : sheet;
            }
        }
        assertTrue(sheet, sheet.contains("<t>Alpha Industries Ltd</t>") && sheet.contains("<t>36</t>"));
    }

    @Test
    public void theTradingAccountInformationShowsTheClientsAccount() throws Exception {
        OtherReportsFragment reports = openReports();
        report(reports, "Trading Account Information", false);
        fetch(reports);
        // The account screen must show the awaited id along with the client's name and IN300000.
        String account = DemoSession.awaitScreen("ABCDE1234F");
        assertTrue(account, account.contains("Demo User One") && account.contains("IN300000"));
    }
}
