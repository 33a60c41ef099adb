/*
 * Robolectric JUnit tests that build requests through CgWebRequestGenerator and check the HTTP
 * method, URL, headers and body each one would send. Every test only constructs a request and
 * reads it back; nothing is queued or sent. Two shared helpers decode a request body as UTF-8 text
 * and pull its "command" string. Encrypted fields are checked by calling the same encryptor on the
 * plain input, which only matches if that encryptor returns the same output for the same input.
 */
package air.com.religare.iPhone.cloudganga.webvolley;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import air.com.religare.iPhone.cloudganga.login.LoginEncryptorUtils;
import air.com.religare.iPhone.cloudganga.login.model.LoginRequestData;
import air.com.religare.iPhone.cloudganga.placeOrder.PlaceOrderModel;
import air.com.religare.iPhone.cloudganga.watchlist.myWatchlist.CgScripWatchlist;
import air.com.religare.iPhone.markets.MarketConstants;
import air.com.religare.iPhone.utils.CgConstants;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.Response;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The requests are built with the arguments their callers pass, and checked for what the server
 * call needs: URL, method, body fields and headers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CgWebRequestGeneratorTest {

    /**
     * These listeners do nothing because the requests are never dispatched and no response or
     * error ever arrives.
     */
    private static final Response.Listener<Object> NO_RESPONSE = response -> { };
    private static final Response.ErrorListener NO_ERROR = error -> { };

    /**
     * Volley's getBody declares a checked AuthFailureError, which is why the helpers throw
     * Exception; the bytes are read back as UTF-8 JSON text.
     */
    private static String body(Request<?> request) throws Exception {
        return new String(request.getBody(), StandardCharsets.UTF_8);
    }

    /**
     * getString throws JSONException when the body has no "command" key, so a missing field fails
     * the test instead of returning null.
     */
    private static String command(Request<?> request) throws Exception {
        return new JSONObject(body(request)).getString("command");
    }

    @Test
    public void passwordLoginPostsTheLoginDataUnderItsOwnFieldNames() throws Exception {
        // as CgLoginFragment.callLoginAPI builds it
        String encryptedPwd = LoginEncryptorUtils.Companion.encrypt("secret1");
        // The arguments are positional; only the user id, login type, password, second auth type,
        // UDID, FCM id and platform are asserted below.
        LoginRequestData data = new LoginRequestData("AB123", "PASSWORD", encryptedPwd, "REGISTER", "", "MOBILEAPI",
                "udid-1", "6009768", "15", "", "fcm-1", "device", "", "Android");

        CgJSONWebRequest request = CgWebRequestGenerator.getRestLoginRequest(data, NO_RESPONSE, NO_ERROR);

        assertEquals(Request.Method.POST, request.getMethod());
        assertEquals(CgConstants.VALIDATE_CREDENTIALS, request.getUrl());
        // A prefix match is used because the content type may carry a charset suffix such as ";
        // charset=utf-8".
        assertTrue(request.getBodyContentType().startsWith("application/json"));
        JSONObject json = new JSONObject(body(request));
        assertEquals("AB123", json.getString("user_id"));
        assertEquals("PASSWORD", json.getString("login_type"));
        // The already encrypted password must come out unchanged, so the login request must not
        // encrypt it a second time.
        assertEquals(encryptedPwd, json.getString("password"));
        assertEquals("REGISTER", json.getString("second_auth_type"));
        assertEquals("udid-1", json.getString("UDID"));
        assertEquals("fcm-1", json.getString("DeviceID"));
        assertEquals("Android", json.getString("DevicePlatform"));
    }

    @Test
    public void passwordsAndPinsLeaveEncryptedAsTheLoginSendsThem() throws Exception {
        // Unlike login, these calls take plain text and the generator must encrypt it before it
        // goes into the body.
        JSONObject change = new JSONObject(body(CgWebRequestGenerator.getRestChangePwdRequest("AB123", "newPass1", "oldPass1", NO_RESPONSE, NO_ERROR)));
        assertEquals(LoginEncryptorUtils.Companion.encrypt("newPass1"), change.getString("new_password"));
        assertEquals(LoginEncryptorUtils.Companion.encrypt("oldPass1"), change.getString("old_password"));
        // The encrypted value must differ from the plain text, so a plain-text value copied
        // straight into the body fails.
        assertNotEquals("newPass1", change.getString("new_password"));

        // The PIN call takes the old PIN before the new one, so "1357" is expected under old_mpin
        // and "2468" under new_mpin.
        JSONObject pin = new JSONObject(body(CgWebRequestGenerator.getChangeMPINRequest("AB123", "1357", "2468", NO_RESPONSE, NO_ERROR)));
        assertEquals(LoginEncryptorUtils.Companion.encrypt("1357"), pin.getString("old_mpin"));
        assertEquals(LoginEncryptorUtils.Companion.encrypt("2468"), pin.getString("new_mpin"));

        // registering a PIN identifies the user by the access token only
        CgJSONWebRequest register = CgWebRequestGenerator.getRegisterMPINRequest("tok-9", "2468", "udid-1", NO_RESPONSE, NO_ERROR);
        // The token is sent as "Bearer " followed by the raw token, with no user id header.
        assertEquals("Bearer tok-9", register.getHeaders().get("Authorization"));
        assertEquals(LoginEncryptorUtils.Companion.encrypt("2468"), new JSONObject(body(register)).getString("mpin"));
    }

    @Test
    public void orderCallsCarryTheUsersTokenAndTheOrderFields() throws Exception {
        PlaceOrderModel model = new PlaceOrderModel();
        // This relies on a new PlaceOrderModel already holding a scrip info object; otherwise this
        // line would throw.
        model.getScrip_info().setExchange("NSE_EQ");
        model.setOrder_type("LIMIT");
        model.setQuantity(10);
        // As a float, 12.3f widened straight to double is 12.300000190734863, so the exact 12.3
        // expected later with zero tolerance needs the price to go through its decimal form.
        model.setPrice(12.3f);
        model.setTrigger_price(0f);
        model.setValidity("DAY");

        CgJSONWebRequest entry = CgWebRequestGenerator.getRestOrderEntryRequest(model, "tok-1", "AB123", NO_RESPONSE, NO_ERROR);
        assertEquals(CgConstants.PLACE_ORDER_REST, entry.getUrl());
        Map<String, String> headers = entry.getHeaders();
        assertEquals("Bearer tok-1", headers.get("Authorization"));
        assertEquals("AB123", headers.get("user_id"));
        assertEquals(10, new JSONObject(body(entry)).getInt("quantity"));

        // modify: the pending quantity goes out as traded_quantity, the price with the decimal typed
        JSONObject modify = new JSONObject(body(CgWebRequestGenerator.getRestOrderModifyRequest(model, "ORD-7", 4, "tok-1", "AB123", NO_RESPONSE, NO_ERROR)));
        assertEquals("ORD-7", modify.getString("order_id"));
        // The 4 passed as the third argument is what must appear as traded_quantity.
        assertEquals(4, modify.getInt("traded_quantity"));
        assertEquals(12.3, modify.getDouble("price"), 0.0);
        assertEquals("NSE_EQ", modify.getString("exchange"));

        // Arguments are exchange, order id, token, user id, validity and validity days, in that
        // order.
        CgJSONWebRequest cancel = CgWebRequestGenerator.getRestOrderCancelRequest("NSE_EQ", "ORD-7", "tok-1", "AB123", "GTD", 3, NO_RESPONSE, NO_ERROR);
        assertEquals(CgConstants.CANCEL_ORDER_REST, cancel.getUrl());
        JSONObject cancelBody = new JSONObject(body(cancel));
        assertEquals("ORD-7", cancelBody.getString("order_id"));
        assertEquals("GTD", cancelBody.getString("validity"));
        assertEquals(3, cancelBody.getInt("validity_days"));
    }

    @Test
    public void watchlistCommandsPutEachValueUnderItsOdinTag() throws Exception {
        // as CgMyWatchlistFragment.callUpdateWatchlistApi passes them: session, user code, user id
        String update = command(CgWebRequestGenerator.getUpdateWatchlistRequest("S1", "UC1", "AB123", 42, "MYLIST", 2,
                Arrays.asList(new CgScripWatchlist("1-22"), new CgScripWatchlist("3-1594")), NO_RESPONSE, NO_ERROR));
        // The whole command is compared exactly, so field order matters; each scrip such as "1-22"
        // becomes "1=1$7=22", the part before the hyphen under 1 and the part after under 7.
        assertEquals("64=-15|4=S1|397=UC1|67=AB123|83=42|84=MYLIST|61=2|36=2|1=1$7=22|1=3$7=1594", update);

        // as callDeleteWatchlistApi passes them: user id, group, user code, watchlist id, session
        CgJSONWebRequest remove = CgWebRequestGenerator.getRemoveWatchlistRequest("AB123", "GRP", "UC1", 42, "S1", NO_RESPONSE, NO_ERROR);
        assertEquals(CgConstants.REMOVE_WATCHLIST_URL, remove.getUrl());
        // The session is the last argument here and also the last field, but the user code comes
        // third in the arguments and third in the string, so swapping positional arguments changes
        // the expected text.
        assertEquals("64=-14|67=AB123|396=GRP|397=UC1|83=42|4=S1", command(remove));

        CgJSONWebRequest get = CgWebRequestGenerator.getWatchlistRequest("AB123", "GRP", "UC1", "S1", "tok-1", NO_RESPONSE, NO_ERROR);
        JSONObject getBody = new JSONObject(body(get));
        assertEquals("64=117|67=AB123|396=GRP|397=UC1|4=S1", getBody.getString("command"));
        // Only this request carries the access token, and it goes in the body next to the command
        // rather than in a header.
        assertEquals("tok-1", getBody.getString("access_token"));
    }

    @Test
    public void positionConversionPutsTheConversionUnderItsOdinTags() throws Exception {
        // as CgNetPositionFragment.callPositionConversionAPI passes them
        String command = command(CgWebRequestGenerator.getPositionConversionRequest("S1", "2", "35001", "NIFTY", "XX", "1",
                "50", "AB123", "M", "I", NO_RESPONSE, NO_ERROR));
        // The pipe is escaped because split takes a regular expression; only position 1 is fixed,
        // and the other fields are checked without regard to order.
        String[] fields = command.split("\\|");
        assertEquals("64=250", fields[1]);
        assertTrue(Arrays.asList(fields).containsAll(Arrays.asList(
                "4=S1", "1=2", "7=35001", "31=NIFTY", "32=XX", "11=1", "12=50", "59=AB123", "368=M", "455=I")));
    }

    @Test
    public void marketDataCallsAreGetsWithTheirParametersInThePath() throws Exception {
        CgWebRequest pcr = CgWebRequestGenerator.getPutCallRatio("OPTIDX", "1743033600000", 2, NO_RESPONSE, NO_ERROR);
        assertEquals(Request.Method.GET, pcr.getMethod());
        // Parameters become path segments in argument order, so only the end of the URL is
        // compared.
        assertTrue(pcr.getUrl().endsWith("/derivatives/v1/getputcallratio/OPTIDX/1743033600000/2"));

        // No slash is added between the base and "block", so the base constant must already end
        // with one; the count follows after a slash.
        assertEquals(MarketConstants.GET_BULK_BLOCK_DEALS + "block/500",
                CgWebRequestGenerator.getBulkDeal(MarketConstants.GET_BULK_BLOCK_DEALS, "block", 500, NO_RESPONSE, NO_ERROR).getUrl());
        assertEquals(MarketConstants.GET_EQUITY_EVENTS + "100/200",
                CgWebRequestGenerator.getEquityEvents("100", "200", NO_RESPONSE, NO_ERROR).getUrl());

        // news goes out as the news API's body: the sources and the count as the last id
        JSONObject news = new JSONObject(body(CgWebRequestGenerator.getMarketNews(Arrays.asList("hotpur", "stkalert"), 9, NO_RESPONSE, NO_ERROR)));
        // The requested count of 9 is sent as endid.
        assertEquals(9, news.getInt("endid"));
        assertEquals("hotpur", news.getJSONArray("source").getString(0));
        // This passes when companycode is absent or empty, so a request with no company sends no
        // non-empty company code.
        assertFalse(news.has("companycode") && !news.getString("companycode").isEmpty());
    }
}
