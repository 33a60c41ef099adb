/*
 * Logs in through the app's own request code against the servers StandIns starts before each test,
 * then reads quotes from the market feed. Each request is built by CgWebRequestGenerator and
 * queued on the VolleyRequestQueue singleton. Its callback stores the answer in an
 * AtomicReference, and await pumps the main looper until that happens; Gson then reads the text
 * into the login model classes. The first test's steps must run in order: the password login
 * yields the register token, the OTP request makes the store hold an OTP, and the OTP login uses
 * both. The feed part connects a SocketConnection, waits for it, subscribes and polls a queue that
 * its listener fills.
 */
package air.com.religare.iPhone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.com.religare.iPhone.cloudganga.getquote.CgScripDetail;
import air.com.religare.iPhone.cloudganga.login.LoginEncryptorUtils;
import air.com.religare.iPhone.cloudganga.login.model.BaseRestResponse;
import air.com.religare.iPhone.cloudganga.login.model.LoginRegisterResponse;
import air.com.religare.iPhone.cloudganga.login.model.LoginRequestData;
import air.com.religare.iPhone.cloudganga.login.model.LoginResponseData;
import air.com.religare.iPhone.cloudganga.webvolley.CgWebRequestGenerator;
import air.com.religare.iPhone.cloudganga.webvolley.VolleyRequestQueue;
import air.com.religare.iPhone.utils.CgConstants;
import air.com.religare.iPhone.utils.LocalServers;
import air.com.religare.iPhone.websocket.SocketConnection;
import air.com.religare.iPhone.websocket.WSConstants;

import android.app.Application;
import android.os.Looper;

import com.google.gson.Gson;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.servers.StandIns;

/**
 * The app's login requests and its market feed against the stand-in servers, started in-process
 * and pointed at by the app.servers setting. The login screens wait for other parts, so the login
 * goes through the request and response code below them, as CgLoginFragment and
 * LoginValidateFragment call it: CgWebRequestGenerator on the app's VolleyRequestQueue, read into
 * the screens' own model classes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StandInServersTest {

    /**
     * Started fresh in startStandIns and stopped in stopStandIns, so each test sees its own
     * servers and store.
     */
    private StandIns standIns;
    private Application app;

    @Before
    public void startStandIns() throws Exception {
        standIns = StandIns.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopStandIns() {
        standIns.stop();
    }

    /** Runs the main looper (where Volley delivers) until the condition holds. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Sixty seconds from now; once that has passed, the assertTrue fails the test with "timed
        // out" instead of looping forever.
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Runs the tasks queued on the main looper; without this the response callbacks never
            // run and the condition stays false.
            shadowOf(Looper.getMainLooper()).idle();
            // Leaves the request's network work time to progress between checks.
            Thread.sleep(20);
        }
    }

    /** Sends a login request as the login screens build it and waits for the answer's text. */
    private String login(LoginRequestData data) throws InterruptedException {
        AtomicReference<String> answer = new AtomicReference<>();
        // An error also sets the answer, as "error " followed by the error, so a failed request
        // still ends the wait and its text reaches the caller.
        VolleyRequestQueue.getInstance(app).addToRequestQueue(CgWebRequestGenerator.getRestLoginRequest(data,
                response -> answer.set(String.valueOf(response)), error -> answer.set("error " + error)));
        await(() -> answer.get() != null);
        return answer.get();
    }

    /**
     * The password goes through LoginEncryptorUtils before it is sent; every other field is fixed
     * for all calls.
     */
    private static LoginRequestData passwordLogin(String userId, String password) {
        // as CgLoginFragment.callLoginAPI builds it
        return new LoginRequestData(userId, "PASSWORD", LoginEncryptorUtils.Companion.encrypt(password), "REGISTER", "", "MOBILEAPI",
                "udid-test", "6009768", "15", "", "", "device", "", "Android");
    }

    @Test
    public void logsInWithPasswordAndOtpThenReceivesQuotesFromTheFeed() throws Exception {
        // The app.servers setting, read under LocalServers.PROPERTY, must name a local http
        // address for the requests below to reach StandIns.
        assertTrue(System.getProperty(LocalServers.PROPERTY).startsWith("http://127.0.0.1:"));

        // password step: the register token and the second factors
        LoginRegisterResponse registered = new Gson().fromJson(login(passwordLogin("demo01", "Demo@1234")), LoginRegisterResponse.class);
        // Success shows at two levels: the top-level status label and the code inside mcg_data.
        assertEquals(CgConstants.MCG_RESPONSE.SUCCESS.label, registered.getStatus());
        assertEquals(CgConstants.ODIN_RESPONSE.SUCCESS.code, registered.getMcg_data().getCode());
        // The register token is carried into the OTP step below, in place of the password.
        String registerToken = registered.getMcg_data().getData().getRegister_token();
        assertNotNull(registerToken);
        assertTrue(registered.getMcg_data().getData().getMpin_enabled());

        // the OTP, as LoginValidateFragment.sendOTPToUser asks for it
        AtomicReference<String> sent = new AtomicReference<>();
        VolleyRequestQueue.getInstance(app).addToRequestQueue(CgWebRequestGenerator.getGenerateOTPRequest("DEMO01", false,
                response -> sent.set(String.valueOf(response)), error -> sent.set("error " + error)));
        await(() -> sent.get() != null);
        assertEquals(CgConstants.ODIN_RESPONSE.SUCCESS.code, new Gson().fromJson(sent.get(), BaseRestResponse.class).getMcg_data().getCode());
        // Reads the OTP that the generate request made the store hold, the code a user would type
        // in.
        String otp = standIns.store().lastOtp("DEMO01");

        // OTP step, as LoginValidateFragment.authenticate2FA builds it
        LoginRequestData second = new LoginRequestData("DEMO01", "TOKEN", registerToken, "OTP", otp, "MOBILEAPI",
                "udid-test", "6009768", "15", "", "", "device", "", "Android");
        LoginResponseData loggedIn = new Gson().fromJson(login(second), LoginResponseData.class);
        // Unlike the register response, which holds a status label, this one reports its status as
        // the number 200.
        assertEquals(200, loggedIn.getStatus());
        assertEquals(CgConstants.ODIN_RESPONSE.SUCCESS.code, loggedIn.getMcg_data().getCode());
        assertEquals("Demo User One", loggedIn.getMcg_data().getData().getUser_name());
        assertFalse(loggedIn.getMcg_data().getData().getAccess_token().isEmpty());
        assertTrue(loggedIn.getMcg_data().getData().getExchanges().contains("NSE_EQ"));

        // the feed, as BasePostLoginActivity opens it and the quote screen subscribes
        BlockingQueue<String> messages = new LinkedBlockingQueue<>();
        // Taken with the default feed URL and the user id; connectToWebSocket below opens it.
        SocketConnection feed = SocketConnection.getInstance(WSConstants.WS_URL_DEFAULT, "DEMO01");
        // Each raw message for the GET_QUOTES screen code is queued. The LinkedBlockingQueue lets
        // the listener add messages from any thread while the test polls.
        feed.setFeedListener(WSConstants.WS_SCREEN_CODES.GET_QUOTES, new SocketConnection.ServerListener() {
            @Override
            public void onNewMessage(String message) {
                messages.add(message);
            }

            @Override
            public void onStatusChange(SocketConnection.ConnectionStatus status) {
            }
        });
        feed.connectToWebSocket("test");
        // The subscribe goes out only after isSocketConnected reports true.
        await(feed::isSocketConnected);
        feed.subscribeToGetQuoteFeedMessage("1-1001", WSConstants.WS_REQUEST_TYPE.SubscribeSnapQuote, WSConstants.WS_SCREEN_CODES.GET_QUOTES);

        // first holds the first quote read, and moved holds the first later quote whose LTT
        // differs, which shows the feed sending updates and not just one snapshot.
        CgScripDetail first = null;
        CgScripDetail moved = null;
        long end = System.currentTimeMillis() + 60_000;
        while (moved == null && System.currentTimeMillis() < end) {
            // Waits up to 200 ms for a message; a null on timeout loops back to the deadline
            // check.
            String message = messages.poll(200, TimeUnit.MILLISECONDS);
            // Only messages containing 64=128 are parsed as quotes; all others are skipped.
            if (message == null || !message.contains("64=128")) {
                continue;
            }
            CgScripDetail quote = WSConstants.parseGetQuoteData(message);
            assertEquals("1-1001", quote.KEY);
            if (first == null) {
                first = quote;
            } else if (!quote.LTT.equals(first.LTT)) {
                moved = quote;
            }
        }
        // The two messages separate a feed that sent nothing from one that sent a quote but never
        // a changed one.
        assertNotNull("no quote", first);
        assertNotNull("no quote update", moved);
        // prices come scaled by the decimal locator and with five levels of depth a side
        assertTrue(moved.LTP > 1000 && moved.LTP < 2000);
        // B5 must be filled, and BP1 must stay below SP1, so the first bid and ask levels are not
        // crossed.
        assertNotNull(moved.getDetailObject(moved).B5);
        assertTrue(moved.getDetailObject(moved).BP1 < moved.getDetailObject(moved).SP1);
        feed.disconnect();
    }

    @Test
    public void refusesAWrongPasswordAndAWrongOtpAsTheLoginScreensReadIt() throws Exception {
        // Demo@12345 has one character more than the working password. The top-level status still
        // reads SUCCESS; the refusal shows only in the inner code and message.
        LoginRegisterResponse wrong = new Gson().fromJson(login(passwordLogin("DEMO01", "Demo@12345")), LoginRegisterResponse.class);
        assertEquals(CgConstants.MCG_RESPONSE.SUCCESS.label, wrong.getStatus());
        assertEquals(CgConstants.ODIN_RESPONSE.FAILURE.code, wrong.getMcg_data().getCode());
        assertEquals("Invalid user id or password.", wrong.getMcg_data().getMessage());

        LoginRegisterResponse registered = new Gson().fromJson(login(passwordLogin("DEMO01", "Demo@1234")), LoginRegisterResponse.class);
        // Has the store issue an OTP directly, without the app's generate request.
        standIns.store().sendOtp("DEMO01");
        // The OTP sent always differs from the one issued: it is 000000, unless that is the issued
        // OTP, in which case it is 111111.
        LoginRequestData second = new LoginRequestData("DEMO01", "TOKEN", registered.getMcg_data().getData().getRegister_token(), "OTP",
                "000000".equals(standIns.store().lastOtp("DEMO01")) ? "111111" : "000000", "MOBILEAPI",
                "udid-test", "6009768", "15", "", "", "device", "", "Android");
        LoginResponseData refused = new Gson().fromJson(login(second), LoginResponseData.class);
        assertEquals(CgConstants.ODIN_RESPONSE.FAILURE.code, refused.getMcg_data().getCode());
        assertTrue(refused.getMcg_data().getMessage().startsWith("Invalid OTP"));
    }
}
