package air.com.religare.iPhone.markets.derivatives;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.databinding.FragmentMarketBinding;
import air.com.religare.iPhone.databinding.FragmentOptionChainBinding;
import air.com.religare.iPhone.host.AppHost;
import air.com.religare.iPhone.host.AppHostRunner;
import air.com.religare.iPhone.host.DemoSession;
import air.com.religare.iPhone.markets.MarketDashboardFragment;
import air.com.religare.iPhone.markets.derivatives.fiidii.FiiDiiDetailsFragment;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import standin.servers.StandIns;

/**
 * The market dashboard's DERIVATIVES tab after login: its FII/DII derivative flows, the full
 * option chain from its button with the stock filter and its expiry, the full put/call ratio of
 * stock options, and the FII/DII details from the FII/DII icon.
 */
@RunWith(AppHostRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class DerivativeScreensTest {

    private StandIns standIns;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        // spinners report a selection when laid out, as on a device (not at once, with an empty list)
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        standIns = StandIns.start();
        main = DemoSession.logInAndOpenMain(standIns);
    }

    @After
    public void stop() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
        standIns.stop();
    }

    private Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.framelayout_main_content);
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

    @Test
    public void theDerivativesTabLeadsToTheOptionChainAndFiiDiiDetails() throws Exception {
        DemoSession.await(() -> shown() instanceof MarketDashboardFragment && ((MarketDashboardFragment) shown()).getBinding() != null);
        FragmentMarketBinding dashboard = ((MarketDashboardFragment) shown()).getBinding();
        TabLayout tabs = dashboard.slidingTabMarket;
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("DERIVATIVES".contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
        DemoSession.awaitScreen("Total: ");

        main.findViewById(R.id.btOptionChain).performClick();
        AppHost.settle();
        assertTrue(String.valueOf(shown()), shown() instanceof OptionChainFragment);
        FragmentOptionChainBinding chain = ((OptionChainFragment) shown()).getOptionChainBinding();
        chain.spOptionType.setSelection(1);
        until(() -> "ALPHAIND".equals(chain.autocomplete.getText().toString())
                && chain.rvOptionChain.getAdapter().getItemCount() > 0);
        assertEquals("31 Dec 2026", String.valueOf(chain.spDate.getSelectedItem()));
        assertEquals(main.getString(R.string.str_option_chain), MainActivity.mainTitleTextView.getText().toString());
        main.getSupportFragmentManager().popBackStackImmediate();
        AppHost.settle();

        main.findViewById(R.id.iv_pull_call_ratio).performClick();
        AppHost.settle();
        assertTrue(String.valueOf(shown()), shown() instanceof PutCallRatioFragment);
        ((PutCallRatioFragment) shown()).getBinding().spinnerOptionType.setSelection(1);
        DemoSession.awaitScreen("ALPHAIND");
        main.getSupportFragmentManager().popBackStackImmediate();
        AppHost.settle();

        main.findViewById(R.id.iv_fii_dii).performClick();
        AppHost.settle();
        assertTrue(String.valueOf(shown()), shown() instanceof FiiDiiDetailsFragment);
    }
}
