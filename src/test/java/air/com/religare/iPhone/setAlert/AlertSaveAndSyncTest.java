package air.com.religare.iPhone.setAlert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.room.entities.CgAlertEntity;
import air.com.religare.iPhone.cloudganga.room.viewModels.AlertViewModel;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.webservice.DeltaSyncAlertAPI;
import air.com.religare.iPhone.webservice.SaveAlertAPI;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;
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
 * A price alert set, modified and deleted as SetAlertFragmentNew and MyAlertsFragment send it
 * (SaveAlertAPI), then read back by the alert sync (DeltaSyncAlertAPI) into the alert table that the
 * My Alerts lists show, against the stand-in servers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlertSaveAndSyncTest {

    private static final String USER = "DEMO01";
    private static final long DAY = 24 * 3_600_000L;

    private StandIns standIns;
    private Application app;

    @Before
    public void start() throws Exception {
        standIns = StandIns.start();
        app = RuntimeEnvironment.getApplication();
        // as the login keeps it
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("uname", USER).commit();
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

    /** Sends the alert as the screens do and, on the answer 1 (saved), syncs as they then do. */
    private void saveAndSync(CgAlertEntity alert) throws InterruptedException {
        AtomicReference<Object> saved = new AtomicReference<>();
        new SaveAlertAPI(app, alert, USER, false, saved::set).executeOnExecutor(CgUtils.getExecutorType());
        await(() -> saved.get() != null);
        assertEquals(1, saved.get());
        AtomicReference<Object> synced = new AtomicReference<>();
        new DeltaSyncAlertAPI(app, USER, false, synced::set).executeOnExecutor(CgUtils.getExecutorType());
        await(() -> synced.get() != null);
        assertEquals(1, synced.get());
    }

    /**
     * The alerts on scrip 1001 in one of the My Alerts lists (0 active, 2 expired) as AlertViewModel
     * reads them (the demo user has a seeded alert on another scrip).
     */
    private List<CgAlertEntity> list(int type) throws InterruptedException {
        List<List<CgAlertEntity>> seen = new ArrayList<>();
        Observer<List<CgAlertEntity>> observer = seen::add;
        LiveData<List<CgAlertEntity>> live = new AlertViewModel(app).getAllAlertsByType(USER, type);
        live.observeForever(observer);
        await(() -> !seen.isEmpty());
        live.removeObserver(observer);
        List<CgAlertEntity> onScrip = new ArrayList<>();
        for (CgAlertEntity alert : seen.get(seen.size() - 1)) {
            if ("1001".equals(alert.getToken())) {
                onScrip.add(alert);
            }
        }
        return onScrip;
    }

    @Test
    public void anAlertSetOnAScripIsListedThenModifiedThenDeleted() throws Exception {
        // the "price falls below" alert of SetAlertFragmentNew.setAlert for scrip 1001 on NSE
        CgAlertEntity alert = new CgAlertEntity();
        alert.setToken("1001");
        alert.setSegmentId("1");
        alert.setDescription("ALPHAIND");
        alert.setValidUpto(System.currentTimeMillis() + 7 * DAY);
        alert.setCreatedDate(System.currentTimeMillis());
        alert.setUpdatedDate(System.currentTimeMillis());
        alert.setSync(false);
        alert.setActive(true);
        alert.setPaused(false);
        alert.setTrigger(false);
        alert.setUserId(USER);
        alert.setAlertExchange(CgUtils.getSegmentNameById("1"));
        alert.setStatusId(1);
        alert.setStatusName("REGISTER");
        alert.setFrequency("ONCE");
        alert.setSearchDescription("ALPHAIND");
        alert.setAlertType(app.getString(R.string.str_price_falls_below));
        alert.setAlertValue("90.00");
        saveAndSync(alert);

        List<CgAlertEntity> active = list(0);
        assertEquals(1, active.size());
        CgAlertEntity listed = active.get(0);
        assertEquals("Price falls below", listed.getAlertType());
        assertEquals("90.00", listed.getAlertValue());
        assertTrue(listed.getCloudId() > 0);

        // modified: the listed alert sent again with its cloud id and a new value
        listed.setAlertValue("95.50");
        listed.setUpdatedDate(System.currentTimeMillis());
        saveAndSync(listed);
        active = list(0);
        assertEquals(1, active.size());
        assertEquals("95.50", active.get(0).getAlertValue());

        // deleted as MyAlertsFragment.deleteAlert sends it: unregistered, it moves to the expired list
        CgAlertEntity deleted = active.get(0);
        deleted.setStatusId(2);
        deleted.setStatusName("UNREGISTER");
        deleted.setActive(false);
        deleted.setSync(false);
        saveAndSync(deleted);
        assertTrue(list(0).isEmpty());
        List<CgAlertEntity> expired = list(2);
        assertEquals(1, expired.size());
        assertEquals("UNREGISTER", expired.get(0).getStatusName());
        assertFalse(expired.get(0).isActive());
    }
}
