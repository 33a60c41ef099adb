package air.com.religare.iPhone.host;

import static org.robolectric.Shadows.shadowOf;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.cloudganga.login.LoginEncryptorUtils;
import air.com.religare.iPhone.cloudganga.login.model.LoginRegisterResponse;
import air.com.religare.iPhone.cloudganga.login.model.LoginRequestData;
import air.com.religare.iPhone.cloudganga.login.model.LoginResponseData;
import air.com.religare.iPhone.cloudganga.placeOrder.PlaceOrderModel;
import air.com.religare.iPhone.cloudganga.placeOrder.ScripInfo;
import air.com.religare.iPhone.cloudganga.room.entities.LoginResponseEntity;
import air.com.religare.iPhone.cloudganga.webvolley.CgWebRequestGenerator;
import air.com.religare.iPhone.cloudganga.webvolley.VolleyRequestQueue;
import air.com.religare.iPhone.codec.Decoder;

import android.app.Activity;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceManager;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import standin.servers.StandIns;

/**
 * The demo user's session as the login screens leave it: password and OTP sent with the requests
 * that CgLoginFragment and LoginValidateFragment send, the answer kept as
 * LoginValidateFragment.handleLoginSuccess keeps it (access token, Decoder's preferences and
 * database), then MainActivity opened as the login opens it.
 */
public final class DemoSession {

    private DemoSession() {
    }

    /** Runs the main looper until the condition holds (network answers arrive on it). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Reads the realtime database once at that place, as the app's single-value listeners do. */
    public static DataSnapshot read(Query query) throws InterruptedException {
        AtomicReference<DataSnapshot> snapshot = new AtomicReference<>();
        query.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                snapshot.set(dataSnapshot);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        await(() -> snapshot.get() != null);
        return snapshot.get();
    }

    /** Lets the app settle until the manager holds a fragment of that type with its view, and returns it. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T awaitFragment(FragmentManager manager, Class<T> type) throws InterruptedException {
        AtomicReference<Fragment> found = new AtomicReference<>();
        await(() -> {
            AppHost.settle(5);
            for (Fragment f : manager.getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    found.set(f);
                }
            }
            return found.get() != null;
        });
        return (T) found.get();
    }

    /**
     * Lets the app run in short steps until the screen shows the text (a snackbar shows for a
     * few seconds only), and returns the screen's text.
     */
    public static String awaitScreen(String text) throws InterruptedException {
        return awaitScreen(text, true);
    }

    /** Lets the app run in short steps until the screen no longer shows the text (a snackbar gone). */
    public static String awaitScreenWithout(String text) throws InterruptedException {
        return awaitScreen(text, false);
    }

    private static String awaitScreen(String text, boolean shown) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        String screen = AppHost.screenText();
        while (screen.contains(text) != shown) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the screen " + (shown ? "never showed" : "still showed") + " \"" + text + "\":\n" + screen);
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
            screen = AppHost.screenText();
        }
        return screen;
    }

    private static String send(android.content.Context activity, LoginRequestData data) throws InterruptedException {
        AtomicReference<String> answer = new AtomicReference<>();
        VolleyRequestQueue.getInstance(activity).addToRequestQueue(CgWebRequestGenerator.getRestLoginRequest(data,
                response -> answer.set(String.valueOf(response)), error -> answer.set("error " + error)));
        await(() -> answer.get() != null);
        return answer.get();
    }

    /** Logs DEMO01 in (MPIN 2580 already set on the stand-in) and returns the main screen. */
    public static MainActivity logInAndOpenMain(StandIns standIns) throws InterruptedException {
        return logInAndOpenMain(standIns, "DEMO01", "Demo@1234");
    }

    /** The login answer for the given demo user, by password and OTP as the login screens send them. */
    public static LoginResponseData logIn(android.content.Context login, StandIns standIns, String user, String password) throws InterruptedException {
        LoginRegisterResponse registered = new Gson().fromJson(send(login, new LoginRequestData(user, "PASSWORD",
                LoginEncryptorUtils.Companion.encrypt(password), "REGISTER", "", "MOBILEAPI", "udid-test", "6009768", "15", "", "",
                "device", "", "Android")), LoginRegisterResponse.class);
        standIns.store().sendOtp(user);
        return new Gson().fromJson(send(login, new LoginRequestData(user, "TOKEN",
                registered.getMcg_data().getData().getRegister_token(), "OTP", standIns.store().lastOtp(user), "MOBILEAPI",
                "udid-test", "6009768", "15", "", "", "device", "", "Android")), LoginResponseData.class);
    }

    /** A day market buy sent as the order form sends a new order; returns the order service's answer. */
    public static String marketBuy(android.content.Context context, String accessToken, String user, String exchange, int token,
                                   String symbol, String series, String product, int quantity) throws InterruptedException {
        PlaceOrderModel order = new PlaceOrderModel();
        order.setScrip_info(new ScripInfo(exchange, token, symbol, series, "", 0f, ""));
        order.setTransaction_type("BUY");
        order.setProduct_type(product);
        order.setOrder_type("RL-MKT");
        order.setQuantity(quantity);
        order.setValidity("DAY");
        AtomicReference<String> answer = new AtomicReference<>();
        VolleyRequestQueue.getInstance(context).addToRequestQueue(CgWebRequestGenerator.getRestOrderEntryRequest(order, accessToken, user,
                response -> answer.set(String.valueOf(response)), error -> answer.set("error " + error)));
        await(() -> answer.get() != null);
        return answer.get();
    }

    /** Logs the given demo user in with password and OTP and returns the main screen. */
    public static MainActivity logInAndOpenMain(StandIns standIns, String user, String password) throws InterruptedException {
        Activity login = Robolectric.buildActivity(Activity.class).setup().get();
        LoginResponseData data = logIn(login, standIns, user, password);
        PreferenceManager.getDefaultSharedPreferences(login).edit()
                .putString("access_token", data.getMcg_data().getData().getAccess_token())
                .putBoolean("mpin_enabled", true)
                .commit();
        LoginResponseEntity entity = Decoder.parseLoginResponseToExistingModel(login, data);
        Decoder.saveDataInPreferenceAndDB(login, user, entity);
        login.finish();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }
}
