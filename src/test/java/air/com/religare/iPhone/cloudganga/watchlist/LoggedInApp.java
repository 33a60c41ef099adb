package air.com.religare.iPhone.cloudganga.watchlist;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.cloudganga.login.model.LoginResponseData;
import air.com.religare.iPhone.codec.Decoder;
import air.com.religare.iPhone.host.AppHost;
import air.com.religare.iPhone.host.DemoSession;
import air.com.religare.iPhone.utils.CgUtils;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.servers.StandIns;

/**
 * DEMO01 logged in through the app's own login requests (password, then the OTP the stand-in
 * sent), the session kept as the login screens keep it, and MainActivity started as the login
 * screen starts it, with a deep link passed on (the way a OneLink reaches a screen).
 */
public final class LoggedInApp {

    private LoggedInApp() {
    }

    public static MainActivity open(StandIns standIns, String deepLink) throws Exception {
        FragmentActivity login = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LoginResponseData session = DemoSession.logIn(login, standIns, "DEMO01", "Demo@1234");
        // as LoginValidateFragment keeps it: the order requests send it
        PreferenceManager.getDefaultSharedPreferences(login).edit().putString("access_token", session.getMcg_data().getData().getAccess_token()).commit();
        Decoder.saveDataInPreferenceAndDB(login, "demo01", Decoder.parseLoginResponseToExistingModel(login, session));

        // the user allowed notifications earlier, so MainActivity asks for nothing
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Intent main = new Intent(login, MainActivity.class);
        main.putExtra(CgUtils.loginToast, "Welcome");
        if (deepLink != null) {
            main.putExtra("DEEP_LINK_VALUE", deepLink);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        run(3_000);
        return activity;
    }

    /**
     * Lets the app run (main looper, the stand-ins' answers) for the given time. The looper's
     * clock moves on with the wall clock, so that layout passes, animations (a replaced
     * fragment's view leaving) and delayed posts run as on a device; idling without moving it
     * left a replaced watchlist screen's view on screen beside the new one's.
     */
    public static void run(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            step();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            step();
        }
    }

    private static void step() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        Thread.sleep(20);
    }

    /**
     * Waits for the message (a snackbar) and then for it to go. The snackbar manager holds a
     * snackbar that waits for the shown one to go by a weak reference only (CgUtils.showSnackBar
     * keeps none), so a message that comes while another still shows is lost if the collector
     * runs meanwhile: a test lets each message go before it causes the next.
     */
    public static void awaitMessage(String text) throws InterruptedException {
        DemoSession.awaitScreen(text);
        awaitNoSnackbar();
    }

    /** Waits (in 100 ms steps of the main looper) until no window shows a snackbar. */
    public static void awaitNoSnackbar() throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (AppHost.windows().stream().anyMatch(LoggedInApp::holdsSnackbar)) {
            assertTrue("a snackbar stayed:\n" + AppHost.screenText(), System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private static boolean holdsSnackbar(View view) {
        if (view.getClass().getName().startsWith("com.google.android.material.snackbar.")) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (holdsSnackbar(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    /** Taps the text in the topmost window that shows it (a menu's row, a dialog's button). */
    public static void tap(String text) throws InterruptedException {
        await(() -> find(text) != null);
        View view = find(text);
        while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        if (!view.isClickable() && view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
        run(300);
    }

    public static View find(String text) {
        List<View> windows = AppHost.windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = find(windows.get(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of every shown text view under the view, one a line. */
    public static String text(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
