package standin.servers;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the back end that keeps each user's net-position and holding watchlists in the
 * app's realtime database: CG-WATCHLIST/WL-NET-POS/&lt;user&gt; lists the scrips of the user's open
 * net positions (the Store's positions, as the positions answers net them, with a net quantity),
 * CG-WATCHLIST/WL-HOLDING/&lt;user&gt; the scrips the user holds (the Store's holdings), each as
 * CNT and LIST/&lt;segment-token&gt;/ORD. It writes every user's at start and the user's again after
 * each fill.
 * <p>
 * It works on the app's in-process database (the stand-in of stubs/com/google/firebase/database),
 * so it runs where the app runs in the same process (tests, the start command).
 */
public final class PositionWatchlistTree implements Store.OrderListener {

    private final Store store;
    private final DatabaseReference watchlists;

    private PositionWatchlistTree(Store store, FirebaseDatabase database) {
        this.store = store;
        this.watchlists = database.getReference().child("CG-WATCHLIST");
    }

    /** Writes every user's lists and writes the user's again after each fill. */
    public static PositionWatchlistTree watch(Store store, FirebaseDatabase database) {
        PositionWatchlistTree tree = new PositionWatchlistTree(store, database);
        for (Store.User user : store.allUsers()) {
            tree.publish(user);
        }
        store.orderListeners.add(tree);
        return tree;
    }

    public void stop() {
        store.orderListeners.remove(this);
    }

    @Override
    public void changed(Store.User user, Store.Order order, Store.Trade trade) {
        if (trade != null) {
            publish(user);
        }
    }

    private void publish(Store.User user) {
        Set<String> open = new LinkedHashSet<>();
        List<String> held;
        synchronized (store) {
            for (Store.Position position : store.positions(user)) {
                if (position.netQuantity() != 0) {
                    open.add(position.scrip);
                }
            }
            held = new ArrayList<>(user.holdings.keySet());
        }
        watchlists.child("WL-NET-POS").child(user.id).setValue(list(open));
        watchlists.child("WL-HOLDING").child(user.id).setValue(list(held));
    }

    private static Map<String, Object> list(Iterable<String> scrips) {
        Map<String, Object> list = new HashMap<>();
        for (String scrip : scrips) {
            Map<String, Object> row = new HashMap<>();
            row.put("ORD", list.size() + 1);
            list.put(scrip, row);
        }
        Map<String, Object> node = new HashMap<>();
        node.put("CNT", list.size());
        node.put("LIST", list);
        return node;
    }
}
