/*
 * Exercises ScriptMasterDb's static helpers under Robolectric. The tests insert built scrips, read
 * them back by token and segment and by segment and symbol, and read the highest cloud ids overall
 * and per segment. Cloud ids are set relative to the shipped maximum, so the expected maxima hold
 * whatever the shipped rows contain.
 */
package air.com.religare.iPhone.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import air.com.religare.iPhone.utils.CgUtils;

import android.app.Application;
import android.content.Context;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The scrip master in the app's local database: the shipped data_db (with its scrips) is unpacked
 * on first use, synced rows are stored, looked up by token, segment and symbol, and a row synced again for the
 * same token and segment replaces the stored one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScriptMasterDbTest {

    /**
     * Builds a scrip with only its token, segment, symbol, cloud id and price tick set.
     */
    private static ScriptMasterEntity scrip(String token, String segment, String symbol, int cloudId, String priceTick) {
        ScriptMasterEntity scrip = new ScriptMasterEntity();
        scrip.setnToken(token);
        scrip.setnMarketSegmentId(segment);
        scrip.setsSymbol(symbol);
        scrip.setCloudID(cloudId);
        scrip.setnPriceTick(priceTick);
        return scrip;
    }

    @Test
    public void syncedScripsAreStoredAndFoundByTokenSegmentAndSymbol() {
        Context context = RuntimeEnvironment.getApplication();
        // the shipped database comes with its own scrips
        int shipped = ScriptMasterDb.getLatestCloudId(context);
        // ALPHAIND in segment "1", with token 1001, comes from the shipped rows and not from this
        // test.
        assertEquals("1001", ScriptMasterDb.getScriptMasterEntityBySegmentAndSecuritySymbol(context, "1", "ALPHAIND").getnToken());

        // Token 22 appears in two segments, so the token alone does not pick a row. The cloud ids
        // are shipped+1, +3 and +2, out of insert order, so the maxima cannot come from the last
        // row written.
        ScriptMasterDb.insertScriptMasterEntityList(context, Arrays.asList(
                scrip("22", "1", "ACC", shipped + 1, "5"), scrip("22", "3", "ACC", shipped + 3, "5"),
                scrip("2885", "1", "RELIANCE", shipped + 2, "5")));

        assertEquals("3", ScriptMasterDb.getScriptMasterEntityByTokenandSegment(context, "22", "3").getnMarketSegmentId());
        assertEquals("2885", ScriptMasterDb.getScriptMasterEntityBySegmentAndSecuritySymbol(context, "1", "RELIANCE").getnToken());
        // RELIANCE exists only in segment "1", so the same symbol in segment "3" finds nothing and
        // the lookup returns null.
        assertNull(ScriptMasterDb.getScriptMasterEntityBySegmentAndSecuritySymbol(context, "3", "RELIANCE"));
        // Worked maxima: segment "1" holds shipped+1 and shipped+2, so its latest is shipped+2.
        // The overall latest is ACC in segment "3" at shipped+3.
        assertEquals(shipped + 2, ScriptMasterDb.getLatestCloudIdBySegmentId(context, "1"));
        assertEquals(shipped + 3, ScriptMasterDb.getLatestCloudId(context));
        // This lookup returns a string, and the test expects "0" for segment "5".
        assertEquals("0", ScriptMasterDb.getScriptMasterLatestCloudID(context, "5"));
    }

    @Test
    public void scripSyncedAgainReplacesTheStoredRow() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ScriptMasterDb.insertScriptMasterEntityList(context, Collections.singletonList(scrip("500", "4", "GOLD", 50, "5")));
        // Same token 500 and segment 4 synced again, this time with cloud id 90 and tick 10.
        ScriptMasterDb.insertScriptMasterEntityList(context, Collections.singletonList(scrip("500", "4", "GOLD", 90, "10")));

        ScriptMasterEntity stored = ScriptMasterDb.getScriptMasterEntityByTokenandSegment(context, "500", "4");
        assertEquals("10", stored.getnPriceTick());
        assertEquals(90, ScriptMasterDb.getLatestCloudIdBySegmentId(context, "4"));
        // The rows are counted through the DAO by the N_TOKEN column directly, to show that the
        // second insert left one row rather than two.
        assertEquals(1, CgUtils.getHelper(context).getScriptMasterDao().queryForEq("N_TOKEN", "500").size());
    }
}
