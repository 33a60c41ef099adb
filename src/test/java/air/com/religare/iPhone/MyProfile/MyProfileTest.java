/*
 * Robolectric tests drive the profile screens of the logged-in demo app, starting from the
 * drawer's settings entry, and check what each screen shows or stores. The DemoMainScreen rule
 * supplies the main activity and the fragment currently shown. start opens settings before every
 * test, and open clicks a row on the shown fragment and then lets queued work settle. Password
 * tests fill three fields and read back the error line. Trading-preference tests pick options
 * through the latest alert dialog, save through the place_order menu item, and read the stored
 * entity back from CgTradingPreferenceRepository for user DEMO01.
 */
package air.com.religare.iPhone.MyProfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.login.mpin.SetMPinFragment;
import air.com.religare.iPhone.cloudganga.room.entities.CgTradingPreferenceEntity;
import air.com.religare.iPhone.cloudganga.room.repositories.CgTradingPreferenceRepository;
import air.com.religare.iPhone.host.AppHost;
import air.com.religare.iPhone.host.AppHostRunner;
import air.com.religare.iPhone.host.DemoMainScreen;
import air.com.religare.iPhone.host.DemoSession;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * My profile, opened from the drawer's settings: contact information, the password change with
 * its rules, the M-PIN change screen and the trading preferences saved per segment.
 */
@RunWith(AppHostRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class MyProfileTest {

    /**
     * JUnit 4 requires a rule field to be public; the rule gives access to the main activity
     * through main() and to the fragment on screen through shown().
     */
    @Rule
    public final DemoMainScreen app = new DemoMainScreen();

    @Before
    public void start() throws Exception {
        // Every test begins on the profile menu, because clicking the settings row in the drawer
        // puts MyProfileFragment on screen, as the first test asserts.
        app.main().findViewById(R.id.ll_settings).performClick();
        settle();
    }

    /**
     * Three settle passes give work posted during an earlier pass a chance to run before the test
     * inspects the screen.
     */
    private static void settle() {
        for (int i = 0; i < 3; i++) {
            AppHost.settle();
        }
    }

    /**
     * The row id is looked up in the view of the fragment on screen, so it must belong to that
     * screen. Chained calls such as rl_pwd_security followed by rl_change_password go one screen
     * deeper each time.
     */
    private void open(int row) {
        app.shown().requireView().findViewById(row).performClick();
        settle();
    }

    @Test
    public void theProfileMenuOpensTheContactInformation() throws Exception {
        assertTrue(app.shown() instanceof MyProfileFragment);
        open(R.id.tv_my_profile);

        assertTrue(app.shown() instanceof ContactInformationFragment);
        View page = app.shown().requireView();
        // The demo session is logged in as DEMO01. The email is only checked for containing "@",
        // not for an exact value.
        assertEquals("DEMO01", ((TextView) page.findViewById(R.id.tv_profile_user_id)).getText().toString());
        assertTrue(((TextView) page.findViewById(R.id.tv_profile_email_add)).getText().toString().contains("@"));
        assertEquals(app.main().getString(R.string.str_my_profile_contact_information_title), MainActivity.mainTitleTextView.getText().toString());
    }

    /**
     * The three fields are filled, save is pressed and the error line's text is returned. Each
     * call overwrites the entries left by the previous call on the same page.
     */
    private String changePassword(String old, String neu, String confirm) {
        View page = app.shown().requireView();
        ((EditText) page.findViewById(R.id.ed_tx_old_pswd)).setText(old);
        ((EditText) page.findViewById(R.id.ed_tx_new_pswd)).setText(neu);
        ((EditText) page.findViewById(R.id.ed_tx_confirm_pswd)).setText(confirm);
        page.findViewById(R.id.btn_save).performClick();
        return ((TextView) page.findViewById(R.id.tv_error_msg)).getText().toString();
    }

    @Test
    public void passwordChangeRules() throws Exception {
        open(R.id.rl_pwd_security);
        open(R.id.rl_change_password);
        assertTrue(app.shown() instanceof PasswordSecurityFragment);

        // Each case breaks a single rule, in this order: empty old, empty new, empty confirm, and
        // a mismatched confirm. Then comes a 4-character new password "Ab@1" and a 14-character
        // one "Abcdef@1234567", which both produce please_enter_digit_code. Last are a new
        // password equal to the old one and a new password equal to the user id DEMO01.
        assertEquals(app.main().getString(R.string.enter_old_pwd), changePassword("", "New@12345", "New@12345"));
        assertEquals(app.main().getString(R.string.enter_new_pwd), changePassword("Demo@1234", "", "New@12345"));
        assertEquals(app.main().getString(R.string.enter_confirm_pwd), changePassword("Demo@1234", "New@12345", ""));
        assertEquals(app.main().getString(R.string.new_confirm_not_match), changePassword("Demo@1234", "New@12345", "New@12346"));
        assertEquals(app.main().getString(R.string.please_enter_digit_code), changePassword("Demo@1234", "Ab@1", "Ab@1"));
        assertEquals(app.main().getString(R.string.please_enter_digit_code), changePassword("Demo@1234", "Abcdef@1234567", "Abcdef@1234567"));
        assertEquals(app.main().getString(R.string.new_old_match), changePassword("Demo@1234", "Demo@1234", "Demo@1234"));
        assertEquals(app.main().getString(R.string.user_id_same_as_password), changePassword("Demo@1234", "DEMO01", "DEMO01"));
    }

    @Test
    public void aPasswordChangedOnTheServerEndsTheSession() throws Exception {
        open(R.id.rl_pwd_security);
        open(R.id.rl_change_password);
        // This is a valid change, so it passes every check above and is sent on.
        changePassword("Demo@1234", "New@12345", "New@12345");

        String preLogin = "air.com.religare.iPhone.cloudganga.market.prelogin.CgPreLoginMarketActivity";
        // The test waits until the application's next started activity is the pre-login market
        // activity, matched by the class name of the intent's component. After that, the main
        // activity must be finishing.
        DemoSession.await(() -> {
            Intent next = shadowOf(app.main().getApplication()).getNextStartedActivity();
            return next != null && next.getComponent() != null && preLogin.equals(next.getComponent().getClassName());
        });
        assertTrue(app.main().isFinishing());
    }

    @Test
    public void theMPinChangeAsksForTheCurrentPin() {
        open(R.id.rl_pwd_security);
        open(R.id.rl_change_mpin);

        assertTrue(app.shown() instanceof SetMPinFragment);
        // A visible current-PIN field and the change_m_pin title mark this screen as the change
        // flow rather than a first setup.
        assertEquals(View.VISIBLE, app.shown().requireView().findViewById(R.id.etCurrentPin).getVisibility());
        assertEquals(app.main().getString(R.string.change_m_pin), MainActivity.mainTitleTextView.getText().toString());
    }

    @Test
    public void tradingPreferencesAreSavedForTheUser() throws Exception {
        open(R.id.rl_trad_pref);
        assertTrue(app.shown() instanceof TradingPreferencesFragmentNew);

        // equity exchange: BSE (the second choice), kept as segment 3
        open(R.id.rr_exchange_type_eqi);
        // The equity exchange row opens a list dialog. Item index 1 is the second choice, BSE, and
        // the label on screen updates to show it.
        AlertDialog choices = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(choices);
        shadowOf(choices).clickOnItem(1);
        settle();
        assertEquals("BSE", ((TextView) app.shown().requireView().findViewById(R.id.tv_exchange_eui)).getText().toString());
        // The place_order menu item saves the preferences, after which the screen returns to
        // MyProfileFragment.
        shadowOf(app.main()).clickMenuItem(R.id.place_order);
        settle();

        // The row is read back by the equity label and the user DEMO01. The test expects segment 3
        // together with the BSE exchange name.
        CgTradingPreferenceEntity equity = new CgTradingPreferenceRepository(app.main().getApplication())
                .getTradingPreferenceEntityByExchange(app.main(), app.main().getString(R.string.str_equity), "DEMO01");
        assertEquals(3, equity.getSegmentId());
        assertEquals("BSE", equity.getExchangeName());
        assertTrue(app.shown() instanceof MyProfileFragment);
    }

    @Test
    public void savingTradingPreferencesWithNoStoredRowsReturnsToTheProfile() throws Exception {
        // The table is cleared, and the test waits until the repository reports no rows for
        // DEMO01, so the screen opens with nothing stored. Saving in that state must still return
        // to the profile menu.
        CgTradingPreferenceRepository repository = new CgTradingPreferenceRepository(app.main().getApplication());
        repository.clearTradingPreferencesTable();
        DemoSession.await(() -> repository.getAllTradingPreferenceEntitiesByUserId("DEMO01").isEmpty());
        open(R.id.rl_trad_pref);
        shadowOf(app.main()).clickMenuItem(R.id.place_order);
        settle();

        assertTrue(app.shown() instanceof MyProfileFragment);
    }

    @Test
    public void savingTradingPreferencesKeepsTheStoredCurrencyExchange() throws Exception {
        // Saving without touching the currency row must keep the segment 11 stored at login rather
        // than write the screen's default of 13.
        open(R.id.rl_trad_pref);
        shadowOf(app.main()).clickMenuItem(R.id.place_order);
        settle();

        // seeded at login as MSE-SX currency futures, segment 11; the screen's default is NSE (13)
        CgTradingPreferenceEntity currency = new CgTradingPreferenceRepository(app.main().getApplication())
                .getTradingPreferenceEntityByExchange(app.main(), app.main().getString(R.string.str_currency), "DEMO01");
        assertEquals(11, currency.getSegmentId());
    }
}
