/*
 * Tests the ledger report from request to stored rows. Each test gets its own StandIns servers and
 * a bare activity. The network tests log in, optionally buy, then run LedgerReportAPI, which reads
 * the user name and session id from the activity's default shared preferences, so either logIn or
 * a direct preferences write must come first. The API's callback value is captured in an
 * AtomicReference and polled. Rows are read back through CgLedgerReportRepository, and the totals
 * from Dictionary's static fields, after the call.
 */
package air.com.religare.iPhone.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import air.com.religare.iPhone.cloudganga.login.model.LoginResponseData;
import air.com.religare.iPhone.cloudganga.room.entities.CgLedgerReportEntity;
import air.com.religare.iPhone.cloudganga.room.repositories.CgLedgerReportRepository;
import air.com.religare.iPhone.codec.Decoder;
import air.com.religare.iPhone.codec.Dictionary;
import air.com.religare.iPhone.host.DemoSession;
import air.com.religare.iPhone.utils.CgConstants;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.webservice.LedgerReportAPI;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

import standin.servers.StandIns;

/**
 * The ledger of the reports menu: OtherReportsFragment asks for the ledger of the chosen financial
 * year and date range (LedgerReportAPI) with the session kept at login, and then lists the rows
 * stored for it (CgLedgerReportRepository) under the totals. The screen itself waits for
 * MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LedgerReportTest {

    /**
     * Client id used for login and the order; logIn saves the session under the lowercase "demo01"
     * instead.
     */
    private static final String USER = "DEMO01";

    /**
     * Started before each test and stopped after it.
     */
    private StandIns standIns;
    private Activity activity;
    /**
     * The same preferences that ledger reads uname and sessionId from, and that the stale-session
     * test writes into.
     */
    private SharedPreferences preferences;

    @Before
    public void start() throws Exception {
        standIns = StandIns.start();
        // A plain Activity taken through setup, so LedgerReportAPI and Decoder get a live context.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        preferences = PreferenceManager.getDefaultSharedPreferences(activity);
    }

    @After
    public void stop() {
        standIns.stop();
    }

    /** Password and OTP, as CgLoginFragment and LoginValidateFragment send them; the session kept as the login keeps it. */
    private LoginResponseData logIn() throws Exception {
        // After the password and OTP login, the response is converted to the app's login model and
        // saved, so ledger can later find the session in preferences.
        LoginResponseData loggedIn = DemoSession.logIn(activity, standIns, USER, "Demo@1234");
        Decoder.saveDataInPreferenceAndDB(activity, "demo01", Decoder.parseLoginResponseToExistingModel(activity, loggedIn));
        return loggedIn;
    }

    private void buyDelivery(String accessToken, int quantity) throws Exception {
        // Market delivery buy of BETAPOWER (token 1002 on NSE_EQ); the raw reply is the assertion
        // message, so a failed order shows why.
        String placed = DemoSession.marketBuy(activity, accessToken, USER, "NSE_EQ", 1002, "BETAPOWER", "EQ", "DELIVERY", quantity);
        assertEquals(placed, "success", new JSONObject(placed).getJSONObject("mcg_data").getString("status"));
    }

    /** As OtherReportsFragment.callLedgerAPI starts it for the later financial year, this month so far, normal ledger. */
    private Object ledger() throws InterruptedException {
        // The range runs from the first of the current month to today: on the 17th, from is the
        // 1st and to is the 17th. to is formatted before DAY_OF_MONTH is changed, so it keeps
        // today's date.
        Calendar today = Calendar.getInstance();
        String to = CgUtils.onlyDateFormatter.format(today.getTime());
        today.set(Calendar.DAY_OF_MONTH, 1);
        String from = CgUtils.onlyDateFormatter.format(today.getTime());
        String year = CgUtils.getCurrentFinancialYear();
        // Set by the API's callback; await polls until it is non-null, and the tests compare it
        // with 1 for success and 2 for a rejected session.
        AtomicReference<Object> result = new AtomicReference<>();
        // uname and sessionId default to empty, so without a saved session the request carries
        // none.
        new LedgerReportAPI(activity, "FOR-000001", year, from, to, preferences.getString("uname", ""), "", "0", "0", "RBL ALL", "",
                preferences.getString("sessionId", ""), "NORMAL", result::set, false).executeOnExecutor(CgUtils.getExecutorType());
        DemoSession.await(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void theLedgerListsTheOpeningBalanceAndTheDaysPurchaseWithTheirTotals() throws Exception {
        LoginResponseData session = logIn();
        buyDelivery(session.getMcg_data().getData().getAccess_token(), 4);

        // 1 is the result the callback passes once the ledger has been fetched and stored.
        assertEquals(1, ledger());

        List<CgLedgerReportEntity> rows = new CgLedgerReportRepository(activity).getAllLedgerReportEntities();
        // Expected rows: opening balance first, then the purchase.
        assertEquals(2, rows.size());
        assertEquals("Opening balance", rows.get(0).getDescript());
        assertTrue(rows.get(1).getDescript(), rows.get(1).getDescript().startsWith("Bought 4 BETAPOWER @ "));
        // The purchase is the only debit, so the debit total must equal its debit amount.
        double bought = Double.parseDouble(rows.get(1).getDrAmount());
        assertEquals(bought, Double.parseDouble(Dictionary.NDEBITTOTAL), 0.001);
        // a net credit: the opening balance less the purchase
        assertEquals(-(500000.0 - bought), Double.parseDouble(Dictionary.NNETTOTAL), 0.001);
    }

    /**
     * Decodes a hand-built ledger text without a request: a header with two totals before the ^^
     * separator must not stop the rows after it from being stored.
     */
    @Test
    public void aLedgerWhoseHeaderHasTwoTotalsStillStoresItsRows() throws Exception {
        // as WebServiceClient hands it over, each line ending "\n"
        String ledger = "0.00|500000.00^^01/04/2025|OPENING|0.00|500000.00|500000.00|DEMO01|Opening balance|NSE|N|||||||1|$\n";

        // off the main thread, as LedgerReportAPI decodes it
        FutureTask<Boolean> decoded = new FutureTask<>(() -> Decoder.decodeLedgerReportRespose(activity, ledger));
        // Runs on the app's executor rather than the test thread; get blocks until the decode ends
        // and rethrows any exception it threw.
        CgUtils.getExecutorType().execute(decoded);
        assertTrue(decoded.get());

        List<CgLedgerReportEntity> rows = new CgLedgerReportRepository(activity).getAllLedgerReportEntities();
        // The last stored row is checked, so the assertion holds whatever rows were stored before
        // this decode.
        assertEquals("Opening balance", rows.get(rows.size() - 1).getDescript());
        assertEquals("500000.00", rows.get(rows.size() - 1).getCrAmount());
    }

    @Test
    public void aStaleSessionGetsNoLedgerAndSendsTheUserToLogIn() throws Exception {
        // A session the server rejects; commit writes synchronously, so the values are in place
        // before ledger reads them.
        preferences.edit().putString("uname", USER).putString("sessionId", "stale").commit();

        // 2 is the result for the rejected session. It also goes with IS_LOGGED_OUT being set in
        // preferences, which is checked next.
        assertEquals(2, ledger());
        assertTrue(preferences.getBoolean(CgConstants.IS_LOGGED_OUT, false));
    }
}
