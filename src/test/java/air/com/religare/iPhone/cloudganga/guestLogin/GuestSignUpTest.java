/*
 * Drives a first-time user from the launcher to the guest's main screen under Robolectric, using
 * the login helpers that LoginJourneyTest shares: startTheApp, awaitFragment, await and idle.
 * Before each test, StandIns and a new AppHost are started and the device is marked online. After
 * each test, the static login flag and the security dialog flag are reset and the servers are
 * stopped. The test pages through the walk-through, submits the guest form and sends the app an
 * SMS retriever broadcast that carries the OTP read from the StandIns store. It then follows the
 * activity the app starts and checks what a guest sees there.
 */
package air.com.religare.iPhone.cloudganga.guestLogin;

import static air.com.religare.iPhone.cloudganga.login.LoginJourneyTest.await;
import static air.com.religare.iPhone.cloudganga.login.LoginJourneyTest.awaitFragment;
import static air.com.religare.iPhone.cloudganga.login.LoginJourneyTest.fragment;
import static air.com.religare.iPhone.cloudganga.login.LoginJourneyTest.idle;
import static air.com.religare.iPhone.cloudganga.login.LoginJourneyTest.online;
import static air.com.religare.iPhone.cloudganga.login.LoginJourneyTest.startTheApp;
import static air.com.religare.iPhone.cloudganga.login.LoginJourneyTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgPreLoginMarketActivity;
import air.com.religare.iPhone.host.AppHost;
import air.com.religare.iPhone.host.AppHostRunner;
import air.com.religare.iPhone.markets.MarketDashboardFragment;
import air.com.religare.iPhone.utils.CgConstants;
import air.com.religare.iPhone.utils.vapt.DevicePolicyEnforcer;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import standin.servers.StandIns;

/**
 * A new user from the app's start: the walk-through's pages, then the guest sign-up with a mobile
 * number and the OTP that the phone's SMS retriever hands to the app, then the app as a guest
 * sees it, against the stand-in servers.
 */
@RunWith(AppHostRunner.class)
public class GuestSignUpTest {

    /**
     * The test sends the SMS broadcast through this application, and the application's shadow
     * reports the next activity the app started. That report is how the test notices the hand-off
     * to the main screen.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private StandIns standIns;
    private AppHost host;

    @Before
    public void start() throws Exception {
        // A new server set and a new AppHost for each test, so no sign-up or started activity
        // carries over from an earlier test.
        standIns = StandIns.start();
        host = new AppHost();
        // Gives the active network internet and validated capabilities, so the app's network check
        // lets the sign-up call go out.
        online();
    }

    @After
    public void stop() {
        // Both flags are static state, kept in the same process across tests. Without these
        // resets, this guest's session and any security dialog would still be there when the next
        // test starts.
        CgConstants.isUserLoggedIn = false;
        DevicePolicyEnforcer.INSTANCE.setSecurityDialogVisible(false);
        standIns.stop();
    }

    @Test
    public void aNewUserPagesThroughTheWalkThroughSignsUpAsAGuestWithTheSmsOtpAndSeesTheGuestApp() throws Exception {
        CgPreLoginMarketActivity preLogin = startTheApp(host);
        View walk = fragment(preLogin, "WalkThroughFragment").requireView();
        ViewPager pages = walk.findViewById(R.id.view_pager);
        // Each tap of btn_one moves the pager one page: from 0 to 1, then 2, then 3. idle() runs
        // the main looper's pending work so the page change has landed before the check.
        for (int page = 1; page <= 3; page++) {
            walk.findViewById(R.id.btn_one).performClick();
            idle();
            assertEquals(page, pages.getCurrentItem());
        }
        // After the last page, the final layout with the guest button shows and the intro layout
        // is gone.
        assertEquals(View.VISIBLE, walk.findViewById(R.id.llFinal).getVisibility());
        assertEquals(View.GONE, walk.findViewById(R.id.rlIntro).getVisibility());

        walk.findViewById(R.id.btn_guest).performClick();
        // awaitFragment also searches the child fragment managers, so the guest form is found
        // whether it sits on the screen or in a sheet.
        View guest = awaitFragment(preLogin, "GuestLoginFragment").requireView();
        ((EditText) guest.findViewById(R.id.edtxt_mobile)).setText("9811122233");
        ((EditText) guest.findViewById(R.id.edtxt_email)).setText("new.guest@mail.example");
        guest.findViewById(R.id.btn_login).performClick();
        // The form hides only after the sign-up call has been answered. await advances the main
        // looper in 100 ms steps for at most a minute.
        await(() -> guest.findViewById(R.id.layoutGuest).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, guest.findViewById(R.id.layoutOTP).getVisibility());

        // the phone's SMS retriever hands the app the SMS that the stand-in sent
        Intent sms = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> " + standIns.store().lastOtp("9811122233") + " is your OTP. abcDEF12345");
        // The OTP inside the message is the one the store last kept for the same mobile number
        // typed above, so the app's check should accept it. A successful check shows up as an
        // activity start, which follow() then brings to the front.
        app.sendBroadcast(sms);
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Activity front = host.follow();

        // Passing String.valueOf(front) as the message names the activity reached if it is not
        // MainActivity. settle() lets that activity finish its setup before its content frame is
        // read.
        assertTrue(String.valueOf(front), front instanceof MainActivity);
        AppHost.settle();
        assertTrue(((MainActivity) front).getSupportFragmentManager().findFragmentById(R.id.framelayout_main_content) instanceof MarketDashboardFragment);
        // the drawer's profile shows the guest and the mobile number, without the client's items
        assertEquals("GUEST", text(front.getWindow().getDecorView(), R.id.tv_nav_user_name));
        // The drawer shows the mobile number that was typed into the guest form.
        assertEquals("9811122233", text(front.getWindow().getDecorView(), R.id.text_value));
        assertEquals(View.GONE, front.findViewById(R.id.ll_trading_layout).getVisibility());
        assertEquals(View.GONE, front.findViewById(R.id.ll_portfolio).getVisibility());
        // the overview's empty banner dot strip under the guest's sign-up line is lower than its close icon
        await(() -> front.findViewById(R.id.ivCloseSignUp) != null && front.findViewById(R.id.ivCloseSignUp).getHeight() > 0);
        // The heights are compared only after await has seen the close icon laid out with a
        // nonzero height. Before layout both heights would be 0, and the strict less-than would
        // fail.
        assertTrue(front.findViewById(R.id.tabLayoutCarousel).getHeight() < front.findViewById(R.id.ivCloseSignUp).getHeight());
    }
}
