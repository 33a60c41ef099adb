/*
 * Walks the IPO flow of the logged-in app through DemoMainScreen: a click on the drawer's IPO row
 * must show NewIPOFragment, and each of its two links must replace it with MFWebFragment. After
 * each click, AppHost.settle() runs before app.shown() is checked, and each check passes the shown
 * fragment as its failure message. The menu is read from the static CgConstants.MENU_ID, which
 * must hold the matching MF_MENU_ID code, and the title is read from MainActivity's static title
 * view.
 */
package air.com.religare.iPhone.markets.ipo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import air.com.religare.iPhone.MFWebFragment;
import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.host.AppHost;
import air.com.religare.iPhone.host.AppHostRunner;
import air.com.religare.iPhone.host.DemoMainScreen;
import air.com.religare.iPhone.utils.CgConstants;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * IPO from the drawer of the logged-in app: the IPO page's current and listed IPO links open the
 * IPO site's pages (where an IPO is applied for) on their menus, signed in, titled IPO.
 */
@RunWith(AppHostRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class IPOScreensTest {

    @Rule
    public final DemoMainScreen app = new DemoMainScreen();

    @Test
    public void currentAndListedIposOpenOnTheirMenus() throws Exception {
        app.main().findViewById(R.id.rl_ipo).performClick();
        AppHost.settle();
        assertTrue(String.valueOf(app.shown()), app.shown() instanceof NewIPOFragment);

        app.shown().requireView().findViewById(R.id.tvCurrentIpo).performClick();
        AppHost.settle();
        assertTrue(String.valueOf(app.shown()), app.shown() instanceof MFWebFragment);
        assertEquals(CgConstants.MF_MENU_ID.CURRENT_IPO.code, CgConstants.MENU_ID);
        assertEquals(app.main().getString(R.string.nav_IPO), MainActivity.mainTitleTextView.getText().toString());

        // Popping the back stack returns to NewIPOFragment, so the second link is clicked from the
        // same page as the first.
        app.main().getSupportFragmentManager().popBackStackImmediate();
        AppHost.settle();
        assertTrue(String.valueOf(app.shown()), app.shown() instanceof NewIPOFragment);
        app.shown().requireView().findViewById(R.id.tvListedIpo).performClick();
        AppHost.settle();
        assertTrue(String.valueOf(app.shown()), app.shown() instanceof MFWebFragment);
        assertEquals(CgConstants.MF_MENU_ID.LISTED_IPO.code, CgConstants.MENU_ID);
    }
}
