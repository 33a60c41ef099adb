/*
 * Exercises the app's Firebase-backed arrays and FirebaseUtils against the databases that
 * FirebaseUtils returns for the test context. Each array is built from a key query, a data
 * reference and a parser. Once a listener is added and the main looper idles, the array holds one
 * row per key, with values read from the data reference; later writes reach it only on the next
 * idle. Events turns every callback into a string or a count, so the tests can assert on order and
 * index. The research array is also given a list of allowed keys, and it joins keys carrying a
 * suffix after & into the one scrip they name.
 */
package air.com.religare.iPhone.cloudganga.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.com.religare.iPhone.cloudganga.login.CgIndices;
import air.com.religare.iPhone.cloudganga.utils.FirebaseUtils;
import air.com.religare.iPhone.host.DemoSession;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.firebase.ui.common.BaseChangeEventListener;
import com.firebase.ui.common.ChangeEventType;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CgFirebaseIndexArrayTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Records what the array tells its listeners, as the app's adapters receive it. */
    private static class Events implements BaseChangeEventListener<DataSnapshot, DatabaseError> {
        final List<String> changes = new ArrayList<>();
        int dataChanged;

        @Override
        public void onChildChanged(ChangeEventType type, DataSnapshot snapshot, int newIndex, int oldIndex) {
            // Recorded as type, key and new index, for example CHANGED 26009 2.
            changes.add(type + " " + snapshot.getKey() + " " + newIndex);
        }

        @Override
        public void onDataChanged() {
            // Counts completed loads; the first test expects exactly one after the first idle.
            dataChanged++;
        }

        @Override
        public void onError(DatabaseError error) {
            changes.add("ERROR " + error.getMessage());
        }
    }

    private static List<String> keys(List<DataSnapshot> snapshots) {
        List<String> keys = new ArrayList<>();
        for (DataSnapshot snapshot : snapshots) {
            keys.add(snapshot.getKey());
        }
        return keys;
    }

    /**
     * ORD gives each research key its place in the orderByChild("ORD") query.
     */
    private static Map<String, Object> ord(int ord) {
        Map<String, Object> value = new HashMap<>();
        value.put("ORD", ord);
        return value;
    }

    /**
     * Runs queued main-looper tasks, where the listener callbacks are delivered.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void defaultIndexListReadsTheSeedInItsOrderAndFollowsAWrite() {
        DatabaseReference root = FirebaseUtils.getFirebaseDatabase(context).getReference();
        // Keys come from the DEFAULT user list ordered by TS, and each row's values come from FEED
        // under the same key, parsed to CgIndices.
        CgFirebaseIndexArray<CgIndices> indices = new CgFirebaseIndexArray<>(
                root.child("CG-INDICES").child("USER").child("DEFAULT").orderByChild("TS"),
                root.child("CG-INDICES").child("FEED"),
                snapshot -> snapshot.getValue(CgIndices.class));
        Events events = new Events();
        indices.addChangeEventListener(events);
        idle();

        // DEFAULT lists the indices by TS: DEMO 30, DEMO 50, DEMO BANK
        assertEquals(Arrays.asList("19000", "26000", "26009"), keys(indices.getDataRefDataSnapshot()));
        assertEquals("DEMO BANK", indices.get(2).IN);
        assertEquals(47120.0f, indices.get(2).LTP, 0f);
        // A single onDataChanged follows the first load.
        assertEquals(1, events.dataChanged);

        Map<String, Object> tick = new HashMap<>();
        tick.put("LTP", 47200.5);
        tick.put("CV", -130.0);
        // updateChildren changes only the LTP and CV of 26009 and leaves its other fields alone.
        root.child("CG-INDICES").child("FEED").child("26009").updateChildren(tick);
        // Before the looper idles, the array still holds the old LTP of 47120.
        assertEquals(47120.0f, indices.get(2).LTP, 0f);
        idle();

        // The write is reported as CHANGED at index 2, where row 26009 sits.
        assertEquals("CHANGED 26009 2", events.changes.get(events.changes.size() - 1));
        assertEquals(47200.5f, indices.get(2).LTP, 0f);
        assertEquals(-130.0f, indices.get(2).CV, 0f);

        // cleanup drops the rows, leaving size 0.
        indices.cleanup();
        assertEquals(0, indices.size());
    }

    @Test
    public void researchArrayJoinsSuffixedKeysOnOneScripAndKeepsOnlyListedKeys() {
        DatabaseReference root = FirebaseUtils.getFirebaseDatabase(context).getReference();
        DatabaseReference calls = root.child("RESEARCH-CALL").child("TR_C").child("TEST").child("All");
        // ORD 1 to 4 gives the order 1-1002, 1-1001&B, 1-1001&A, 1-1004.
        Map<String, Object> keys = new HashMap<>();
        keys.put("1-1002", ord(1));
        keys.put("1-1001&B", ord(2));
        keys.put("1-1001&A", ord(3));
        keys.put("1-1004", ord(4));
        calls.setValue(keys);

        // Only the listed keys are kept, so 1-1004 is dropped; the data rows come from CG-SCRIPS
        // FEED.
        CgFirebaseIndexArrayResearch<Object> research = new CgFirebaseIndexArrayResearch<>(calls.orderByChild("ORD"),
                root.child("CG-SCRIPS").child("FEED"), Arrays.asList("1-1001&A", "1-1001&B", "1-1002"),
                snapshot -> snapshot.getValue());
        Events events = new Events();
        research.addChangeEventListener(events);
        idle();

        // Traced through: the key snapshots keep ORD order without 1-1004, while the data rows
        // join both 1-1001 keys into one, which gives two rows; key 1-1001&B maps to row 1.
        assertEquals(Arrays.asList("1-1002", "1-1001&B", "1-1001&A"), keys(research.getKeyRefDataSnapshots()));
        assertEquals(Arrays.asList("1-1002", "1-1001"), keys(research.getDataRefDataSnapshot()));
        assertEquals(1, research.returnOrFindIndexForKey(0, "1-1001&B"));

        // one of the two calls on the scrip goes: its row stays for the other
        calls.child("1-1001&A").setValue(null);
        idle();
        assertEquals(Arrays.asList("1-1002", "1-1001"), keys(research.getDataRefDataSnapshot()));
        // With the last key on 1-1001 gone, its row goes too, reported as REMOVED at its old index
        // 1.
        calls.child("1-1001&B").setValue(null);
        idle();
        assertEquals(Arrays.asList("1-1002"), keys(research.getDataRefDataSnapshot()));
        assertEquals("REMOVED 1-1001 1", events.changes.get(events.changes.size() - 1));
        research.cleanup();
    }

    @Test
    public void favouriteToggleKeepsTheCountAndKeysAreCheckedBeforeUse() throws InterruptedException {
        // The favourites path for user DEMO01 in the watchlist database.
        DatabaseReference favorites = FirebaseUtils.getWatchlistDatabase(context).getReference()
                .child("CG-WATCHLIST").child("FAVORITES").child("DEMO01");
        List<Object> counts = new ArrayList<>();
        // A value listener reports the current value once when it is added and again on each
        // change, so counts logs every CNT value in order; whole numbers arrive as Long.
        favorites.child("CNT").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                counts.add(snapshot.getValue());
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        idle();

        FirebaseUtils.b(context, "DEMO01", "1-1001&A", "ALPHAIND", false);
        idle();
        assertTrue(FirebaseUtils.isValidSegmentId("1-1001"));
        // CNT read 1 before the call and 2 after it.
        assertEquals(Arrays.<Object>asList(1L, 2L), counts);
        // the favourites screen's clearing of expired scrips (EXD up to a day ago) leaves it
        assertFalse(DemoSession.read(favorites.child("LIST").orderByChild("EXD")
                .endAt(System.currentTimeMillis() - 86_400_000L)).hasChild("1-1001"));

        FirebaseUtils.b(context, "DEMO01", "1-1001", "ALPHAIND", true);
        idle();
        // After the second call, CNT is back at 1.
        assertEquals(Arrays.<Object>asList(1L, 2L, 1L), counts);

        assertFalse(FirebaseUtils.isValidSegmentId("INF109K01Z48"));
        assertFalse(FirebaseUtils.isValidSegmentId("99-1001"));
        // The period makes this key invalid, since Firebase Realtime Database keys may not contain
        // one.
        assertTrue(FirebaseUtils.hasInvalidKeyChars("first.last@x"));
        assertTrue(FirebaseUtils.isRestrictedUser("Predefined"));
        assertTrue(FirebaseUtils.isExcludedWatchlist("wl-cg"));
        assertFalse(FirebaseUtils.isExcludedWatchlist("MYLIST"));
    }
}
