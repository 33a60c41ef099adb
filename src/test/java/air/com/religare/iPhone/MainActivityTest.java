package air.com.religare.iPhone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.com.religare.iPhone.MyProfile.MyProfileFragment;
import air.com.religare.iPhone.cloudganga.login.LoginEncryptorUtils;
import air.com.religare.iPhone.cloudganga.login.model.LoginRegisterResponse;
import air.com.religare.iPhone.cloudganga.login.model.LoginRequestData;
import air.com.religare.iPhone.cloudganga.login.model.LoginResponseData;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgPreLoginMarketActivity;
import air.com.religare.iPhone.cloudganga.room.entities.LoginResponseEntity;
import air.com.religare.iPhone.cloudganga.webvolley.CgWebRequestGenerator;
import air.com.religare.iPhone.cloudganga.webvolley.VolleyRequestQueue;
import air.com.religare.iPhone.codec.Decoder;
import air.com.religare.iPhone.helpSupport.HelpAndSupportFragment;
import air.com.religare.iPhone.host.AppHost;
import air.com.religare.iPhone.host.AppHostRunner;
import air.com.religare.iPhone.markets.MarketDashboardFragment;
import air.com.religare.iPhone.reports.TradingFragment;
import air.com.religare.iPhone.utils.CgConstants;
import air.com.religare.iPhone.utils.CgUtils;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.Gravity;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.google.gson.Gson;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.servers.StandIns;

/**
 * The app's shell after a login against the stand-in servers: MainActivity as the login screen
 * opens it, with its home screen, the navigation drawer and the bottom menu; a drawer item and a
 * bottom-menu item open their screens; logout ends the session and goes back to the login.
 */
@RunWith(AppHostRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> appCrashes = new ArrayList<>();
    private StandIns standIns;
    private AppHost host;

    @Before
    public void start() throws Exception {
        host = new AppHost();
        // Background-thread failures of the app's own code fail the test; those of libraries
        // that reach for a device's system services (Firebase's sessions and performance
        // transport) do not stop it, as they do not stop the app's screens.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            StringWriter trace = new StringWriter();
            e.printStackTrace(new PrintWriter(trace));
            if (trace.toString().contains("at air.com.religare.iPhone.")) {
                appCrashes.add(trace.toString());
            }
        });
        standIns = StandIns.start();
    }

    @After
    public void stop() {
        standIns.stop();
        CgConstants.isUserLoggedIn = false;
        assertTrue(String.join("\n", appCrashes), appCrashes.isEmpty());
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private String send(LoginRequestData data) throws InterruptedException {
        AtomicReference<String> answer = new AtomicReference<>();
        VolleyRequestQueue.getInstance(app).addToRequestQueue(CgWebRequestGenerator.getRestLoginRequest(data,
                response -> answer.set(String.valueOf(response)), error -> answer.set("error " + error)));
        await(() -> answer.get() != null);
        return answer.get();
    }

    /**
     * Password and OTP against the stand-in, the session kept as the login keeps it, then
     * MainActivity started as the login screen starts it (LoginValidateFragment.callMainActivity).
     */
    private MainActivity logInAndOpenMain() throws InterruptedException {
        LoginRegisterResponse registered = new Gson().fromJson(send(new LoginRequestData("DEMO01", "PASSWORD",
                LoginEncryptorUtils.Companion.encrypt("Demo@1234"), "REGISTER", "", "MOBILEAPI", "udid-test", "6009768", "15", "", "",
                "device", "", "Android")), LoginRegisterResponse.class);
        standIns.store().sendOtp("DEMO01");
        LoginResponseData data = new Gson().fromJson(send(new LoginRequestData("DEMO01", "TOKEN", registered.getMcg_data().getData().getRegister_token(),
                "OTP", standIns.store().lastOtp("DEMO01"), "MOBILEAPI", "udid-test", "6009768", "15", "", "", "device", "", "Android")),
                LoginResponseData.class);
        Activity login = Robolectric.buildActivity(Activity.class).setup().get();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("access_token", data.getMcg_data().getData().getAccess_token()).commit();
        LoginResponseEntity entity = Decoder.parseLoginResponseToExistingModel(login, data);
        Decoder.saveDataInPreferenceAndDB(login, "demo01", entity);

        Intent intent = new Intent(login, MainActivity.class);
        intent.putExtra(CgUtils.loginToast, entity.logonMessage);
        login.startActivity(intent);
        login.finish();
        Activity front = host.follow();
        AppHost.settle();
        assertTrue(String.valueOf(front), front instanceof MainActivity);
        return (MainActivity) front;
    }

    private static Fragment content(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.framelayout_main_content);
    }

    private static void tap(android.view.View view) {
        view.performClick();
        AppHost.settle();
    }

    @Test
    public void afterLoginMainActivityShowsTheHomeScreenWithTheDrawerAndTheBottomMenu() throws Exception {
        MainActivity main = logInAndOpenMain();

        assertTrue(String.valueOf(content(main)), content(main) instanceof MarketDashboardFragment);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer) instanceof NavigationFragment);
        String screen = AppHost.screenText();
        for (String item : new String[]{"Watchlist", "Orders", "Position", "Portfolio", "Funds", "Mutual funds"}) {
            assertTrue(item + " in\n" + screen, screen.contains("  " + item + "\n"));
        }

        assertTrue(!main.drawer.isDrawerOpen(Gravity.START));
        main.drawer.openDrawer(Gravity.START, false);
        AppHost.settle();
        assertTrue(main.drawer.isDrawerOpen(Gravity.START));
    }

    @Test
    public void aBottomMenuItemAndADrawerItemOpenTheirScreens() throws Exception {
        MainActivity main = logInAndOpenMain();

        tap(main.findViewById(R.id.tvOrders));
        assertTrue(String.valueOf(content(main)), content(main) instanceof TradingFragment);

        main.drawer.openDrawer(Gravity.START, false);
        AppHost.settle();
        tap(main.findViewById(R.id.ll_help_support));
        assertTrue(String.valueOf(content(main)), content(main) instanceof HelpAndSupportFragment);
    }

    @Test
    public void logoutEndsTheSessionAndReturnsToTheLogin() throws Exception {
        MainActivity main = logInAndOpenMain();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);
        String accessToken = preferences.getString("access_token", "");
        assertTrue(standIns.store().session(accessToken) != null);

        main.drawer.openDrawer(Gravity.START, false);
        AppHost.settle();
        tap(main.findViewById(R.id.ll_settings));
        assertTrue(String.valueOf(content(main)), content(main) instanceof MyProfileFragment);
        tap(main.findViewById(R.id.iv_logout));
        await(() -> standIns.store().session(accessToken) == null);

        assertTrue(preferences.getBoolean(CgConstants.IS_LOGGED_OUT, false));
        Activity front = host.follow();
        assertTrue(String.valueOf(front), front instanceof CgPreLoginMarketActivity);
        assertEquals(app.getString(R.string.string_logged_out), front.getIntent().getStringExtra(CgUtils.sessionExpire));
        assertTrue(main.isDestroyed());
    }
}
