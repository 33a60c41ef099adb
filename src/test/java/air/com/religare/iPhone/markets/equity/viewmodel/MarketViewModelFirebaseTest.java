/*
 * Checks under Robolectric how MarketViewModel turns Firebase database data into Resource values
 * on its LiveData: the index list of an exchange, the mover categories of an exchange and the
 * user-specific indices. Each test calls a view-model getter, runs idle() so that work queued on
 * the main looper has finished, and then reads the LiveData. A second call with a key that has no
 * data must leave an ERROR resource. The first test writes an extra index into the database and
 * removes it in a finally block, so later tests see the database unchanged.
 */
package air.com.religare.iPhone.markets.equity.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import air.com.religare.iPhone.cloudganga.login.CgIndices;
import air.com.religare.iPhone.cloudganga.login.CgUserIndices;
import air.com.religare.iPhone.markets.data.firebase.ExchangeCategory;

import android.app.Application;
import android.os.Looper;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The market data that the index, heat-map and market screens read through MarketViewModel from
 * the Firebase database (the stand-in, seeded from stubs/firebase-database-seed.json).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MarketViewModelFirebaseTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own view model
     * and no LiveData value carries over from another test.
     */
    private final MarketViewModel viewModel = new MarketViewModel(RuntimeEnvironment.getApplication());

    /**
     * Runs every task queued on the main looper, so results delivered there are on the LiveData
     * before the asserts read it.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void exchangeIndexListLeavesOutIndicesWithoutCodeAndAnExchangeWithoutIndicesIsAnError() {
        // A feed entry under key 9009 with IC 0; the expected list below leaves it out, next to
        // the two seeded indices.
        DatabaseReference untraded = FirebaseDatabase.getInstance().getReference().child("CG-INDICES").child("FEED").child("9009");
        Map<String, Object> index = new HashMap<>();
        index.put("IN", "DEMO SPARE");
        index.put("SID", 1);
        index.put("TN", 9009);
        index.put("IC", 0);
        untraded.setValue(index);
        try {
            // For exchange "1" the list is 26000 then 26009, each item's KEY and IN joined by a
            // space.
            viewModel.getEquityIndexList("1");
            idle();
            Resource<List<CgIndices>> nse = viewModel.getIndexDetailListLD().getValue();
            assertEquals(Status.SUCCESS, nse.status);
            List<String> keys = new ArrayList<>();
            for (CgIndices item : nse.data) {
                keys.add(item.KEY + " " + item.IN);
            }
            assertEquals("[26000 DEMO 50, 26009 DEMO BANK]", keys.toString());

            // Exchange "7" has no indices, so the resource is ERROR with null data rather than an
            // empty list.
            viewModel.getEquityIndexList("7");
            idle();
            assertEquals(Status.ERROR, viewModel.getIndexDetailListLD().getValue().status);
            assertNull(viewModel.getIndexDetailListLD().getValue().data);
        } finally {
            untraded.removeValue();
            idle();
        }
    }

    @Test
    public void moverCategoriesOfAnExchangeComeInTheirOrder() {
        // NSE's categories come back as two entries, 26000 first and 26009 second.
        viewModel.getExchCategory("NSE");
        idle();
        Resource<List<ExchangeCategory>> nse = viewModel.getMoverCategoryList().getValue();
        assertEquals(Status.SUCCESS, nse.status);
        assertEquals(2, nse.data.size());
        assertEquals("26000", nse.data.get(0).KEY);
        assertEquals("DEMO 50", nse.data.get(0).IN);
        assertEquals("26009", nse.data.get(1).KEY);

        // MCX has no categories, which must give ERROR.
        viewModel.getExchCategory("MCX");
        idle();
        assertEquals(Status.ERROR, viewModel.getMoverCategoryList().getValue().status);
    }

    @Test
    public void userIndicesFollowTheirTimeOrderAndTakeTheTokenFromTheKey() {
        // DEFAULT's indices are expected in their time order, 19000 before 26000 and 26009, with
        // TN taken from each entry's key.
        viewModel.getUserSpecificIndices("DEFAULT");
        idle();
        Resource<List<CgUserIndices>> indices = viewModel.getUserSpecificIndicesLD().getValue();
        assertEquals(Status.SUCCESS, indices.status);
        List<String> tokens = new ArrayList<>();
        for (CgUserIndices item : indices.data) {
            tokens.add(item.TN + " " + item.IN);
        }
        assertEquals("[19000 DEMO 30, 26000 DEMO 50, 26009 DEMO BANK]", tokens.toString());

        // A user with no indices yields ERROR.
        viewModel.getUserSpecificIndices("NOBODY");
        idle();
        assertEquals(Status.ERROR, viewModel.getUserSpecificIndicesLD().getValue().status);
    }
}
