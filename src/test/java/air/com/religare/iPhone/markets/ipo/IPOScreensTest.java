package air.com.religare.iPhone.markets.ipo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import air.com.religare.iPhone.MFWebFragment;
import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.host.AppHost;
import air.com.religare.iPhone.host.AppHostRunner;
import air.com.religare.iPhone.host.DemoSession;
import air.com.religare.iPhone.utils.CgConstants;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import standin.servers.StandIns;

/**
 * IPO from the drawer of the logged-in app: the IPO page's current and listed IPO links open the
 * IPO site's pages (where an IPO is applied for) on their menus, signed in, titled IPO.
 */
@RunWith(AppHostRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class IPOScreensTest {

    private StandIns standIns;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        standIns = StandIns.start();
        main = DemoSession.logInAndOpenMain(standIns);
    }

    @After
    public void stop() {
        standIns.stop();
    }

    private Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.framelayout_main_content);
    }

    @Test
    public void currentAndListedIposOpenOnTheirMenus() throws Exception {
        main.findViewById(R.id.rl_ipo).performClick();
        AppHost.settle();
        assertTrue(String.valueOf(shown()), shown() instanceof NewIPOFragment);

        shown().requireView().findViewById(R.id.tvCurrentIpo).performClick();
        AppHost.settle();
        assertTrue(String.valueOf(shown()), shown() instanceof MFWebFragment);
        assertEquals(CgConstants.MF_MENU_ID.CURRENT_IPO.code, CgConstants.MENU_ID);
        assertEquals(main.getString(R.string.nav_IPO), MainActivity.mainTitleTextView.getText().toString());

        main.getSupportFragmentManager().popBackStackImmediate();
        AppHost.settle();
        assertTrue(String.valueOf(shown()), shown() instanceof NewIPOFragment);
        shown().requireView().findViewById(R.id.tvListedIpo).performClick();
        AppHost.settle();
        assertTrue(String.valueOf(shown()), shown() instanceof MFWebFragment);
        assertEquals(CgConstants.MF_MENU_ID.LISTED_IPO.code, CgConstants.MENU_ID);
    }
}
