/*
 * Calls the margin pledge and eDIS request builders of CgWebRequestGenerator directly, with the
 * values the screens pass, against servers started fresh for each test. The demo user is logged in
 * first so that the default shared preferences hold the user name, session and group values that
 * every request reads. Each request goes through the Volley queue, and the test waits for either
 * listener to fill an AtomicReference. The JSON answer is then parsed with Gson. Authorisation at
 * the depository is simulated by a plain HTTP GET on the post URL from the submit answer, after
 * which status and holdings are read again to check the effect.
 */
package air.com.religare.iPhone.cloudganga.reports.marginPledge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.com.religare.iPhone.cloudganga.login.model.LoginResponseData;
import air.com.religare.iPhone.cloudganga.reports.marginPledge.model.MarginPledgeSubmitResponseModel;
import air.com.religare.iPhone.cloudganga.reports.marginPledge.model.SecuritiesDetail;
import air.com.religare.iPhone.cloudganga.reports.noPOA.model.BlockTranactionsModel;
import air.com.religare.iPhone.cloudganga.reports.noPOA.model.DematHoldingReponse;
import air.com.religare.iPhone.cloudganga.reports.noPOA.model.NonPOAHoldingCDSLResponse;
import air.com.religare.iPhone.cloudganga.webvolley.CgWebRequestGenerator;
import air.com.religare.iPhone.cloudganga.webvolley.VolleyRequestQueue;
import air.com.religare.iPhone.codec.Decoder;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.host.DemoSession;
import air.com.religare.iPhone.utils.LocalServers;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.preference.PreferenceManager;

import com.android.volley.Request;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import standin.servers.StandIns;

/**
 * A margin pledge as the margin pledge screens make it: the holdings offered for pledge
 * (CreateMarginPledgeFragment.callMarginPledgeAPI), the pledge of an entered quantity sent for the
 * depository's authorisation (callCreatePledgeAPI, whose answer the pledge web view opens), and
 * the day's pledge status (MarginPledgeStatusFragment.callMarginPledgeStatusOnlineAPI); and the
 * eDIS tab of a client without a power of attorney: the demat holdings (NonPOAHoldingFragment),
 * shares blocked for sale through the depository (callCDSLNonHoldingAPI, whose answer the eDIS web
 * view opens) and the block transactions (BlockTransactionsFragment). The screens themselves wait
 * for MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PledgeAndEdisTest {

    /**
     * The login id; the preferences are later saved under the lowercase form passed to Decoder.
     */
    private static final String USER = "DEMO01";
    /**
     * ISIN of the holding that both pledge tests look up and pledge.
     */
    private static final String ALPHA = "INE000A01011";

    private StandIns standIns;
    private Activity activity;
    private SharedPreferences preferences;

    /**
     * Each test gets new servers, a bare activity used as the Context, and that activity's default
     * preferences. It then logs in, so helpers can read uname, sessionId, groupId and OCINTERIP
     * from them.
     */
    @Before
    public void start() throws Exception {
        standIns = StandIns.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        logIn();
    }

    @After
    public void stop() {
        standIns.stop();
    }

    /**
     * Polls every 20 ms for at most 60 seconds and idles the main looper on every pass, because
     * Volley delivers its listener callbacks on the main thread. Without that idling the answer
     * would never arrive.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * The caller's listeners must set the same reference for both success and error. Errors arrive
     * as text starting with "error ", so a failed request shows up when the caller parses or
     * asserts the returned string.
     */
    private String send(Request<?> request, AtomicReference<String> answer) throws InterruptedException {
        VolleyRequestQueue.getInstance(activity).addToRequestQueue(request);
        await(() -> answer.get() != null);
        return answer.get();
    }

    /** Password and OTP, as CgLoginFragment and LoginValidateFragment send them; the session kept as the login keeps it. */
    private void logIn() throws Exception {
        LoginResponseData loggedIn = DemoSession.logIn(activity, standIns, USER, "Demo@1234");
        // Stores the parsed login the way the login screens do, which is what puts the session
        // values into the preferences the helpers read.
        Decoder.saveDataInPreferenceAndDB(activity, "demo01", Decoder.parseLoginResponseToExistingModel(activity, loggedIn));
    }

    /** The holdings offered for pledge, as callMarginPledgeAPI asks for them for the chosen DP. */
    private MarginPledgeModel.Data offered(String isin) throws Exception {
        Calendar cal = Calendar.getInstance();
        String toDate = CgUtils.getNewsDateFormatter.format(cal.getTime());
        // The window runs from yesterday to today in getNewsDateFormatter's format. Calendar.add
        // crosses month ends, so 1 March gives the last day of February.
        cal.add(Calendar.DATE, -1);
        String fromDate = CgUtils.getNewsDateFormatter.format(cal.getTime());
        AtomicReference<String> answer = new AtomicReference<>();
        // Missing preference keys fall back to empty strings instead of failing here.
        String response = send(CgWebRequestGenerator.getMarginPledgeRequest(preferences.getString("uname", ""),
                preferences.getString("sessionId", ""), CgUtils.getFinancialYear(), toDate, fromDate, "1", "IN30000010000001",
                answer::set, error -> answer.set("error " + error)), answer);
        MarginPledgeModel model = new Gson().fromJson(response, MarginPledgeModel.class);
        assertTrue(response, model.getStatus());
        for (MarginPledgeModel.Data data : model.getData()) {
            if (data.getCISINCODE().equals(isin)) {
                return data;
            }
        }
        // The error carries the whole answer, so a missing ISIN fails the test with what the
        // server returned.
        throw new AssertionError(isin + " not offered: " + response);
    }

    /** As callCreatePledgeAPI sends the entered quantities of the confirmed holdings. */
    private MarginPledgeSubmitResponseModel pledge(MarginPledgeModel.Data holding, String quantity) throws Exception {
        AtomicReference<String> answer = new AtomicReference<>();
        // Sends one SecuritiesDetail holding the ISIN, the name and the entered quantity. The
        // answer is returned without checking its status, so the refusal test can assert on
        // Failure.
        String response = send(CgWebRequestGenerator.submitMarginPledgeDetailsRequest(preferences.getString("uname", ""), "10000001",
                "IN300000", preferences.getString("groupId", ""), preferences.getString("OCINTERIP", ""),
                Collections.singletonList(new SecuritiesDetail(holding.getCISINCODE(), holding.getCSCRIPNAME(), "", "", quantity, "")),
                answer::set, error -> answer.set("error " + error)), answer);
        return new Gson().fromJson(response, MarginPledgeSubmitResponseModel.class);
    }

    /** Today's online pledge requests, as the status tab asks for them. */
    private PledgeStatusOnlineResponse status() throws Exception {
        // The trailing Z is a literal, and SS prints the milliseconds with at least two digits.
        SimpleDateFormat window = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SS'Z'", Locale.US);
        // Formatting and parsing the current time back through getNewsDateFormatter drops whatever
        // that format doesn't hold. The request window then runs from 1 second to 86,399 seconds
        // after that instant, which is 00:00:01 to 23:59:59.
        Date day = CgUtils.getNewsDateFormatter.parse(CgUtils.getNewsDateFormatter.format(new Date()));
        AtomicReference<String> answer = new AtomicReference<>();
        String response = send(CgWebRequestGenerator.getMarginPledgeOnlineRequest(preferences.getString("uname", ""),
                window.format(day.getTime() + 1000), window.format(day.getTime() + 86399000), "0",
                answer::set, error -> answer.set("error " + error)), answer);
        return new Gson().fromJson(response, PledgeStatusOnlineResponse.class);
    }

    /** The depository's page, as the pledge web view opens it, where the client authorises the request. */
    private void authorise(MarginPledgeSubmitResponseModel submitted) throws Exception {
        // The post URL is resolved through LocalServers.url, and the reference from the submit
        // answer is added as the requestReference query. The GET must answer 200.
        URL page = new URL(LocalServers.url(submitted.getData().getPostUrl()) + "?requestReference=" + submitted.getData().getRequestReference());
        HttpURLConnection connection = (HttpURLConnection) page.openConnection();
        assertEquals(200, connection.getResponseCode());
        connection.disconnect();
    }

    @Test
    public void aPledgeIsSentForAuthorisationThenShownAcceptedAndTheFreeQuantityDrops() throws Exception {
        MarginPledgeModel.Data alpha = offered(ALPHA);
        // All 40 ALPHAIND shares are free to pledge before any pledge is made.
        assertEquals("40", alpha.getNALLOWABLE());

        MarginPledgeSubmitResponseModel submitted = pledge(alpha, "10");
        assertEquals("Success", submitted.getStatus());
        assertEquals("10", submitted.getData().getOrderReqDtls().getOrderDtls().getSecDtls().get(0).getQuantity());

        // Before authorisation, the day's status lists the request as PENDING with the pledged
        // quantity of 10.
        PledgeStatusOnlineResponse.Datum pending = status().getData().get(0);
        assertEquals(submitted.getData().getRequestReference(), pending.getRequestReference());
        assertEquals("PENDING", pending.getPledgeStatus());
        assertEquals("10", pending.getQuantity());

        authorise(submitted);
        PledgeStatusOnlineResponse after = status();
        assertEquals("Success", after.getStatus());
        assertEquals("ACCEPTED", after.getData().get(0).getPledgeStatus());
        // 30 is the 40 free shares minus the 10 now accepted.
        assertEquals("30", offered(ALPHA).getNALLOWABLE());
    }

    @Test
    public void aPledgeAboveTheFreeQuantityIsRefusedAndOpensNoAuthorisation() throws Exception {
        MarginPledgeModel.Data alpha = offered(ALPHA);

        // 41 is one more than the 40 free shares, so the submit fails, and the day's status then
        // has no request to show.
        MarginPledgeSubmitResponseModel refused = pledge(alpha, "41");
        assertEquals("Failure", refused.getStatus());
        assertEquals("Failure", status().getStatus());
        // The refusal leaves the free quantity at 40.
        assertEquals("40", offered(ALPHA).getNALLOWABLE());
    }
    /** The demat holding of the ISIN, as NonPOAHoldingFragment asks for the chosen demat account. */
    private DematHoldingReponse.DematData demat(String isin) throws Exception {
        AtomicReference<String> answer = new AtomicReference<>();
        String response = send(CgWebRequestGenerator.getNonPOADematHoldingRequest("IN300000", "10000001", preferences.getString("uname", ""),
                preferences.getString("sessionId", ""), String.valueOf(System.currentTimeMillis() / 1000),
                answer::set, error -> answer.set("error " + error)), answer);
        DematHoldingReponse holdings = new Gson().fromJson(response, DematHoldingReponse.class);
        assertTrue(response, holdings.getStatus());
        assertEquals("Active", holdings.getDateList().get(0).getStatus());
        for (DematHoldingReponse.DematData data : holdings.getData()) {
            if (data.getISIN().equals(isin)) {
                return data;
            }
        }
        throw new AssertionError(isin + " not held: " + response);
    }

    /** As callCDSLNonHoldingAPI sends the holdings with a quantity to block, for the cash segment. */
    private NonPOAHoldingCDSLResponse block(DematHoldingReponse.DematData holding, String quantity) throws Exception {
        // The quantity is written onto the holding object the caller passed in, which is then sent
        // as the only item in the list.
        holding.setQuantityToBeBlocked(quantity);
        AtomicReference<String> answer = new AtomicReference<>();
        String response = send(CgWebRequestGenerator.getNonPOAHoldingCDSLRequest(preferences.getString("sessionId", ""), "MOB", "IN300000",
                "10000001", preferences.getString("uname", ""), preferences.getString("groupId", ""), preferences.getString("OCINTERIP", ""),
                1, false, Collections.singletonList(holding), answer::set, error -> answer.set("error " + error)), answer);
        return new Gson().fromJson(response, NonPOAHoldingCDSLResponse.class);
    }

    /** Today's block transactions of the given status, as BlockTransactionsFragment asks for them. */
    private BlockTranactionsModel blockTransactions(String type) throws Exception {
        SimpleDateFormat window = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SS'Z'", Locale.US);
        SimpleDateFormat day = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        // Today's midnight in the default time zone, found by formatting the date as dd/MM/yyyy
        // and parsing it back. The window adds 1 second and 86,399 seconds to it.
        long midnight = day.parse(day.format(new Date())).getTime();
        AtomicReference<String> answer = new AtomicReference<>();
        String response = send(CgWebRequestGenerator.getNonPOABlockTransactionsRequest(preferences.getString("uname", ""),
                window.format(new Date(midnight + 1000)), window.format(new Date(midnight + 86399000L)), type,
                answer::set, error -> answer.set("error " + error)), answer);
        return new Gson().fromJson(response, BlockTranactionsModel.class);
    }

    @Test
    public void sharesBlockedThroughTheDepositoryShowInTheBlockTransactionsAndTheHolding() throws Exception {
        DematHoldingReponse.DematData gamma = demat("INE000C01013");
        // 100 held and none blocked before the test blocks anything.
        assertEquals("100", gamma.getQuantity());
        assertEquals("0", gamma.getBlockQuantity());

        NonPOAHoldingCDSLResponse sent = block(gamma, "25");
        assertTrue(sent.getError(), sent.getStatus());
        // nothing is blocked before the client authorises it at the depository
        assertEquals("Failure", blockTransactions("success").getStatus());

        // The GET on the depository's post URL, with the returned ReqId as the query, plays the
        // client's authorisation.
        URL page = new URL(LocalServers.url(sent.getData().getPostUrl()) + "?ReqId=" + sent.getData().getReqId());
        HttpURLConnection connection = (HttpURLConnection) page.openConnection();
        assertEquals(200, connection.getResponseCode());
        connection.disconnect();

        BlockTranactionsModel done = blockTransactions("success");
        assertEquals("Success", done.getStatus());
        assertEquals("25", done.getData().get(0).getQuantity());
        assertEquals("INE000C01013", done.getData().get(0).getIsin());
        // After authorisation the 25 appear both as a successful block transaction and as the
        // holding's blocked quantity.
        assertEquals("25", demat("INE000C01013").getBlockQuantity());
    }

    @Test
    public void blockingMoreThanTheDematHoldingIsRefusedWithTheDepositorysReason() throws Exception {
        // 101 is one above the 100 held, and the depository's message gives the allowed range, 1
        // to 100.
        NonPOAHoldingCDSLResponse refused = block(demat("INE000C01013"), "101");

        assertTrue(!refused.getStatus());
        assertTrue(refused.getError(), refused.getError().contains("between 1 and 100"));
    }
}
