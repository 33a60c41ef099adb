/*
 * Covers three ways of getting back in under Robolectric: a password reset with a resent OTP, a
 * forgotten user id found by PAN and birth date, and a session the server closed. The tests reuse
 * LoginJourneyTest's helpers, and each starts at the login screen opened from the walk-through.
 * OTPs are read from the StandIns store instead of being typed by hand. The 30 s resend count is
 * driven by advancing the main looper's clock, while dialogs and toasts are read through
 * ShadowDialog and ShadowToast. end() resets the static session flag and the security dialog flag
 * and stops the servers after each test.
 */
package air.com.religare.iPhone.cloudganga.login;

import static air.com.religare.iPhone.cloudganga.login.LoginJourneyTest.await;
import static air.com.religare.iPhone.cloudganga.login.LoginJourneyTest.awaitFragment;
import static air.com.religare.iPhone.cloudganga.login.LoginJourneyTest.end;
import static air.com.religare.iPhone.cloudganga.login.LoginJourneyTest.fragment;
import static air.com.religare.iPhone.cloudganga.login.LoginJourneyTest.idle;
import static air.com.religare.iPhone.cloudganga.login.LoginJourneyTest.logInWithPasswordAndOtp;
import static air.com.religare.iPhone.cloudganga.login.LoginJourneyTest.online;
import static air.com.religare.iPhone.cloudganga.login.LoginJourneyTest.openLoginScreen;
import static air.com.religare.iPhone.cloudganga.login.LoginJourneyTest.settle;
import static air.com.religare.iPhone.cloudganga.login.LoginJourneyTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgPreLoginMarketActivity;
import air.com.religare.iPhone.host.AppHost;
import air.com.religare.iPhone.host.AppHostRunner;
import air.com.religare.iPhone.utils.CgConstants;
import air.com.religare.iPhone.utils.CgUtils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;


import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.servers.StandIns;

/**
 * Getting back in, from the app's start against the stand-in servers: a password reset with an
 * OTP (resent once), the forgotten user id found by PAN and birth date, and a session that the
 * server ended taking the user back to the login.
 */
@RunWith(AppHostRunner.class)
public class LoginRecoveryTest {

    /**
     * This application's shadow reports the activity the app starts when the session ends.
     */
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
        // Runs after every test, even a failed one, so the next test starts with no session in
        // memory.
        end(standIns);
    }

    @Test
    public void aUserResetsThePasswordWithAResentOtpAndLogsInWithTheNewOne() throws Exception {
        CgPreLoginMarketActivity preLogin = openLoginScreen(host);
        // The reset screen looks up the user id that is typed into this field before
        // forgot-password is tapped.
        View login = fragment(preLogin, "CgLoginFragment").requireView();
        ((EditText) login.findViewById(R.id.etxt_user_id)).setText("DEMO01");
        login.findViewById(R.id.btn_forgot_password).performClick();
        View reset = awaitFragment(preLogin, "ResetCredentialsFragment").requireView();
        // The progress bar goes away once the lookup has been answered; only then is the masked
        // mobile number filled in.
        await(() -> reset.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertEquals("XXXXXX0001", text(reset, R.id.tv_user_mobile));

        reset.findViewById(R.id.btn_resetpass).performClick();
        View otp = awaitFragment(preLogin, "VerifyRestOTPFragment").requireView();
        await(() -> standIns.store().lastOtp("DEMO01") != null);
        // The first OTP is kept so the resent OTP can be told apart from it.
        String first = standIns.store().lastOtp("DEMO01");
        // the resend link comes back when the 30 s count ends
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        // The looper has just been advanced 31 s, past the 30 s count, which brings the resend
        // group back.
        assertEquals(View.VISIBLE, otp.findViewById(R.id.groupResend).getVisibility());
        otp.findViewById(R.id.tvResendOtp).performClick();
        // The store's last OTP changes only when the resend has reached the server, so waiting for
        // that change makes sure the newer OTP is the one entered.
        await(() -> !first.equals(standIns.store().lastOtp("DEMO01")));
        ((EditText) otp.findViewById(R.id.etPin)).setText(standIns.store().lastOtp("DEMO01"));
        // Checking for the new-password field picks out the reset dialog and skips any other
        // AlertDialog shown earlier.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().findViewById(R.id.ed_tx_new_pswd) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ed_tx_new_pswd)).setText("Fresh@789");
        ((EditText) dialog.findViewById(R.id.ed_tx_confirm_pswd)).setText("Fresh@789");
        dialog.findViewById(R.id.btn_save).performClick();
        await(() -> !dialog.isShowing());

        assertEquals("Password reset successfully. Please log in with the new password.", ShadowToast.getTextOfLatestToast());
        await(() -> preLogin.getSupportFragmentManager().findFragmentByTag("CgLoginFragment") != null
                && preLogin.getSupportFragmentManager().findFragmentByTag("CgLoginFragment").isResumed());
        // The login goes through with the new password, which shows the reset was stored on the
        // server.
        Activity front = logInWithPasswordAndOtp(host, standIns, preLogin, "DEMO01", "Fresh@789");
        assertTrue(String.valueOf(front), front instanceof MainActivity);
    }

    @Test
    public void aWrongOtpDuringTheCountStillBringsBackTheResendLink() throws Exception {
        CgPreLoginMarketActivity preLogin = openLoginScreen(host);
        View login = fragment(preLogin, "CgLoginFragment").requireView();
        ((EditText) login.findViewById(R.id.etxt_user_id)).setText("DEMO01");
        login.findViewById(R.id.btn_forgot_password).performClick();
        View reset = awaitFragment(preLogin, "ResetCredentialsFragment").requireView();
        await(() -> reset.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        reset.findViewById(R.id.btn_resetpass).performClick();
        View otp = awaitFragment(preLogin, "VerifyRestOTPFragment").requireView();
        // Waiting for this toast makes sure an OTP has been issued before a wrong one is entered.
        await(() -> "OTP sent successfully.".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) otp.findViewById(R.id.etPin)).setText("000000".equals(standIns.store().lastOtp("DEMO01")) ? "111111" : "000000");
        // The code typed just above is 111111 when the stored OTP is 000000, and 000000 otherwise,
        // so it can never match. The server's refusal then shows as this toast.
        await(() -> "Invalid OTP.".equals(ShadowToast.getTextOfLatestToast()));
        // the count goes on, and the resend link comes back when it ends
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        // Entering a wrong OTP did not stop the count: advancing 31 s still brings the resend link
        // back.
        assertEquals(View.VISIBLE, otp.findViewById(R.id.groupResend).getVisibility());
    }

    @Test
    public void aForgottenUserIdIsFoundByPanAndBirthDateAndFilledIn() throws Exception {
        CgPreLoginMarketActivity preLogin = openLoginScreen(host);
        View login = fragment(preLogin, "CgLoginFragment").requireView();
        login.findViewById(R.id.btn_forgot_user_id).performClick();
        // idle() lets the dialog show, so getLatestDialog returns it and not an older one.
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();

        ((EditText) dialog.findViewById(R.id.etxt_pan)).setText("ABCDE1234F");
        ((EditText) dialog.findViewById(R.id.etxt_dob)).setText("12/04/1985");
        dialog.findViewById(R.id.btn_verify).performClick();
        // The dialog closes once the lookup by PAN and birth date succeeds.
        await(() -> !dialog.isShowing());

        // The user id that was found is written into the login screen's user id field.
        assertEquals("DEMO01", text(login, R.id.etxt_user_id));
    }

    @Test
    public void aSessionTheServerEndedTakesTheUserBackToTheLogin() throws Exception {
        Activity main = logInWithPasswordAndOtp(host, standIns, openLoginScreen(host), "DEMO01", "Demo@1234");
        assertTrue(main instanceof MainActivity);
        // Lets the calls that follow login finish before the sessions are closed, so the first
        // call to fail is the one made by manage funds.
        settle(1000);
        // Closes every session the server holds for this user, while the app still keeps its own
        // session.
        standIns.store().closeSessions(standIns.store().user("DEMO01"));

        // manage funds asks the ledger for the cash, with the session that the server no longer knows
        main.findViewById(R.id.ll_manage_funds).performClick();
        // The ledger call with the closed session ends in the app starting a new activity, which
        // is what this wait detects.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Activity front = host.follow();

        assertTrue(String.valueOf(front), front instanceof CgPreLoginMarketActivity);
        // Ending the session finishes the main screen and clears the static login flag.
        assertTrue(main.isFinishing());
        assertFalse(CgConstants.isUserLoggedIn);
        // an M-PIN is set, yet an expired session asks for the password
        awaitFragment((CgPreLoginMarketActivity) front, "CgLoginFragment");
        // The pre-login screen is started with the session-expired text as an intent extra under
        // CgUtils.sessionExpire.
        assertEquals(app.getString(R.string.session_expires),
                front.getIntent().getStringExtra(CgUtils.sessionExpire));
    }
}
