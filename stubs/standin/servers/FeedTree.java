package standin.servers;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the market-data back end's writes into the app's realtime database: after each
 * price tick it writes the moving fields of every scrip and index that moved into its feed node,
 * CG-SCRIPS/FEED/&lt;segment-token&gt; (LTP, CV, CP, ATP, HIP, LOP, BP, SP, BQ, SQ, LTQ, VOL, TBQ,
 * TSQ, LTT, LUT) and CG-INDICES/FEED/&lt;token&gt; (LTP, CV, CP, HP, LP, LTT, LUT), from the Store as
 * the binary feed (FeedServer) sends them, so that the screens listening to those nodes follow
 * the market. It writes only the nodes that the database holds (the seed's), one update of each
 * feed a tick.
 * <p>
 * It works on the app's in-process database (the stand-in of stubs/com/google/firebase/database),
 * so it runs where the app runs in the same process (tests, the start command).
 */
public final class FeedTree {

    private final Store store;
    private final DatabaseReference scrips;
    private final DatabaseReference indices;
    /** the keys of the feed nodes that the database holds */
    private final Set<String> scripKeys = ConcurrentHashMap.newKeySet();
    private final Set<String> indexKeys = ConcurrentHashMap.newKeySet();
    /** the time of the last tick written */
    private long written;

    private FeedTree(Store store, FirebaseDatabase database) {
        this.store = store;
        this.scrips = database.getReference().child("CG-SCRIPS").child("FEED");
        this.indices = database.getReference().child("CG-INDICES").child("FEED");
    }

    /** Starts from the feed nodes that the given database holds. */
    public static FeedTree watch(Store store, FirebaseDatabase database) {
        FeedTree tree = new FeedTree(store, database);
        keys(tree.scrips, tree.scripKeys);
        keys(tree.indices, tree.indexKeys);
        return tree;
    }

    private static void keys(DatabaseReference feed, Set<String> keys) {
        feed.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                for (DataSnapshot node : snapshot.getChildren()) {
                    keys.add(node.getKey());
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
    }

    /** Writes the scrips and indices that moved since the last call into their feed nodes. */
    public void publish() {
        Map<String, Object> scripFields = new HashMap<>();
        Map<String, Object> indexFields = new HashMap<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HHmmss", Locale.US);
        synchronized (store) {
            long last = written;
            for (Store.Scrip scrip : store.allScrips()) {
                if (scrip.updated <= last) {
                    continue;
                }
                written = Math.max(written, scrip.updated);
                String time = format.format(new Date(scrip.updated));
                String key = scrip.index ? String.valueOf(scrip.token) : scrip.key();
                if (scrip.index ? !indexKeys.contains(key) : !scripKeys.contains(key)) {
                    continue;
                }
                Map<String, Object> fields = scrip.index ? indexFields : scripFields;
                fields.put(key + "/LTP", scrip.price);
                fields.put(key + "/CV", scrip.change());
                fields.put(key + "/CP", scrip.changePercent());
                fields.put(key + "/LTT", time);
                fields.put(key + "/LUT", time);
                if (scrip.index) {
                    fields.put(key + "/HP", scrip.high);
                    fields.put(key + "/LP", scrip.low);
                    continue;
                }
                fields.put(key + "/HIP", scrip.high);
                fields.put(key + "/LOP", scrip.low);
                fields.put(key + "/ATP", Store.round(scrip.volume == 0 ? scrip.price : (double) scrip.tradedValue / scrip.volume));
                fields.put(key + "/BP", FeedServer.bidPrice(scrip, 1));
                fields.put(key + "/SP", FeedServer.askPrice(scrip, 1));
                fields.put(key + "/BQ", FeedServer.bidQuantity(scrip, 1));
                fields.put(key + "/SQ", FeedServer.askQuantity(scrip, 1));
                fields.put(key + "/LTQ", (long) scrip.history.get(scrip.history.size() - 1)[2]);
                fields.put(key + "/VOL", scrip.volume);
                fields.put(key + "/TBQ", scrip.totalBuyQuantity);
                fields.put(key + "/TSQ", scrip.totalSellQuantity);
            }
        }
        if (!scripFields.isEmpty()) {
            scrips.updateChildren(scripFields);
        }
        if (!indexFields.isEmpty()) {
            indices.updateChildren(indexFields);
        }
    }
}
