package air.com.religare.iPhone.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.login.LoginJourneyTest;
import air.com.religare.iPhone.cloudganga.orderProcessing.CgOrderConfirmationFragmentNew;
import air.com.religare.iPhone.cloudganga.orderProcessing.OrderProcessingActivity;
import air.com.religare.iPhone.cloudganga.orderProcessing.OrderProcessingActivityTest;
import air.com.religare.iPhone.cloudganga.reports.marginPledge.CreateMarginPledgeFragment;
import air.com.religare.iPhone.cloudganga.reports.marginPledge.MarginPledgeStatusFragment;
import air.com.religare.iPhone.cloudganga.reports.marginPledge.PledgeWebViewFragment;
import air.com.religare.iPhone.cloudganga.watchlist.LoggedInApp;
import air.com.religare.iPhone.databinding.PlaceOrderFormDataBinding;
import air.com.religare.iPhone.host.AppHost;
import air.com.religare.iPhone.host.AppHostRunner;
import air.com.religare.iPhone.host.DemoMainScreen;
import air.com.religare.iPhone.host.DemoSession;
import air.com.religare.iPhone.utils.CgUtils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipEntry;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipInputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import standin.servers.Store;

/** The reports menu and the margin pledge screens of the demo user, opened from the drawer. */
@RunWith(AppHostRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ReportsScreensTest {

    @Rule
    public final DemoMainScreen app = new DemoMainScreen();

    @Test
    public void eachReportOfTheMenuOpensForTheFinancialYear() throws Exception {
        app.main().findViewById(R.id.ll_report_layout).performClick();
        AppHost.settle(5);
        OtherReportsFragment reports = DemoSession.awaitFragment(app.shown().getChildFragmentManager(), OtherReportsFragment.class);
        String year = CgUtils.getCurrentFinancialYear();
        List<String> wrong = new ArrayList<>();
        int count = -1;
        for (int i = 0; count < 0 || i < count; i++) {
            OtherReportsBottomSheetFragment menu = DemoSession.awaitFragment(reports.getChildFragmentManager(), OtherReportsBottomSheetFragment.class);
            ChipGroup chips = menu.requireView().findViewById(R.id.cg_categories);
            count = chips.getChildCount();
            String name = ((TextView) chips.getChildAt(i)).getText().toString();
            chips.getChildAt(i).performClick();
            assertTrue(name, ((android.widget.Checkable) chips.getChildAt(i)).isChecked());
            menu.requireView().findViewById(R.id.btApply).performClick();
            AppHost.settle(5);
            View progress = reports.requireView().findViewById(R.id.progress_bar_other_report);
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
            if (!name.equals(shownName) || !period.contains(year)) {
                wrong.add(name + ": shows " + shownName + " for " + period);
            }
            reports.requireView().findViewById(R.id.ivFilter).performClick();
            AppHost.settle(5);
        }
        assertEquals(14, count);
        assertTrue(String.join("\n", wrong), wrong.isEmpty());
    }

    @Test
    public void theTradeHistoriesListEveryTradeInTheirOwnFields() throws Exception {
        buy("NSE_EQ", 1001, "ALPHAIND", "EQ", "DELIVERY", 3);
        buy("NSE_EQ", 1002, "BETAPOWER", "EQ", "DELIVERY", 4);
        buy("NSE_FO", 35001, "ALPHAIND", "XX", "MARGIN", 250);
        app.main().findViewById(R.id.ll_report_layout).performClick();
        AppHost.settle(5);
        OtherReportsFragment reports = DemoSession.awaitFragment(app.shown().getChildFragmentManager(), OtherReportsFragment.class);

        // cash: both trades of the year
        report(reports, "Trade History Cash");
        String cash = DemoSession.awaitScreen("Beta Power Corp Ltd");
        assertTrue(cash, cash.contains("Alpha Industries Ltd"));
        // the demat holdings' dates stay with their summary
        assertTrue(cash, !cash.contains("Holding date"));
        // derivatives: the future's trade, named as its scrip
        reports.requireView().findViewById(R.id.ivFilter).performClick();
        AppHost.settle(5);
        report(reports, "Trade History Derivatives");
        String derivatives = DemoSession.awaitScreen("Alpha Industries Ltd");
        assertTrue(derivatives, !derivatives.contains("Beta Power Corp Ltd"));
    }

    private void buy(String exchange, int token, String symbol, String series, String product, int quantity) throws Exception {
        DemoSession.marketBuy(app.main(), PreferenceManager.getDefaultSharedPreferences(app.main()).getString("access_token", ""), "DEMO01",
                exchange, token, symbol, series, product, quantity);
    }

    /** Picks the report in the menu. */
    private static void report(OtherReportsFragment reports, String name) throws Exception {
        OtherReportsBottomSheetFragment menu = DemoSession.awaitFragment(reports.getChildFragmentManager(), OtherReportsBottomSheetFragment.class);
        ChipGroup chips = menu.requireView().findViewById(R.id.cg_categories);
        for (int i = 0; i < chips.getChildCount(); i++) {
            if (name.contentEquals(((TextView) chips.getChildAt(i)).getText())) {
                chips.getChildAt(i).performClick();
            }
        }
        menu.requireView().findViewById(R.id.btApply).performClick();
        AppHost.settle(5);
    }

    @Test
    public void theHoldingsOfferedForPledgeAndThePledgeStatusAreShown() throws Exception {
        app.main().findViewById(R.id.relative_margin_pledge).performClick();
        AppHost.settle(5);
        Fragment parent = app.shown();
        CreateMarginPledgeFragment create = DemoSession.awaitFragment(parent.getChildFragmentManager(), CreateMarginPledgeFragment.class);
        // the demat account of the profile is offered, and its free holdings with their value
        assertEquals(1, ((Spinner) create.requireView().findViewById(R.id.spinner_nop_holdings)).getAdapter().getCount());
        RecyclerView offered = create.requireView().findViewById(R.id.rvMarginPledge);
        DemoSession.await(() -> offered.getAdapter() != null && offered.getAdapter().getItemCount() == 2);
        // 40 ALPHAIND and 100 GAMMAFIN at their present prices
        String free = ((TextView) create.requireView().findViewById(R.id.tvTotalFreeValue)).getText().toString();
        assertTrue(free, free.matches("1[23]\\d,\\d{3}\\.\\d\\d"));

        TabLayout tabs = parent.requireView().findViewById(R.id.margin_pledge_tab);
        tabs.getTabAt(1).select();
        AppHost.settle(5);
        MarginPledgeStatusFragment status = DemoSession.awaitFragment(parent.getChildFragmentManager(), MarginPledgeStatusFragment.class);
        View progress = status.requireView().findViewById(R.id.progressBar);
        DemoSession.await(() -> {
            AppHost.settle(5);
            return progress.getVisibility() != View.VISIBLE;
        });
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
        DemoSession.await(() -> offered.getAdapter() != null && offered.getAdapter().getItemCount() == 2);
        // tick the first holding offered (40 ALPHAIND or 100 GAMMAFIN free) and enter 10 to pledge
        AtomicReference<View> first = new AtomicReference<>();
        DemoSession.await(() -> {
            AppHost.settle(5);
            RecyclerView.ViewHolder holder = offered.findViewHolderForAdapterPosition(0);
            first.set(holder == null ? null : holder.itemView);
            return first.get() != null && first.get().findViewById(R.id.cbPledge) != null;
        });
        first.get().findViewById(R.id.cbPledge).performClick();
        EditText quantity = first.get().findViewById(R.id.etQtyToPledge);
        quantity.setText("10");
        quantity.onEditorAction(EditorInfo.IME_ACTION_DONE);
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
        Fragment parent = app.shown();
        ((TabLayout) parent.requireView().findViewById(R.id.margin_pledge_tab)).getTabAt(1).select();
        MarginPledgeStatusFragment status = DemoSession.awaitFragment(parent.getChildFragmentManager(), MarginPledgeStatusFragment.class);
        RecyclerView requests = status.requireView().findViewById(R.id.rvOnlinePledgeStatus);
        DemoSession.await(() -> {
            AppHost.settle(5);
            return requests.isShown() && requests.getChildCount() == 1;
        });
        String row = AppHost.text(requests.getChildAt(0));
        assertTrue(row, row.contains("REQ QTY: 10") && row.contains("PRF NUMBER - 9"));

        // the collateral holdings report: the pledged scrip, its quantity still to be received until the client authorises it
        Matcher requested = Pattern.compile("REQ QTY: (\\d+)").matcher(row);
        assertTrue(row, requested.find());
        app.main().findViewById(R.id.ll_report_layout).performClick();
        AppHost.settle(5);
        OtherReportsFragment reports = DemoSession.awaitFragment(app.shown().getChildFragmentManager(), OtherReportsFragment.class);
        report(reports, "Collateral Holdings");
        fetch(reports);
        LoggedInApp.tap(app.main().getString(R.string.holding_value));
        String scrip = DemoSession.awaitScreen(app.main().getString(R.string.scrip_name));
        LoggedInApp.tap(scrip.contains("Alpha Industries Ltd") ? "Alpha Industries Ltd" : "Gamma Finance Ltd");
        String details = DemoSession.awaitScreen(app.main().getString(R.string.to_receive));
        assertTrue(details, details.contains(app.main().getString(R.string.to_receive) + "\n  " + requested.group(1) + "\n"));
    }

    /** Fetches the report on screen with the button that the filter leaves shown when the filter sheet is closed unchanged. */
    private static void fetch(OtherReportsFragment reports) throws Exception {
        reports.requireView().findViewById(R.id.ivFilter).performClick();
        AppHost.settle(5);
        DemoSession.awaitFragment(reports.getChildFragmentManager(), OtherReportsBottomSheetFragment.class).requireView().findViewById(R.id.btCancel).performClick();
        AppHost.settle(5);
        reports.requireView().findViewById(R.id.fab_add).performClick();
    }

    /** Sells ALPHAIND on the order form, as a watchlist row's sell starts it, at a limit under the market (filled at once). */
    private void sellOnTheForm(int quantity) throws Exception {
        LoginJourneyTest.online();
        Intent sell = OrderProcessingActivityTest.buyAlphaind(app.main()).putExtra(CgUtils.IS_ORDER_BUY, 2);
        OrderProcessingActivity form = Robolectric.buildActivity(OrderProcessingActivity.class, sell).setup().get();
        // the form takes the order once it has the scrip's master and first quote
        PlaceOrderFormDataBinding fields = DataBindingUtil.findBinding(form.findViewById(R.id.tvPlaceOrder));
        DemoSession.await(() -> fields.txtLtp1.getText().length() > 0 && AppHost.text(form.getWindow().getDecorView()).contains("Alpha Industries Ltd"));
        Store.Scrip scrip = app.standIns().store().scrip("1-1001");
        ((EditText) form.findViewById(R.id.edit_qty)).setText(String.valueOf(quantity));
        ((EditText) form.findViewById(R.id.edit_price)).setText(String.format(Locale.ROOT, "%.2f", Math.round(scrip.price * 0.9 / scrip.tick) * scrip.tick));
        AppHost.settle();
        form.findViewById(R.id.tvPlaceOrder).performClick();
        DemoSession.await(() -> form.getSupportFragmentManager().findFragmentById(R.id.frame_order_processing) instanceof CgOrderConfirmationFragmentNew);
        form.findViewById(R.id.btn_confirm_order).performClick();
        DemoSession.await(() -> {
            synchronized (app.standIns().store()) {
                return !app.standIns().store().user("DEMO01").trades.isEmpty();
            }
        });
    }

    @Test
    public void aSaleOnTheFormShowsInTheDematStatementAndLedgerAndTheHoldingsAreShownAndDownloaded() throws Exception {
        sellOnTheForm(4);
        app.main().findViewById(R.id.ll_report_layout).performClick();
        AppHost.settle(5);
        OtherReportsFragment reports = DemoSession.awaitFragment(app.shown().getChildFragmentManager(), OtherReportsFragment.class);

        // the statement: the 4 delivered out of the 40 held; opened, the balances before and after
        report(reports, "Demat Statement");
        DemoSession.awaitScreen("Qty- 4 | Dr");
        LoggedInApp.tap(" Qty- 4 | Dr");
        String statement = DemoSession.awaitScreen("Alpha Industries Ltd");
        assertTrue(statement, statement.contains("Opening Bal\n  40\n") && statement.contains("Closing Bal\n  36\n"));
        // the demat account's ledger: the depository's charge for that delivery
        reports.requireView().findViewById(R.id.ivFilter).performClick();
        AppHost.settle(5);
        report(reports, "Demat Ledger");
        DemoSession.awaitScreen("15.93 | Dr");

        // the holdings: 36 ALPHAIND left and the 100 GAMMAFIN
        reports.requireView().findViewById(R.id.ivFilter).performClick();
        AppHost.settle(5);
        report(reports, "Demat Holdings");
        RecyclerView held = reports.requireView().findViewById(R.id.rv_dematHolding);
        DemoSession.await(() -> held.getAdapter() != null && held.getAdapter().getItemCount() == 2 && held.getChildCount() > 0);
        String holding = AppHost.text(held.getChildAt(0));
        assertTrue(holding, holding.contains("Alpha Industries Ltd\n") && holding.contains("  36\n"));
        // downloaded: the workbook that the app saves where the user picks holds the same rows
        reports.requireView().findViewById(R.id.fab_add).performClick();
        AtomicReference<Intent> save = new AtomicReference<>();
        DemoSession.await(() -> {
            ShadowActivity.IntentForResult next = shadowOf(app.main()).getNextStartedActivityForResult();
            save.set(next != null && Intent.ACTION_CREATE_DOCUMENT.equals(next.intent.getAction()) ? next.intent : save.get());
            return save.get() != null;
        });
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        Uri picked = Uri.parse("content://downloads/holdings.xlsx");
        shadowOf(app.main().getContentResolver()).registerOutputStream(picked, file);
        shadowOf(app.main()).receiveResult(save.get(), Activity.RESULT_OK, new Intent().setData(picked));
        AppHost.settle(5);
        String sheet = "";
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(file.toByteArray()))) {
            for (ZipEntry part = zip.getNextEntry(); part != null; part = zip.getNextEntry()) {
                sheet = part.getName().equals("xl/worksheets/sheet1.xml") ? new String(zip.readAllBytes(), StandardCharsets.UTF_8) : sheet;
            }
        }
        assertTrue(sheet, sheet.contains("<t>Alpha Industries Ltd</t>") && sheet.contains("<t>36</t>"));
    }

    @Test
    public void theTradingAccountInformationShowsTheClientsAccount() throws Exception {
        app.main().findViewById(R.id.ll_report_layout).performClick();
        AppHost.settle(5);
        OtherReportsFragment reports = DemoSession.awaitFragment(app.shown().getChildFragmentManager(), OtherReportsFragment.class);
        report(reports, "Trading Account Information");
        fetch(reports);
        String account = DemoSession.awaitScreen("ABCDE1234F");
        assertTrue(account, account.contains("Demo User One") && account.contains("IN300000"));
    }
}
