/*
 * Logs in against the local servers from StandIns, stores the session through Decoder, then runs
 * FundsViewAPI to see whether that session is accepted. fundsView starts the task on CgUtils'
 * executor and polls with DemoSession.await until the callback delivers a result. In these tests
 * the result 1 comes with a decoded funds view and 2 with an expired session. Decoding fills
 * CgUtils.treeRoot, the shared tree the assertions read. Each test gets its own servers and
 * activity, and preferences are that activity's default shared preferences.
 */
package air.com.religare.iPhone.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import air.com.religare.iPhone.cloudganga.room.entities.LoginResponseEntity;
import air.com.religare.iPhone.codec.Decoder;
import air.com.religare.iPhone.host.DemoSession;
import air.com.religare.iPhone.reports.IconTreeItemHolder;
import air.com.religare.iPhone.utils.CgConstants;
import air.com.religare.iPhone.utils.CgUtils;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import java.util.concurrent.atomic.AtomicReference;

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
        // A fresh set of servers is started for each test and shut again in stop.
        standIns = StandIns.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        preferences = PreferenceManager.getDefaultSharedPreferences(activity);
    }

    @After
    public void stop() {
        standIns.stop();
    }

    private Object fundsView() throws InterruptedException {
        // The callback may run on another thread, so the result goes through an AtomicReference,
        // and null means that no answer has arrived yet.
        AtomicReference<Object> result = new AtomicReference<>();
        // as FundsViewFragment.callFundsViewAPI starts it
        new FundsViewAPI(activity, false, false, "3222339999", "", result::set).executeOnExecutor(CgUtils.getExecutorType());
        DemoSession.await(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void sessionKeptAtLoginOpensTheFundsView() throws Exception {
        // Parsing the login answer and then saving it writes the uname and sessionId that
        // FundsViewAPI reads. The stored uname is DEMO01 even though demo01 is passed here.
        LoginResponseEntity entity = Decoder.parseLoginResponseToExistingModel(activity,
                DemoSession.logIn(activity, standIns, "DEMO01", "Demo@1234"));
        Decoder.saveDataInPreferenceAndDB(activity, "demo01", entity);
        assertEquals("DEMO01", preferences.getString("uname", ""));
        assertFalse(preferences.getString("sessionId", "").isEmpty());

        assertEquals(1, fundsView());
        // A successful call leaves at least one node under treeRoot.
        assertTrue(CgUtils.treeRoot.getChildren().size() > 0);
    }

    @Test
    public void aShortRowDoesNotMoveTheValueColumnOfTheFullRowsAfterIt() {
        // a four-field "Deposit" row, then full rows: id|description|trading|ipo|mutual funds|total
        String fundsView = "1|Deposit|1000.00|0.00"
                + "$2|Cash Deposit|1000.00|0.00|0.00|1000.00"
                + "$3|Funds Transferred Today|250.00|0.00|0.00|250.00"
                + "$4|Funds withdrawal/Allocation|0.00|0.00|0.00|0.00";

        // Row 1 has only four fields, yet the cash balance must still come from the sixth field of
        // the full rows after it. 1000.00 plus 250.00 from rows 2 and 3 gives 1,250.00.
        assertEquals(1, Decoder.decodeFundsViewResponce(activity, fundsView, false));
        IconTreeItemHolder.IconTreeItem cash = (IconTreeItemHolder.IconTreeItem) CgUtils.treeRoot.getChildren().get(1).getValue();
        assertEquals("CASH BALANCE", cash.text);
        assertEquals("1,250.00", cash.value);
    }

    @Test
    public void expiredSessionSendsTheUserToLogIn() throws Exception {
        // commit writes at once, so the unknown session id is in place before the call reads it.
        preferences.edit().putString("uname", "DEMO01").putString("sessionId", "stale").commit();

        assertEquals(2, fundsView());
        // Besides returning 2, the expired session sets the logged-out flag.
        assertTrue(preferences.getBoolean(CgConstants.IS_LOGGED_OUT, false));
    }
}
