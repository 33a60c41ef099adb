/*
 * Walks a non-POA client through blocking holdings for sale. The first test goes through the
 * drawer, the trading screen's non-POA page and the confirm step, and ends on the web view
 * fragment carrying a depository request. blockOneShare sends the same two requests directly,
 * using session values from default preferences. The second test then checks that today's block
 * list shows that block when built under a shifted time zone.
 */
package air.com.religare.iPhone.cloudganga.reports.noPOA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.reports.noPOA.model.DematHoldingReponse;
import air.com.religare.iPhone.cloudganga.reports.noPOA.model.NonPOAHoldingCDSLResponse;
import air.com.religare.iPhone.cloudganga.webvolley.CgWebRequestGenerator;
import air.com.religare.iPhone.cloudganga.webvolley.VolleyRequestQueue;
import air.com.religare.iPhone.host.AppHost;
import air.com.religare.iPhone.host.AppHostRunner;
import air.com.religare.iPhone.host.DemoMainScreen;
import air.com.religare.iPhone.host.DemoSession;
import air.com.religare.iPhone.reports.TradingFragment;
import air.com.religare.iPhone.utils.CgConstants;

import android.content.SharedPreferences;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.Collections;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** The eDIS tab of DEMO02, whose demat account has no power of attorney, opened from the drawer. */
@RunWith(AppHostRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class EdisScreenTest {

    @Rule
    public final DemoMainScreen app = new DemoMainScreen("DEMO02", "Trade#5678");

    @Test
    public void aNonPoaClientBlocksSharesForSaleFromTheEdisTab() throws Exception {
        // the client status says no power of attorney: the drawer offers eDIS instead of margin pledge
        DemoSession.await(() -> {
            AppHost.settle(5);
            // Waits for the flag before opening the drawer, since the eDIS row checked next is
            // expected only for a non-POA client.
            return "N".equals(CgConstants.CMC_IS_POA);
        });
        ((DrawerLayout) app.main().findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        View edis = app.main().findViewById(R.id.relative_non_poa_holding_2);
        DemoSession.await(() -> {
            AppHost.settle(5);
            // The row can turn visible only after the app has run, hence a wait rather than an
            // immediate check.
            return edis.getVisibility() == View.VISIBLE;
        });
        assertEquals(View.GONE, app.main().findViewById(R.id.relative_margin_pledge).getVisibility());
        edis.performClick();
        AppHost.settle(5);
        // The cast fails with a ClassCastException if the click led anywhere but the trading
        // screen.
        TradingFragment trading = (TradingFragment) app.shown();
        assertEquals(TradingFragment.HOLDING_NON_POA, trading.customViewPager.getCurrentItem());

        AtomicReference<NonPOAHoldingFragment> found = new AtomicReference<>();
        DemoSession.await(() -> {
            AppHost.settle(5);
            // A fragment without a view yet is skipped; if several match, the last one found is
            // kept.
            for (Fragment f : trading.getChildFragmentManager().getFragments()) {
                if (f instanceof NonPOAHoldingFragment && f.getView() != null) {
                    found.set((NonPOAHoldingFragment) f);
                }
            }
            return found.get() != null;
        });
        View screen = found.get().requireView();
        RecyclerView holdings = screen.findViewById(R.id.nop_recycler_view);
        // 20 BETAPOWER in the demat account, all of it ticked to block
        DemoSession.await(() -> {
            AppHost.settle(5);
            // Exactly one row, so the checkbox clicked next belongs to the single holding.
            return holdings.getChildCount() == 1;
        });
        holdings.getChildAt(0).findViewById(R.id.cbBlockHolding).performClick();
        AppHost.settle(5);
        screen.findViewById(R.id.layoutBlockAllHoldings).performClick();
        AppHost.settle(5);
        screen.findViewById(R.id.tvConfirm).performClick();
        DemoSession.await(() -> {
            AppHost.settle(5);
            return app.shown() instanceof NonPOAWebViewFragment;
        });
        // the depository request the stand-in accepted, which the eDIS web view posts
        NonPOAHoldingCDSLResponse.Data request = app.shown().requireArguments().getParcelable("nonPOADetails");
        assertNotNull(request.getReqId());
    }

    /** As the eDIS tab sends them: the demat holdings, then a block of one share of the first for sale. */
    private void blockOneShare() throws Exception {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app.main());
        // Either the success or the error listener sets it, so each wait below ends whichever way
        // the request goes, and an error's text reaches the assertion message.
        AtomicReference<String> answer = new AtomicReference<>();
        // The timestamp argument is in whole seconds.
        VolleyRequestQueue.getInstance(app.main()).addToRequestQueue(CgWebRequestGenerator.getNonPOADematHoldingRequest("IN300000", "10000002",
                preferences.getString("uname", ""), preferences.getString("sessionId", ""), String.valueOf(System.currentTimeMillis() / 1000),
                answer::set, error -> answer.set("error " + error)));
        DemoSession.await(() -> answer.get() != null);
        // Only the first holding is blocked; get(0) throws if the account returns none.
        DematHoldingReponse.DematData holding = new Gson().fromJson(answer.get(), DematHoldingReponse.class).getData().get(0);
        holding.setQuantityToBeBlocked("1");
        // Cleared so the next wait holds until the second reply instead of seeing the first.
        answer.set(null);
        VolleyRequestQueue.getInstance(app.main()).addToRequestQueue(CgWebRequestGenerator.getNonPOAHoldingCDSLRequest(preferences.getString("sessionId", ""),
                "MOB", "IN300000", "10000002", preferences.getString("uname", ""), preferences.getString("groupId", ""),
                preferences.getString("OCINTERIP", ""), 1, false, Collections.singletonList(holding), answer::set, error -> answer.set("error " + error)));
        DemoSession.await(() -> answer.get() != null);
        // The raw reply is the failure message, so a rejected block shows what came back.
        assertTrue(answer.get(), new Gson().fromJson(answer.get(), NonPOAHoldingCDSLResponse.class).getStatus());
    }

    @Test
    public void todaysBlockTransactionsOnADeviceOutsideUtcListABlockMadeNow() throws Exception {
        // Makes a block first, so today's list has an entry to show.
        blockOneShare();
        // the device is twelve hours from UTC, on the side where its date is not the UTC date now
        TimeZone server = TimeZone.getDefault();
        // Epoch milliseconds modulo a day give the UTC time of day. At 09:00 UTC that is
        // 32,400,000, below 43,200,000, so the zone is UTC-12 and the device reads 21:00 the day
        // before. At 15:00 UTC it is UTC+12 and reads 03:00 the next day.
        boolean morning = System.currentTimeMillis() % 86_400_000L < 43_200_000L;
        TimeZone.setDefault(new SimpleTimeZone(morning ? -43_200_000 : 43_200_000, "device"));
        BlockTransactionsFragment transactions;
        // Only the construction runs under the shifted zone. The finally block restores the
        // previous default even if the constructor throws, so later steps and other tests keep it.
        try {
            transactions = new BlockTransactionsFragment();
        } finally {
            TimeZone.setDefault(server);
        }
        // commitNow attaches the fragment synchronously, so requireView works on the next line.
        app.main().getSupportFragmentManager().beginTransaction().add(android.R.id.content, transactions).commitNow();
        View progress = transactions.requireView().findViewById(R.id.progressBar);
        DemoSession.await(() -> {
            AppHost.settle(5);
            return progress.getVisibility() == View.GONE;
        });
        assertEquals(View.VISIBLE, transactions.requireView().findViewById(R.id.recyclerview_funds_withdraw_list).getVisibility());
    }
}
