package air.com.religare.iPhone.cloudganga.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgPreLoginMarketActivity;
import air.com.religare.iPhone.cloudganga.onboarding.FbSplashScreen;
import air.com.religare.iPhone.host.AppHost;
import air.com.religare.iPhone.host.AppHostRunner;
import air.com.religare.iPhone.utils.CgConstants;
import air.com.religare.iPhone.utils.vapt.DevicePolicyEnforcer;

import android.app.Activity;
import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import standin.servers.StandIns;

/**
 * Logging in as a user does from the app's start, against the stand-in servers: the splash, the
 * walk-through's login button, the login screen's user id and password, the OTP sheet with the OTP
 * the stand-in sent, then the main screen; an M-PIN set after the first login, and the next start's
 * login with it.
 */
@RunWith(AppHostRunner.class)
public class LoginJourneyTest {

    private final Application app = RuntimeEnvironment.getApplication();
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
        end(standIns);
    }

    @Test
    public void aKnownUserLogsInWithPasswordAndOtpAndReachesTheMainScreen() throws Exception {
        CgPreLoginMarketActivity preLogin = openLoginScreen(host);

        Activity front = logInWithPasswordAndOtp(host, standIns, preLogin, "DEMO01", "Demo@1234");

        assertTrue(String.valueOf(front), front instanceof MainActivity);
        assertTrue(preLogin.isFinishing());
    }

    @Test
    public void aUserSetsAnMpinAfterTheFirstLoginAndLogsInWithItAtTheNextStart() throws Exception {
        CgPreLoginMarketActivity preLogin = openLoginScreen(host);
        submitPassword(preLogin, "DEMO02", "Trade#5678");
        enterOtp(standIns, preLogin, "DEMO02");
        Fragment setMpin = awaitFragment(preLogin, "SetMPinFragment");
        ((EditText) setMpin.requireView().findViewById(R.id.etSetPin)).setText("1357");
        ((EditText) setMpin.requireView().findViewById(R.id.etConfirmPin)).setText("1357");
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertTrue(host.follow() instanceof MainActivity);

        CgPreLoginMarketActivity next = startAgain();
        Fragment mpin = awaitFragment(next, "MPinFragment");
        ((EditText) mpin.requireView().findViewById(R.id.etPin)).setText("1357");
        await(() -> shadowOf(app).peekNextStartedActivity() != null);

        assertTrue(host.follow() instanceof MainActivity);
        // the rules reader had no risk disclosure for the user: taken as accepted (a failed call keeps no time)
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getLong("IsRiskDisclosed", 0) > 0);
    }

    // ------------------------------------------------------------------------------------------
    // The steps a user takes, shared with LoginRulesTest
    // ------------------------------------------------------------------------------------------

    /** The splash goes on to the pre-login screen, whose walk-through's login button opens the login. */
    public static CgPreLoginMarketActivity openLoginScreen(AppHost host) {
        CgPreLoginMarketActivity preLogin = startTheApp(host);
        fragment(preLogin, "WalkThroughFragment").requireView().findViewById(R.id.btn_login).performClick();
        idle();
        return preLogin;
    }

    /** Starts the app from the launcher; the splash's device checks let it go on. */
    public static CgPreLoginMarketActivity startTheApp(AppHost host) {
        Activity splash = host.startLauncher();
        if (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null) {
            ((FbSplashScreen) splash).onPolicyEnforced(false);
        }
        return (CgPreLoginMarketActivity) host.follow();
    }

    /** The app closed and started again later (a new process: no session in memory). */
    CgPreLoginMarketActivity startAgain() {
        Activity front = host.front();
        if (front != null) {
            front.finishAffinity();
        }
        host.follow();
        CgConstants.isUserLoggedIn = false;
        host = new AppHost();
        return startTheApp(host);
    }

    public static void submitPassword(CgPreLoginMarketActivity preLogin, String userId, String password) {
        View login = fragment(preLogin, "CgLoginFragment").requireView();
        ((EditText) login.findViewById(R.id.etxt_user_id)).setText(userId);
        ((EditText) login.findViewById(R.id.etxt_password)).setText(password);
        ((CheckBox) login.findViewById(R.id.chk_terms_condition)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
    }

    /** Types the OTP that the stand-in sent into the sheet that the login opens. */
    public static void enterOtp(StandIns standIns, CgPreLoginMarketActivity preLogin, String userId) throws InterruptedException {
        Fragment sheet = awaitFragment(preLogin, "LoginValidateFragment");
        await(() -> standIns.store().lastOtp(userId) != null);
        ((EditText) sheet.requireView().findViewById(R.id.etPin)).setText(standIns.store().lastOtp(userId));
    }

    public static Activity logInWithPasswordAndOtp(AppHost host, StandIns standIns, CgPreLoginMarketActivity preLogin, String userId, String password) throws InterruptedException {
        submitPassword(preLogin, userId, password);
        enterOtp(standIns, preLogin, userId);
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return host.follow();
    }

    public static Fragment fragment(CgPreLoginMarketActivity activity, String tag) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag + " not shown", fragment);
        return fragment;
    }

    /** The fragment with this tag once its view is up, on the screen or in a sheet over a screen's fragment. */
    public static Fragment awaitFragment(CgPreLoginMarketActivity activity, String tag) throws InterruptedException {
        Fragment[] found = new Fragment[1];
        await(() -> {
            Fragment own = activity.getSupportFragmentManager().findFragmentByTag(tag);
            if (own != null && own.getView() != null) {
                found[0] = own;
                return true;
            }
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                Fragment child = f.isAdded() ? f.getChildFragmentManager().findFragmentByTag(tag) : null;
                if (child != null && child.getView() != null) {
                    found[0] = child;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Each login test's end: no session left in memory, no security dialog kept up, the stand-ins stopped. */
    public static void end(StandIns standIns) {
        CgConstants.isUserLoggedIn = false;
        DevicePolicyEnforcer.INSTANCE.setSecurityDialogVisible(false);
        standIns.stop();
    }

    /** The phone is on a network with internet access, as the login's check asks. */
    public static void online() {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper run (the app's clocks go on) until the condition holds, at most a minute. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** Lets the app run for a while (answers come back, clocks go on). */
    public static void settle(int millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
