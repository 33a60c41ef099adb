package air.com.religare.iPhone.cloudganga.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.host.AppHost;
import air.com.religare.iPhone.host.AppHostRunner;
import air.com.religare.iPhone.utils.CgConstants;
import air.com.religare.iPhone.utils.vapt.DevicePolicyEnforcer;
import air.com.religare.iPhone.utils.vapt.SecurityAlertBottomSheet;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.scottyab.rootbeer.RootBeer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

/**
 * The start: the launcher's splash runs the device policy checks, then hands the launch on to the
 * pre-login screen, or to the running session's MainActivity, with the launch's extras.
 */
@RunWith(AppHostRunner.class)
public class FbSplashScreenTest {

    private static final String PRE_LOGIN = "air.com.religare.iPhone.cloudganga.market.prelogin.CgPreLoginMarketActivity";
    private static final String MAIN = "air.com.religare.iPhone.MainActivity";

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void endSession() {
        CgConstants.isUserLoggedIn = false;
        DevicePolicyEnforcer.INSTANCE.setSecurityDialogVisible(false);
    }

    /**
     * Started as the launcher starts it, the splash either stops at the root sheet (this machine's
     * su binary is what RootBeer looks for), or, on a device that passes, opens the pre-login
     * screen and closes.
     */
    @Test
    public void launcherStartsTheSplashWhichChecksTheDeviceThenOpensThePreLoginScreen() {
        boolean rooted = new RootBeer(app).isRooted();

        Activity splash = new AppHost().startLauncher();

        assertTrue(splash instanceof FbSplashScreen);
        Intent next = shadowOf(app).getNextStartedActivity();
        if (rooted) {
            assertNull(next);
            assertBlockingSheet((FbSplashScreen) splash, R.string.str_root_error);
        } else {
            assertEquals(PRE_LOGIN, next.getComponent().getClassName());
            assertTrue(splash.isFinishing());
        }
    }

    /**
     * An emulator is blocked like a rooted device: the sheet offers only to close the app, and
     * closing it starts nothing.
     */
    @Test
    public void anEmulatorGetsTheBlockingSheetAndCloseAppEndsTheStart() {
        ShadowBuild.setFingerprint("generic/sdk_gphone64_x86_64/emu64x:14/UE1A.230829.036/1:user/release-keys");
        boolean rooted = new RootBeer(app).isRooted();

        FbSplashScreen splash = Robolectric.buildActivity(FbSplashScreen.class).setup().get();

        assertNull(shadowOf(app).getNextStartedActivity());
        SecurityAlertBottomSheet sheet = assertBlockingSheet(splash, rooted ? R.string.str_root_error : R.string.str_emulator_error);
        sheet.requireView().findViewById(R.id.btnCloseApp).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(splash.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(!DevicePolicyEnforcer.INSTANCE.isSecurityDialogVisible());
    }

    /**
     * Without a running session, a notification tap goes to the pre-login screen, which leads to
     * the login and then to the notification's screen: the extras go along.
     */
    @Test
    public void aNotificationTapWithoutASessionGoesToThePreLoginScreenWithItsExtras() {
        Intent next = startGoingOn(notificationTap());

        assertEquals(PRE_LOGIN, next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("IS_NOTIFICATION_CLICKED", false));
        assertEquals("alert", next.getStringExtra("click_action"));
    }

    /**
     * With a session running in this process, the tap brings its MainActivity forward (it gets
     * the extras as a new intent) instead of a new login.
     */
    @Test
    public void aNotificationTapDuringASessionBringsMainActivityForward() {
        CgConstants.isUserLoggedIn = true;

        Intent next = startGoingOn(notificationTap());

        assertEquals(MAIN, next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP,
                next.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        assertEquals("alert", next.getStringExtra("click_action"));
    }

    private Intent notificationTap() {
        Intent tap = new Intent(app, FbSplashScreen.class);
        tap.putExtra("IS_NOTIFICATION_CLICKED", true);
        tap.putExtra("click_action", "alert");
        return tap;
    }

    /**
     * The activity the splash opens once the checks let the start go on: at once on a device that
     * passes them, else after the user's "go on" answer to the sheet.
     */
    private Intent startGoingOn(Intent launch) {
        FbSplashScreen splash = Robolectric.buildActivity(FbSplashScreen.class, launch).setup().get();
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next == null) {
            splash.onPolicyEnforced(false);
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(next);
        assertTrue(splash.isFinishing());
        return next;
    }

    private static SecurityAlertBottomSheet assertBlockingSheet(FragmentActivity activity, int message) {
        shadowOf(Looper.getMainLooper()).idle();
        SecurityAlertBottomSheet sheet = (SecurityAlertBottomSheet) activity.getSupportFragmentManager().findFragmentByTag("SecurityAlertBottomSheet");
        assertNotNull(sheet);
        View view = sheet.requireView();
        assertEquals(activity.getString(message), ((TextView) view.findViewById(R.id.tvMessage)).getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.btnCancel).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.btnCloseApp).getVisibility());
        return sheet;
    }
}
