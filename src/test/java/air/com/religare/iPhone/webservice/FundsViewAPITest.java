package air.com.religare.iPhone.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.com.religare.iPhone.cloudganga.login.LoginEncryptorUtils;
import air.com.religare.iPhone.cloudganga.login.model.LoginRegisterResponse;
import air.com.religare.iPhone.cloudganga.login.model.LoginRequestData;
import air.com.religare.iPhone.cloudganga.login.model.LoginResponseData;
import air.com.religare.iPhone.cloudganga.room.entities.LoginResponseEntity;
import air.com.religare.iPhone.cloudganga.webvolley.CgWebRequestGenerator;
import air.com.religare.iPhone.cloudganga.webvolley.VolleyRequestQueue;
import air.com.religare.iPhone.codec.Decoder;
import air.com.religare.iPhone.utils.CgConstants;
import air.com.religare.iPhone.utils.CgUtils;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.preference.PreferenceManager;

import com.google.gson.Gson;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.servers.StandIns;

/**
 * The session that the login's Decoder keeps, and a report call of the older web service layer
 * (FundsViewAPI, as FundsViewFragment starts it) made with it, against the stand-in servers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FundsViewAPITest {

    private StandIns standIns;
    private Activity activity;
    private SharedPreferences preferences;

    @Before
    public void start() throws Exception {
        standIns = StandIns.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        preferences = PreferenceManager.getDefaultSharedPreferences(activity);
    }

    @After
    public void stop() {
        standIns.stop();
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
        VolleyRequestQueue.getInstance(activity).addToRequestQueue(CgWebRequestGenerator.getRestLoginRequest(data,
                response -> answer.set(String.valueOf(response)), error -> answer.set("error " + error)));
        await(() -> answer.get() != null);
        return answer.get();
    }

    /** Password and OTP, as CgLoginFragment and LoginValidateFragment send them. */
    private LoginResponseData logIn() throws InterruptedException {
        LoginRegisterResponse registered = new Gson().fromJson(send(new LoginRequestData("DEMO01", "PASSWORD",
                LoginEncryptorUtils.Companion.encrypt("Demo@1234"), "REGISTER", "", "MOBILEAPI", "udid-test", "6009768", "15", "", "",
                "device", "", "Android")), LoginRegisterResponse.class);
        standIns.store().sendOtp("DEMO01");
        return new Gson().fromJson(send(new LoginRequestData("DEMO01", "TOKEN", registered.getMcg_data().getData().getRegister_token(),
                "OTP", standIns.store().lastOtp("DEMO01"), "MOBILEAPI", "udid-test", "6009768", "15", "", "", "device", "", "Android")),
                LoginResponseData.class);
    }

    private Object fundsView() throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        // as FundsViewFragment.callFundsViewAPI starts it
        new FundsViewAPI(activity, false, false, "3222339999", "", result::set).executeOnExecutor(CgUtils.getExecutorType());
        await(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void sessionKeptAtLoginOpensTheFundsView() throws Exception {
        LoginResponseEntity entity = Decoder.parseLoginResponseToExistingModel(activity, logIn());
        Decoder.saveDataInPreferenceAndDB(activity, "demo01", entity);
        assertEquals("DEMO01", preferences.getString("uname", ""));
        assertFalse(preferences.getString("sessionId", "").isEmpty());

        assertEquals(1, fundsView());
        assertTrue(CgUtils.treeRoot.getChildren().size() > 0);
    }

    @Test
    public void expiredSessionSendsTheUserToLogIn() throws Exception {
        preferences.edit().putString("uname", "DEMO01").putString("sessionId", "stale").commit();

        assertEquals(2, fundsView());
        assertTrue(preferences.getBoolean(CgConstants.IS_LOGGED_OUT, false));
    }
}
