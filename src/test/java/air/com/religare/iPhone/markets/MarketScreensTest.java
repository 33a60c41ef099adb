package air.com.religare.iPhone.markets;

import static air.com.religare.iPhone.cloudganga.login.LoginJourneyTest.await;
import static air.com.religare.iPhone.cloudganga.login.LoginJourneyTest.logInWithPasswordAndOtp;
import static air.com.religare.iPhone.cloudganga.login.LoginJourneyTest.online;
import static air.com.religare.iPhone.cloudganga.login.LoginJourneyTest.openLoginScreen;
import static org.junit.Assert.assertTrue;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgPreLoginMarketActivity;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgPreLoginMarketFragment;
import air.com.religare.iPhone.host.AppHost;
import air.com.religare.iPhone.host.AppHostRunner;
import air.com.religare.iPhone.utils.CgConstants;
import air.com.religare.iPhone.utils.vapt.DevicePolicyEnforcer;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import standin.servers.StandIns;

/**
 * The market screens as a user reaches them from the app's start, on the stand-in servers and the
 * Firebase stand-in's market data: the pre-login market from the pre-login drawer, and the market
 * dashboard that the main screen opens on after login.
 */
@RunWith(AppHostRunner.class)
public class MarketScreensTest {

    private StandIns standIns;
    private AppHost host;

    @Before
    public void start() throws Exception {
        standIns = StandIns.start();
        host = new AppHost();
        online();
    }

    @After
    public void stop() {
        CgConstants.isUserLoggedIn = false;
        DevicePolicyEnforcer.INSTANCE.setSecurityDialogVisible(false);
        standIns.stop();
    }

    private static android.app.Application app() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp-xhdpi")
    public void beforeLoginTheDrawersMarketsShowsTheIndicesOfTheMarketData() throws Exception {
        CgPreLoginMarketActivity preLogin = openLoginScreen(host);

        preLogin.findViewById(R.id.txt_nav_market).performClick();
        await(() -> AppHost.screenText().contains("DEMO 30"));

        assertTrue(preLogin.getSupportFragmentManager().findFragmentById(R.id.framelayout_main_content) instanceof CgPreLoginMarketFragment);
        String screen = AppHost.screenText();
        // DEMO 30 at its level, which the market moves from the seed's 71,210.75
        assertTrue(screen, screen.matches("(?s).*  DEMO 30\\n  \\d{2},\\d{3}\\.\\d\\d\\n.*") && screen.contains("Markets") && !screen.contains("Main title") && !screen.contains("Add more"));

        // tapping an index lists its top scrips below the strip: DEMO 50's, then DEMO 30's
        RecyclerView indices = preLogin.findViewById(R.id.rv_top_indices);
        RecyclerView list = preLogin.findViewById(R.id.rv_indices_details_list);
        await(() -> indices.getAdapter().getItemCount() == 3);
        for (int index : new int[]{1, 0}) {
            String wanted = index == 1 ? "GAMMAFIN" : "BSE";
            // scrolled to and tapped again while its list is not shown: the screen scrolls the strip back to the
            // last tapped index a second after it starts, and rebinds the strip's rows on every move of the indices
            await(() -> {
                RecyclerView.ViewHolder row = indices.findViewHolderForAdapterPosition(index);
                if (row == null) {
                    indices.scrollToPosition(index);
                } else if (!AppHost.text(list).contains(wanted)) {
                    row.itemView.performClick();
                }
                return AppHost.text(list).contains(wanted);
            });
        }
        String scrips = AppHost.text(list);
        assertTrue(scrips, scrips.contains("ALPHAIND") && !scrips.contains("GAMMAFIN") && !scrips.contains("NSE"));
    }

    @Test
    public void afterLoginTheMainScreenOpensOnTheMarketDashboardsOverview() throws Exception {
        Activity main = logInWithPasswordAndOtp(host, standIns, openLoginScreen(host), "DEMO01", "Demo@1234");
        assertTrue(main instanceof MainActivity);

        await(() -> AppHost.screenText().contains("Sensex"));

        Fragment content = ((MainActivity) main).getSupportFragmentManager().findFragmentById(R.id.framelayout_main_content);
        assertTrue(String.valueOf(content), content instanceof MarketDashboardFragment);
        String screen = AppHost.screenText();
        assertTrue(screen, screen.contains("Nifty") && screen.contains("BankNifty") && screen.contains("OVERVIEW") && screen.contains("Gainers / Losers") && !screen.contains(app().getString(R.string.str_no_internet)));
    }
}
