package air.com.religare.iPhone.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.reports.marginPledge.CreateMarginPledgeFragment;
import air.com.religare.iPhone.cloudganga.reports.marginPledge.MarginPledgeStatusFragment;
import air.com.religare.iPhone.cloudganga.reports.marginPledge.PledgeWebViewFragment;
import air.com.religare.iPhone.host.AppHost;
import air.com.religare.iPhone.host.AppHostRunner;
import air.com.religare.iPhone.host.DemoMainScreen;
import air.com.religare.iPhone.host.DemoSession;
import air.com.religare.iPhone.utils.CgUtils;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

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
    public void aPledgePlacedOnTheScreenGoesToTheDepositoryAndShowsInTheStatusTab() throws Exception {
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
    }
}
