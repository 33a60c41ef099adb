package air.com.religare.iPhone.markets.derivatives;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.databinding.FragmentMarketBinding;
import air.com.religare.iPhone.databinding.FragmentOptionChainBinding;
import air.com.religare.iPhone.host.AppHost;
import air.com.religare.iPhone.host.AppHostRunner;
import air.com.religare.iPhone.host.DemoMainScreen;
import air.com.religare.iPhone.host.DemoSession;
import air.com.religare.iPhone.host.RealSpinners;
import air.com.religare.iPhone.markets.MarketDashboardFragment;
import air.com.religare.iPhone.markets.derivatives.fiidii.FiiDiiDetailsFragment;
import air.com.religare.iPhone.utils.LocalServers;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * The market dashboard's DERIVATIVES tab after login: its index futures with their spot prices, its FII/DII derivative flows, the full
 * option chain from its button (the index's, then with the stock filter and its expiry), the full put/call ratio of
 * stock options, trending now (stock futures) and its full list, the futures' premium to cash, and the FII/DII details from the FII/DII icon,
 * on their derivatives page.
 */
@RunWith(AppHostRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class DerivativeScreensTest {

    @Rule
    public final DemoMainScreen app = new DemoMainScreen();

    /** Spinners report a selection when laid out, as on a device (not at once, with an empty list). */
    @ClassRule
    public static final RealSpinners realSpinners = new RealSpinners();

    /** Prices stay at the seed's, so that only the tests' own feed writes move them. */
    @BeforeClass
    public static void holdPrices() {
        System.setProperty("standin.tickMillis", "0");
    }

    @AfterClass
    public static void tickAgain() {
        System.clearProperty("standin.tickMillis");
    }

    /** Runs the app in frames (spinners report a selection when laid out) until the condition holds. */
    private static void until(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** The DERIVATIVES tab's page, once selected (the pager keeps its neighbour, the EQUITY page, with views of the same ids). */
    private DerivativeFragment derivatives;

    /** Taps the derivatives tab's view and returns the screen it opened, of the given class. */
    private <T extends Fragment> T open(int view, Class<T> screen) {
        derivatives.requireView().findViewById(view).performClick();
        AppHost.settle();
        assertTrue(String.valueOf(app.shown()), screen.isInstance(app.shown()));
        return screen.cast(app.shown());
    }

    /** Back from the screen on top to the derivatives tab. */
    private void back() {
        app.main().getSupportFragmentManager().popBackStackImmediate();
        AppHost.settle();
    }

    /** Selects the dashboard's DERIVATIVES tab and returns its page. */
    private DerivativeFragment openDerivativesTab() throws InterruptedException {
        DemoSession.await(() -> app.shown() instanceof MarketDashboardFragment && ((MarketDashboardFragment) app.shown()).getBinding() != null);
        FragmentMarketBinding dashboard = ((MarketDashboardFragment) app.shown()).getBinding();
        TabLayout tabs = dashboard.slidingTabMarket;
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("DERIVATIVES".contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
        return derivatives = DemoSession.awaitFragment(app.shown().getChildFragmentManager(), DerivativeFragment.class);
    }

    @Test
    public void theIndexFuturesGridShowsTheFutureWithItsIndexsSpotPrice() throws Exception {
        DerivativeIndexFragment grid = DemoSession.awaitFragment(openDerivativesTab().getChildFragmentManager(), DerivativeIndexFragment.class);
        // the nearest expiry's future of DEMO 50, titled by its symbol: its price, change, DEMO 50's spot price and the premium to it
        DemoSession.await(() -> AppHost.text(grid.requireView()).matches(
                "(?s).*NIFTY\n  \\d{2},\\d{3}\\.\\d\\d\n  [-\\d.]+\n  \\([-\\d.]+%\\)\n  \\d{2},\\d{3}\\.\\d\\d\n  [-\\d.]+ \\([-\\d.]+%\\)\n.*"));
    }

    @Test
    public void anIndexsMoveReachesItsFuturesRowOnceAfterTheFutureMoved() throws Exception {
        DerivativeIndexFragment grid = DemoSession.awaitFragment(openDerivativesTab().getChildFragmentManager(), DerivativeIndexFragment.class);
        until(() -> !grid.getDervIndicesList().isEmpty());
        DatabaseReference feed = FirebaseDatabase.getInstance().getReference();
        // DEMO 50's future moves twice, then DEMO 50 itself once
        for (double price : new double[]{21001.5, 21002.5}) {
            feed.child("CG-SCRIPS").child("FEED").child("2-35101").updateChildren(Map.<String, Object>of("LTP", price));
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        int[] shown = {0};
        grid.getIndicesAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                shown[0] += grid.getDervIndicesList().get(0).SPOT_LTP == 21777.5f ? 1 : 0;
            }
        });
        feed.child("CG-INDICES").child("FEED").child("26000").updateChildren(Map.<String, Object>of("LTP", 21777.5));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, shown[0]);
    }

    @Test
    public void anIndexsMoveReachesItsFuturesRowOnceAfterTheExpiryWasChangedAndBack() throws Exception {
        DerivativeIndexFragment grid = DemoSession.awaitFragment(openDerivativesTab().getChildFragmentManager(), DerivativeIndexFragment.class);
        until(() -> !grid.getDervIndicesList().isEmpty());
        // the next expiry's future of DEMO 50, then the nearest one's again
        grid.getBinding().spinnerDate.setSelection(1);
        until(() -> !grid.getDervIndicesList().isEmpty() && "2-35102".equals(grid.getDervIndicesList().get(0).KEY));
        grid.getBinding().spinnerDate.setSelection(0);
        until(() -> !grid.getDervIndicesList().isEmpty() && "2-35101".equals(grid.getDervIndicesList().get(0).KEY));
        int[] shown = {0};
        grid.getIndicesAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                shown[0]++;
            }
        });
        FirebaseDatabase.getInstance().getReference().child("CG-INDICES").child("FEED").child("26000")
                .updateChildren(Map.<String, Object>of("LTP", 21777.5));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, shown[0]);
    }

    @Test
    public void theIndexFuturesGridLeavesTheFeedWithItsView() throws Exception {
        DerivativeIndexFragment grid = DemoSession.awaitFragment(openDerivativesTab().getChildFragmentManager(), DerivativeIndexFragment.class);
        until(() -> !grid.getDervIndicesList().isEmpty());
        RecyclerView.Adapter<?> rows = grid.getIndicesAdapter();
        app.main().switchContent(new Fragment(), "Blank", true);
        AppHost.settle();
        assertNull(grid.getBinding());
        int[] shown = {0};
        rows.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                shown[0]++;
            }
        });
        FirebaseDatabase.getInstance().getReference().child("CG-INDICES").child("FEED").child("26000")
                .updateChildren(Map.<String, Object>of("LTP", 21777.5));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, shown[0]);
    }

    @Test
    public void aFailedExpiryRequestShowsNoDataInsteadOfTheProgressBar() throws Exception {
        int closedPort;
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        String setting = System.getProperty(LocalServers.PROPERTY);
        System.setProperty(LocalServers.PROPERTY, "http://127.0.0.1:" + closedPort);
        DerivativeIndexFragment grid = new DerivativeIndexFragment();
        try {
            app.main().getSupportFragmentManager().beginTransaction().add(android.R.id.content, grid).commitNow();
            until(() -> grid.getMarketViewModel().getDerivativeDateLD().getValue() != null);
        } finally {
            System.setProperty(LocalServers.PROPERTY, setting);
        }
        assertEquals(View.GONE, grid.getBinding().genericProgressBar.getVisibility());
        assertEquals(View.VISIBLE, grid.getBinding().tvError.getVisibility());
    }

    @Test
    public void theEmbeddedTrendingNowListsTheStockFutures() throws Exception {
        DerivativeTrendingFragment trending = DemoSession.awaitFragment(openDerivativesTab().getChildFragmentManager(), DerivativeTrendingFragment.class);
        until(() -> AppHost.text(trending.requireView()).contains(" FUT"));
    }

    @Test
    public void trendingNowFollowsEachFutureOnceWhenItsListComesAgain() throws Exception {
        DerivativeTrendingFragment trending = DemoSession.awaitFragment(openDerivativesTab().getChildFragmentManager(), DerivativeTrendingFragment.class);
        // stock futures, index futures, then stock futures again (ALPHAIND's December and January)
        until(() -> AppHost.text(trending.requireView()).contains("ALPHAIND"));
        trending.getBinding().spinnerOptionType.setSelection(1);
        until(() -> AppHost.text(trending.requireView()).contains("DEMO50"));
        trending.getBinding().spinnerOptionType.setSelection(0);
        until(() -> trending.getCurrentScripList().size() == 2 && AppHost.text(trending.requireView()).contains("ALPHAIND"));
        int[] shown = {0};
        trending.getBinding().rvMarketMovers.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int start, int count) {
                shown[0] += trending.getCurrentScripList().get(start).LTP == 1999.5f ? 1 : 0;
            }
        });
        DatabaseReference feed = FirebaseDatabase.getInstance().getReference().child("CG-SCRIPS").child("FEED");
        feed.child("2-35001").updateChildren(Map.<String, Object>of("LTP", 1999.5));
        feed.child("2-35004").updateChildren(Map.<String, Object>of("LTP", 1999.5));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(2, shown[0]);
    }

    @Test
    public void theDerivativesTabLeadsToTheOptionChainAndFiiDiiDetails() throws Exception {
        openDerivativesTab();
        DemoSession.awaitScreen("Total: ");
        // The FII/DII flows' pager wraps its pages inside the scrolling tab (it stayed 0 tall).
        View flows = derivatives.requireView().findViewById(R.id.fragment_fii_dii).findViewById(R.id.genericViewPager);
        DemoSession.await(() -> flows.getHeight() > 0);

        FragmentOptionChainBinding chain = open(R.id.btOptionChain, OptionChainFragment.class).getOptionChainBinding();
        until(() -> "DEMO50".equals(chain.autocomplete.getText().toString()) && chain.rvOptionChain.getAdapter().getItemCount() > 0);
        chain.spOptionType.setSelection(1);
        until(() -> "ALPHAIND".equals(chain.autocomplete.getText().toString())
                && chain.rvOptionChain.getAdapter().getItemCount() > 0);
        assertEquals("31 Dec 2026", String.valueOf(chain.spDate.getSelectedItem()));
        assertEquals(app.main().getString(R.string.str_option_chain), MainActivity.mainTitleTextView.getText().toString());
        back();

        // the index options' ratios first: their answer, if still on its way, would replace the stocks'
        PutCallRatioFragment ratios = open(R.id.iv_pull_call_ratio, PutCallRatioFragment.class);
        DemoSession.await(() -> AppHost.text(ratios.requireView()).contains("DEMO50"));
        ratios.getBinding().spinnerOptionType.setSelection(1);
        DemoSession.await(() -> AppHost.text(ratios.requireView()).contains("ALPHAIND"));
        back();

        // Trending now's full list (top gainers of stock futures) and the futures' premium to cash.
        open(R.id.iv_market_mover, DerivativeTrendingFragment.class);
        DemoSession.await(() -> AppHost.text(app.shown().requireView()).contains("ALPHAIND 31DEC2026 FUT"));
        back();
        open(R.id.iv_prem_disc, PremiumDiscountFragment.class);
        DemoSession.await(() -> AppHost.text(app.shown().requireView()).matches("(?s).*ALPHAIND 31DEC2026 FUT\\s+Premium: \\d.*"));
        back();

        open(R.id.iv_fii_dii, FiiDiiDetailsFragment.class);
        // on its Derivatives tab, whose page shows the derivative flows (it showed the Cash page)
        DemoSession.await(() -> AppHost.text(app.shown().requireView()).contains("-1,250.40"));
    }

    @Test
    public void aTapOnTheOptionChainJustAfterAPriceTickKeepsTheScreen() throws Exception {
        openDerivativesTab();
        DemoSession.awaitScreen("Total: ");
        FragmentOptionChainBinding chain = open(R.id.btOptionChain, OptionChainFragment.class).getOptionChainBinding();
        until(() -> chain.rvOptionChain.findViewHolderForAdapterPosition(0) != null);
        View row = chain.rvOptionChain.findViewHolderForAdapterPosition(0).itemView;
        // a tick redraws every row; the taps land before the next layout binds them again
        OptionChainAdapter rows = (OptionChainAdapter) chain.rvOptionChain.getAdapter();
        rows.updateBackground(rows.getCurrentLtp());
        row.findViewById(R.id.callLayout).performClick();
        row.findViewById(R.id.putLayout).performClick();
        AppHost.settle();
        assertTrue(String.valueOf(app.shown()), app.shown() instanceof OptionChainFragment);
    }
}
