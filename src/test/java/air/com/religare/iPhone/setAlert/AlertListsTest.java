/*
 * Checks, under Robolectric, how alerts stored in the Room alert table reach the three lists that
 * AlertViewModel serves once UpdateAlertStatusToDB has run. It also checks that a delta-sync reply
 * holding an incomplete alert leaves the saved sync time unchanged, and that pointing the view
 * model at another user hides the first user's new rows. Each database write is sent to the
 * database's write executor, and get() blocks until it is done. Each LiveData delivery is appended
 * to a list by an observer, and await drives the main looper until enough deliveries have arrived.
 */
package air.com.religare.iPhone.setAlert;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import air.com.religare.iPhone.cloudganga.room.ReligareDynamiRoomDb;
import air.com.religare.iPhone.cloudganga.room.daos.CgAlertDao;
import air.com.religare.iPhone.cloudganga.room.entities.CgAlertEntity;
import air.com.religare.iPhone.cloudganga.room.viewModels.AlertViewModel;
import air.com.religare.iPhone.codec.Decoder;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.webservice.UpdateAlertStatusToDB;

import android.app.Application;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The three lists of My Alerts (spinner 0 active, 1 triggered, 2 expired) as AlertViewModel reads
 * them from the alert table, after UpdateAlertStatusToDB has retired the alerts past their
 * validity, as the screen does on opening.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlertListsTest {

    private static final String USER = "ALERTLISTS";
    private static final long HOUR = 3_600_000L;

    /**
     * Builds a registered, active alert for USER. Only the id, validity, trigger flag and
     * frequency vary, so the rows differ just in the fields that decide their list.
     */
    private static CgAlertEntity alert(String alertId, long validUpto, boolean trigger, String frequency) {
        CgAlertEntity alert = new CgAlertEntity();
        alert.setUserId(USER);
        alert.setAlertID(alertId);
        alert.setActive(true);
        alert.setStatusId(1);
        alert.setStatusName("REGISTER");
        alert.setValidUpto(validUpto);
        alert.setTrigger(trigger);
        alert.setFrequency(frequency);
        alert.setUpdatedDate(System.currentTimeMillis());
        return alert;
    }

    /**
     * A sorted set makes the assertions ignore the order in which the query returns rows.
     */
    private static TreeSet<String> names(List<CgAlertEntity> alerts) {
        TreeSet<String> set = new TreeSet<>();
        for (CgAlertEntity alert : alerts) {
            set.add(alert.getAlertID());
        }
        return set;
    }

    private static TreeSet<String> set(String... names) {
        return new TreeSet<>(Arrays.asList(names));
    }

    /** Waits for the LiveData's Room query to deliver on the main looper. */
    private static List<CgAlertEntity> await(List<List<CgAlertEntity>> seen, int count) throws Exception {
        // Polls at most 200 times with 20 ms sleeps, about four seconds, since Room posts query
        // results to the main looper from its own thread. If the wanted count never comes, it
        // still returns the latest delivery, and it throws if none came at all.
        for (int i = 0; i < 200 && seen.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A final idle flushes a delivery posted after the last check.
        shadowOf(Looper.getMainLooper()).idle();
        return seen.get(seen.size() - 1);
    }

    @Test
    public void openingMyAlertsRetiresLapsedAlertsAndSortsTheRestIntoTheThreeLists() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CgAlertDao dao = ReligareDynamiRoomDb.getRoomDatabase(app).alertDao();
        long now = System.currentTimeMillis();
        // Blocking on get() ensures all four rows are stored before the status updater reads the
        // table.
        ReligareDynamiRoomDb.databaseWriteExecutor.submit(() -> {
            dao.insertAlertEntity(alert("ABOVE-TOMORROW", now + 24 * HOUR, false, "ONCE"));
            dao.insertAlertEntity(alert("LAPSED", now - HOUR, false, "ONCE"));
            dao.insertAlertEntity(alert("FIRED-ONCE", now + 24 * HOUR, true, "ONCE"));
            dao.insertAlertEntity(alert("FIRED-CONTINUOUS", now + 24 * HOUR, true, "CONTINUOUS"));
        }).get();

        // The updater has to finish before the view model queries, so LAPSED is already retired
        // when the first list is read.
        new UpdateAlertStatusToDB(app).executeOnExecutor(CgUtils.getExecutorType()).get(10, TimeUnit.SECONDS);

        AlertViewModel viewModel = new AlertViewModel(app);
        List<List<CgAlertEntity>> seen = new ArrayList<>();
        Observer<List<CgAlertEntity>> observer = seen::add;
        LiveData<List<CgAlertEntity>> live = viewModel.getAllAlertsByType(USER, 0);
        live.observeForever(observer);

        // active: valid and not yet fired, or fired but continuous
        assertEquals(set("ABOVE-TOMORROW", "FIRED-CONTINUOUS"), names(await(seen, 1)));

        // setAlertType re-queries behind the same LiveData. Each switch adds one delivery, hence
        // the awaited counts of 2 and then 3.
        viewModel.setAlertType(USER, 1);
        assertEquals(set("FIRED-ONCE", "FIRED-CONTINUOUS"), names(await(seen, 2)));

        viewModel.setAlertType(USER, 2);
        List<CgAlertEntity> expired = await(seen, 3);
        assertEquals(set("LAPSED"), names(expired));
        // The expired list holds one row, LAPSED, which the updater moved from REGISTER with
        // status 1 to UNREGISTER with status 2.
        assertEquals("UNREGISTER", expired.get(0).getStatusName());
        assertEquals(2, expired.get(0).getStatusId());
        live.removeObserver(observer);
    }

    @Test
    public void aSyncWhoseAlertLacksAFieldKeepsTheLastSyncTime() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the alert has no ClientCode: the batch is dropped, so the next sync must ask for it again
        String reply = "{\"success\":true,\"Timestamp\":5000,\"alerts\":[{\"CloudId\":7,\"AlertId\":\"A7\"}]}";
        ReligareDynamiRoomDb.databaseWriteExecutor.submit(() -> Decoder.decodeDeltaSyncAlertResponce(app, reply)).get();
        // Zero is the default value passed to getLong, so the assertion holds only if nothing was
        // stored, not the reply's 5000.
        assertEquals(0L, PreferenceManager.getDefaultSharedPreferences(app).getLong(CgUtils.DELTA_SYNC_TIMESTAMP, 0L));
    }

    @Test
    public void switchingAccountOnTheSameListStopsTheOldAccountsAlerts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CgAlertDao dao = ReligareDynamiRoomDb.getRoomDatabase(app).alertDao();
        AlertViewModel viewModel = new AlertViewModel(app);
        List<List<CgAlertEntity>> seen = new ArrayList<>();
        viewModel.getAllAlertsByType(USER, 0).observeForever(seen::add);
        await(seen, 1);
        viewModel.setAlertType(USER + "-2", 0);
        await(seen, 2);
        // The size after the switch's own delivery marks where deliveries caused by the insert
        // begin.
        int switched = seen.size();
        long now = System.currentTimeMillis();
        // The new alert belongs to USER, while the list now follows USER + "-2".
        ReligareDynamiRoomDb.databaseWriteExecutor.submit(() -> dao.insertAlertEntity(alert("NEW", now + HOUR, false, "ONCE"))).get();
        // Waits for the delivery that the insert triggers. Every delivery from the marked index on
        // must then be empty, or the old account's alert would still be showing.
        await(seen, switched + 1);
        for (List<CgAlertEntity> alerts : seen.subList(switched, seen.size())) {
            assertEquals(set(), names(alerts));
        }
    }
}
