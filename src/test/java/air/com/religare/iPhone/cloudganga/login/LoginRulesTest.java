/*
 * Drives the login screens of the running app from its first start against local servers that each
 * test starts and ends, checking that bad input and server refusals show their message and stop
 * the flow. Each test reaches its screen through helpers from LoginJourneyTest, acts on views by
 * id, then waits for or asserts on the shown text and on the servers' store, for example that no
 * OTP was recorded for DEMO01. The M-PIN tests first finish a full password-and-OTP login, then
 * start the app again so that it opens on the M-PIN screen.
 */
package air.com.religare.iPhone.cloudganga.login;

import static air.com.religare.iPhone.cloudganga.login.LoginJourneyTest.await;
import static air.com.religare.iPhone.cloudganga.login.LoginJourneyTest.awaitFragment;
import static air.com.religare.iPhone.cloudganga.login.LoginJourneyTest.end;
import static air.com.religare.iPhone.cloudganga.login.LoginJourneyTest.fragment;
import static air.com.religare.iPhone.cloudganga.login.LoginJourneyTest.logInWithPasswordAndOtp;
import static air.com.religare.iPhone.cloudganga.login.LoginJourneyTest.online;
import static air.com.religare.iPhone.cloudganga.login.LoginJourneyTest.openLoginScreen;
import static air.com.religare.iPhone.cloudganga.login.LoginJourneyTest.settle;
import static air.com.religare.iPhone.cloudganga.login.LoginJourneyTest.startTheApp;
import static air.com.religare.iPhone.cloudganga.login.LoginJourneyTest.submitPassword;
import static air.com.religare.iPhone.cloudganga.login.LoginJourneyTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgPreLoginMarketActivity;
import air.com.religare.iPhone.host.AppHost;
import air.com.religare.iPhone.host.AppHostRunner;
import air.com.religare.iPhone.utils.CgConstants;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.servers.StandIns;

/**
 * The login's rules, on its own screens from the app's start against the stand-in servers: the
 * messages for an empty field, a short or wrong password and a new password equal to the user id
 * (the reset dialog asking for the new password only); a wrong M-PIN refused; biometric login
 * declined by the phone.
 */
@RunWith(AppHostRunner.class)
public class LoginRulesTest {

    /**
     * Resolves the app's own string resources, so expected messages are compared with exactly what
     * the resources hold.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Replaced before every test; its store is read to see whether the flow reached the OTP step.
     */
    private StandIns standIns;
    /**
     * Replaced in mpinScreenAfterAnEarlierLogin to give the app a second start.
     */
    private AppHost host;

    @Before
    public void start() throws Exception {
        // Order matters: the servers are up before the host is built and the device is put online.
        standIns = StandIns.start();
        host = new AppHost();
        online();
    }

    @After
    public void stop() {
        // JUnit runs this after every test, failed ones included, so one test's servers never
        // remain for the next.
        end(standIns);
    }

    @Test
    public void anEmptyUserIdOrAnEmptyOrShortPasswordGetsItsMessageAndNothingIsSent() throws Exception {
        CgPreLoginMarketActivity preLogin = openLoginScreen(host);
        View login = fragment(preLogin, "CgLoginFragment").requireView();

        // String.valueOf turns a missing error into "null", so a missing message fails the
        // comparison instead of throwing.
        submitPassword(preLogin, "", "Demo@1234");
        assertEquals(app.getString(R.string.please_enter_user_id), String.valueOf(((TextInputLayout) login.findViewById(R.id.txt_ip_name)).getError()));
        // the message shows on the field that the user id is typed in
        assertEquals(login.findViewById(R.id.etxt_user_id), ((TextInputLayout) login.findViewById(R.id.txt_ip_name)).getEditText());

        // Every submit reuses the same fragment view, so each error is read from the layout that
        // the previous click left.
        submitPassword(preLogin, "DEMO01", "");
        assertEquals(app.getString(R.string.please_enter_password), String.valueOf(((TextInputLayout) login.findViewById(R.id.txt_ip_password)).getError()));
        // a password shorter than the 6 characters that every password has
        submitPassword(preLogin, "DEMO01", "Demo1");
        // Five characters is one under the minimum; this message is checked as literal text, not
        // as a resource.
        assertEquals("Please enter a password of 6 to 12 characters", String.valueOf(((TextInputLayout) login.findViewById(R.id.txt_ip_password)).getError()));

        // The pause gives any request time to go out; a null lastOtp then shows that none of the
        // three submits produced an OTP.
        settle(500);
        assertNull(standIns.store().lastOtp("DEMO01"));
    }

    @Test
    public void aWrongPasswordGetsTheServersMessageAndNoOtp() throws Exception {
        CgPreLoginMarketActivity preLogin = openLoginScreen(host);
        View login = fragment(preLogin, "CgLoginFragment").requireView();

        submitPassword(preLogin, "DEMO01", "Wrong@1234");
        // The refusal comes back asynchronously, so the test polls until the error view turns
        // visible.
        await(() -> login.findViewById(R.id.tv_error_message).getVisibility() == View.VISIBLE);

        assertEquals("Invalid user id or password.", text(login, R.id.tv_error_message));
        // No LoginValidateFragment under that tag means the flow did not move on to the OTP step.
        assertNull(preLogin.getSupportFragmentManager().findFragmentByTag("LoginValidateFragment"));
        assertNull(standIns.store().lastOtp("DEMO01"));
    }

    @Test
    public void aNewPasswordEqualToTheUserIdIsRefusedInTheReset() throws Exception {
        CgPreLoginMarketActivity preLogin = openLoginScreen(host);
        View login = fragment(preLogin, "CgLoginFragment").requireView();
        ((EditText) login.findViewById(R.id.etxt_user_id)).setText("DEMO01");
        // The user id is typed first, so the reset is for DEMO01.
        login.findViewById(R.id.btn_forgot_password).performClick();
        Fragment reset = awaitFragment(preLogin, "ResetCredentialsFragment");
        reset.requireView().findViewById(R.id.btn_resetpass).performClick();
        Fragment otp = awaitFragment(preLogin, "VerifyRestOTPFragment");
        // The OTP exists only once the server has recorded it; it is then typed into the pin field
        // with no separate submit.
        await(() -> standIns.store().lastOtp("DEMO01") != null);
        ((EditText) otp.requireView().findViewById(R.id.etPin)).setText(standIns.store().lastOtp("DEMO01"));
        // Both conditions are needed, so that a latest dialog other than the one holding the
        // new-password field is not taken.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().findViewById(R.id.ed_tx_new_pswd) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // the reset asks for the new password only, under its title and rules
        assertFalse(dialog.findViewById(R.id.ed_tx_old_pswd).isShown());
        // Only the start and end of the dialog's rendered text are checked, leaving the lines
        // between them free.
        String shown = AppHost.text(dialog.getWindow().getDecorView());
        assertTrue(shown, shown.startsWith("  Change password\n") && shown.endsWith("  The password has 6 to 12 characters, letters and numbers, and differs from the user ID.\n  Save\n"));

        ((EditText) dialog.findViewById(R.id.ed_tx_new_pswd)).setText("DEMO01");
        ((EditText) dialog.findViewById(R.id.ed_tx_confirm_pswd)).setText("DEMO01");
        // The new password and its confirmation both equal the user id.
        dialog.findViewById(R.id.btn_save).performClick();

        // The refusal shows inside the dialog, and the dialog stays open so another password can
        // be tried.
        assertEquals(app.getString(R.string.user_id_same_as_password), text(dialog.getWindow().getDecorView(), R.id.tv_error_msg));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void aWrongMpinIsRefusedWithTheServersMessage() throws Exception {
        CgPreLoginMarketActivity mpinScreen = mpinScreenAfterAnEarlierLogin();
        View mpin = fragment(mpinScreen, "MPinFragment").requireView();

        ((EditText) mpin.findViewById(R.id.etPin)).setText("9753");
        await(() -> text(mpin, R.id.tv_error_mpin_msg).length() > 0);

        // The server's message counts the attempts left; no activity is started and the pin field
        // is emptied for the next try.
        assertEquals("Invalid MPIN. 2 attempt(s) left.", text(mpin, R.id.tv_error_mpin_msg));
        assertNull(shadowOf(app).peekNextStartedActivity());
        assertEquals("", text(mpin, R.id.etPin));
    }

    @Test
    public void biometricLoginIsDeclinedByThePhoneAndTheMpinIsAskedFor() throws Exception {
        CgPreLoginMarketActivity mpinScreen = mpinScreenAfterAnEarlierLogin();
        View mpin = fragment(mpinScreen, "MPinFragment").requireView();

        // The fingerprint option is tapped; after the pause it is hidden and the pin field is
        // shown instead, with no activity started.
        mpin.findViewById(R.id.tvFingerprint).performClick();
        settle(500);

        assertEquals(View.GONE, mpin.findViewById(R.id.tvFingerprint).getVisibility());
        assertEquals(View.VISIBLE, mpin.findViewById(R.id.etPin).getVisibility());
        assertNull(shadowOf(app).peekNextStartedActivity());
    }

    /** DEMO01 logged in on this phone before (the app keeps that its M-PIN is set); the app starts again. */
    private CgPreLoginMarketActivity mpinScreenAfterAnEarlierLogin() throws InterruptedException {
        // A full login must reach MainActivity so that the app keeps that DEMO01 has an M-PIN.
        Activity main = logInWithPasswordAndOtp(host, standIns, openLoginScreen(host), "DEMO01", "Demo@1234");
        assertTrue(main instanceof MainActivity);
        // Closes every activity of the task before the app is started again.
        main.finishAffinity();
        host.follow();
        // The static flag would otherwise carry the earlier login into the new start.
        CgConstants.isUserLoggedIn = false;
        // A new AppHost gives a fresh start; awaitFragment blocks until the M-PIN screen shows.
        host = new AppHost();
        CgPreLoginMarketActivity preLogin = startTheApp(host);
        awaitFragment(preLogin, "MPinFragment");
        return preLogin;
    }
}
