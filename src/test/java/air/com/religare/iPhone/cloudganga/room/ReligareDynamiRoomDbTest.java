/*
 * Checks the app's Room database through its alert DAO. Two active alerts for user U1 share cloud
 * id 7, and a lookup by user and cloud id gives the second one inserted, while another user gets
 * null.
 */
package air.com.religare.iPhone.cloudganga.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import air.com.religare.iPhone.cloudganga.room.daos.CgAlertDao;
import air.com.religare.iPhone.cloudganga.room.entities.CgAlertEntity;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReligareDynamiRoomDbTest {

    private static CgAlertEntity alert(int cloudId, String alertId) {
        CgAlertEntity alert = new CgAlertEntity();
        alert.setUserId("U1");
        alert.setCloudId(cloudId);
        alert.setAlertID(alertId);
        alert.setActive(true);
        return alert;
    }

    @Test
    public void alertStoredThroughTheAppDatabaseIsFoundByItsCloudId() throws Exception {
        CgAlertDao dao = ReligareDynamiRoomDb.getRoomDatabase(RuntimeEnvironment.getApplication()).alertDao();
        // the app runs its blocking DAO calls on the database's write pool
        ReligareDynamiRoomDb.databaseWriteExecutor.submit(() -> {
            // These run inside the submitted task. The trailing get() waits for the task and
            // rethrows an assertion failure wrapped in an ExecutionException, so a failure here
            // still fails the test.
            dao.insertAlertEntity(alert(7, "A1"));
            dao.insertAlertEntity(alert(7, "A2"));
            assertEquals("A2", dao.getAlertEntityByCloudId("U1", 7).getAlertID());
            assertNull(dao.getAlertEntityByCloudId("U2", 7));
        }).get();
    }
}
