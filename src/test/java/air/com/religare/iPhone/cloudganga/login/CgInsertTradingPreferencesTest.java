/*
 * Runs the first-login seeding for user U1 under plain Robolectric, without the app host or any
 * servers. The test waits on the task's Future, reads the user's rows back through the Room DAO on
 * the database's write executor, and checks which segment ids are present.
 */
package air.com.religare.iPhone.cloudganga.login;

import static org.junit.Assert.assertEquals;

import air.com.religare.iPhone.cloudganga.room.ReligareDynamiRoomDb;
import air.com.religare.iPhone.cloudganga.room.entities.CgTradingPreferenceEntity;
import air.com.religare.iPhone.utils.CgUtils;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.TreeMap;

/**
 * The first login seeds one trading preference per asset class, each stored under the segment
 * id of its default exchange.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CgInsertTradingPreferencesTest {

    @Test
    public void defaultPreferencesAreStoredUnderTheirSegmentIds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // get() blocks until the task has finished, so its rows are in the database before they
        // are read.
        new CgInsertTradingPreferences(app, "U1").executeOnExecutor(CgUtils.getExecutorType()).get();

        List<CgTradingPreferenceEntity> stored = ReligareDynamiRoomDb.databaseWriteExecutor.submit(() ->
                ReligareDynamiRoomDb.getRoomDatabase(app).tradingPreferenceDao().getAllTradingPreferenceEntitiesByUserId("U1")).get();
        // A TreeMap keeps the keys in ascending order, so the string does not depend on row order.
        // A segment id stored twice would appear only once.
        TreeMap<Integer, String> bySegment = new TreeMap<>();
        for (CgTradingPreferenceEntity entity : stored) {
            bySegment.put(entity.getSegmentId(), entity.getProductType());
        }
        // NSE cash, NSE F&O, MCX futures, MSE currency futures
        assertEquals("[1, 2, 5, 11]", bySegment.keySet().toString());
    }
}
