package air.com.religare.iPhone.cloudganga.firebase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.firebase.ui.common.BaseChangeEventListener;
import com.firebase.ui.common.BaseObservableSnapshotArray;
import com.firebase.ui.common.ChangeEventType;
import com.firebase.ui.database.CachingSnapshotParser;
import com.firebase.ui.database.SnapshotParser;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A list joined from two places, like FirebaseUI's FirebaseIndexArray: the keys are the children of
 * keyRef (a watchlist, a holding list, an index's constituents, in the query's order, each with its
 * own values such as quantity or ORD), and the rows are the data of those keys under dataRef
 * (usually CG-SCRIPS/FEED/&lt;key&gt;), followed live.
 * <p>
 * Unlike FirebaseIndexArray the adapters see both lists: getKeyRefDataSnapshots() for the key
 * children and getDataRefDataSnapshot() for the rows. The row list is the one this array keeps, so
 * an adapter may sort it and hand it back with setSortedSnapshots(); later changes find their row by
 * key, whatever the order. A key whose data does not exist has no row.
 * <p>
 * Listeners are told ADDED, CHANGED, REMOVED and MOVED with the row's snapshot and position, and
 * onDataChanged once every key has been read and every row has loaded, and after each later change.
 * The array listens to the database only while it has listeners; cleanup() stops it and empties it.
 */
public class CgFirebaseIndexArray<T> extends BaseObservableSnapshotArray<DataSnapshot, DatabaseError,
        BaseChangeEventListener<DataSnapshot, DatabaseError>, T> {

    private final Query keyRef;
    private final DatabaseReference dataRef;
    /** Children of keyRef that this array takes, in the query's order. */
    private final List<DataSnapshot> keySnapshots = new ArrayList<>();
    /** One row per data key that exists. */
    private final List<DataSnapshot> dataSnapshots = new ArrayList<>();
    /** Data key to the keys that use it, and to its listener. */
    private final Map<String, Set<String>> dataKeyUsers = new HashMap<>();
    private final Map<String, ValueEventListener> dataListeners = new HashMap<>();
    /** Data keys whose first value has not arrived yet. */
    private final Set<String> pendingDataKeys = new LinkedHashSet<>();
    private boolean keysLoaded;

    private final ChildEventListener keyListener = new ChildEventListener() {
        @Override
        public void onChildAdded(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
            if (!accepts(snapshot.getKey())) {
                return;
            }
            keySnapshots.add(keyIndexAfter(previousChildName), snapshot);
            String dataKey = dataKey(snapshot.getKey());
            Set<String> users = dataKeyUsers.get(dataKey);
            if (users == null) {
                users = new LinkedHashSet<>();
                dataKeyUsers.put(dataKey, users);
                pendingDataKeys.add(dataKey);
                DataListener listener = new DataListener(dataKey);
                dataListeners.put(dataKey, listener);
                dataRef.child(dataKey).addValueEventListener(listener);
            }
            users.add(snapshot.getKey());
        }

        @Override
        public void onChildChanged(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
            int keyIndex = keyIndexOf(snapshot.getKey());
            if (keyIndex < 0) {
                return;
            }
            keySnapshots.set(keyIndex, snapshot);
            int row = rowIndexOf(dataKey(snapshot.getKey()));
            if (row >= 0) {
                notifyOnChildChanged(ChangeEventType.CHANGED, dataSnapshots.get(row), row, -1);
            }
        }

        @Override
        public void onChildRemoved(@NonNull DataSnapshot snapshot) {
            int keyIndex = keyIndexOf(snapshot.getKey());
            if (keyIndex < 0) {
                return;
            }
            keySnapshots.remove(keyIndex);
            String dataKey = dataKey(snapshot.getKey());
            Set<String> users = dataKeyUsers.get(dataKey);
            users.remove(snapshot.getKey());
            if (users.isEmpty()) {
                dataKeyUsers.remove(dataKey);
                pendingDataKeys.remove(dataKey);
                dataRef.child(dataKey).removeEventListener(dataListeners.remove(dataKey));
                int row = rowIndexOf(dataKey);
                if (row >= 0) {
                    DataSnapshot removed = dataSnapshots.remove(row);
                    notifyOnChildChanged(ChangeEventType.REMOVED, removed, row, -1);
                }
            }
            notifyIfLoaded();
        }

        @Override
        public void onChildMoved(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
            int keyIndex = keyIndexOf(snapshot.getKey());
            if (keyIndex < 0) {
                return;
            }
            keySnapshots.remove(keyIndex);
            keySnapshots.add(keyIndexAfter(previousChildName), snapshot);
            String dataKey = dataKey(snapshot.getKey());
            int oldRow = rowIndexOf(dataKey);
            if (oldRow >= 0) {
                DataSnapshot row = dataSnapshots.remove(oldRow);
                int newRow = rowIndexFor(dataKey);
                dataSnapshots.add(newRow, row);
                if (newRow != oldRow) {
                    notifyOnChildChanged(ChangeEventType.MOVED, row, newRow, oldRow);
                }
            }
        }

        @Override
        public void onCancelled(@NonNull DatabaseError error) {
            notifyOnError(error);
        }
    };

    private final ValueEventListener keysLoadedListener = new ValueEventListener() {
        @Override
        public void onDataChange(@NonNull DataSnapshot snapshot) {
            keysLoaded = true;
            notifyIfLoaded();
        }

        @Override
        public void onCancelled(@NonNull DatabaseError error) {
            notifyOnError(error);
        }
    };

    public CgFirebaseIndexArray(@NonNull Query keyRef, @NonNull DatabaseReference dataRef, @NonNull SnapshotParser<T> parser) {
        super(new CachingSnapshotParser<>(parser));
        this.keyRef = keyRef;
        this.dataRef = dataRef;
    }

    /** The key child (of keyRef) that this array takes; all of them here. */
    protected boolean accepts(String key) {
        return true;
    }

    /** The child of dataRef that holds the data of a key; the key itself here. */
    protected String dataKey(String key) {
        return key;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        keysLoaded = false;
        keyRef.addChildEventListener(keyListener);
        keyRef.addValueEventListener(keysLoadedListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        keyRef.removeEventListener(keyListener);
        keyRef.removeEventListener(keysLoadedListener);
        for (Map.Entry<String, ValueEventListener> entry : dataListeners.entrySet()) {
            dataRef.child(entry.getKey()).removeEventListener(entry.getValue());
        }
        dataListeners.clear();
        dataKeyUsers.clear();
        pendingDataKeys.clear();
        keySnapshots.clear();
        dataSnapshots.clear();
        keysLoaded = false;
    }

    @NonNull
    @Override
    protected List<DataSnapshot> getSnapshots() {
        return dataSnapshots;
    }

    /** The rows, one per key whose data exists; the list itself, which changes as data arrives. */
    public List<DataSnapshot> getDataRefDataSnapshot() {
        return dataSnapshots;
    }

    /** The key children of keyRef, in the query's order; the list itself. */
    public List<DataSnapshot> getKeyRefDataSnapshots() {
        return keySnapshots;
    }

    /** Takes the rows in the order given, e.g. the row list after an adapter sorted it. */
    public void setSortedSnapshots(List<DataSnapshot> sortedSnapshots) {
        if (sortedSnapshots != dataSnapshots) {
            List<DataSnapshot> copy = new ArrayList<>(sortedSnapshots);
            dataSnapshots.clear();
            dataSnapshots.addAll(copy);
        }
    }

    /** The row of a key: index when that row has the key, else wherever it is; -1 when it has none. */
    public int returnOrFindIndexForKey(int index, String key) {
        String dataKey = dataKey(key);
        if (index >= 0 && index < dataSnapshots.size() && dataKey.equals(dataSnapshots.get(index).getKey())) {
            return index;
        }
        return rowIndexOf(dataKey);
    }

    /** Stops listening to the database and to every listener, and empties both lists. */
    public void cleanup() {
        removeAllListeners();
        onDestroy();
    }

    private void onDataChange(String dataKey, DataSnapshot snapshot) {
        if (!dataKeyUsers.containsKey(dataKey)) {
            return;
        }
        pendingDataKeys.remove(dataKey);
        int row = rowIndexOf(dataKey);
        if (snapshot.exists()) {
            if (row >= 0) {
                dataSnapshots.set(row, snapshot);
                notifyOnChildChanged(ChangeEventType.CHANGED, snapshot, row, -1);
            } else {
                int newRow = rowIndexFor(dataKey);
                dataSnapshots.add(newRow, snapshot);
                notifyOnChildChanged(ChangeEventType.ADDED, snapshot, newRow, -1);
            }
        } else if (row >= 0) {
            DataSnapshot removed = dataSnapshots.remove(row);
            notifyOnChildChanged(ChangeEventType.REMOVED, removed, row, -1);
        }
        notifyIfLoaded();
    }

    private void notifyIfLoaded() {
        if (keysLoaded && pendingDataKeys.isEmpty()) {
            notifyOnDataChanged();
        }
    }

    private int keyIndexOf(String key) {
        for (int i = 0; i < keySnapshots.size(); i++) {
            if (keySnapshots.get(i).getKey().equals(key)) {
                return i;
            }
        }
        return -1;
    }

    private int keyIndexAfter(String previousKey) {
        return previousKey == null ? 0 : keyIndexOf(previousKey) + 1;
    }

    private int rowIndexOf(String dataKey) {
        for (int i = 0; i < dataSnapshots.size(); i++) {
            if (dataSnapshots.get(i).getKey().equals(dataKey)) {
                return i;
            }
        }
        return -1;
    }

    /** Where a new row goes: after the rows whose keys come before its first key in keyRef's order. */
    private int rowIndexFor(String dataKey) {
        Map<String, Integer> firstKeyIndex = new HashMap<>();
        for (int i = keySnapshots.size() - 1; i >= 0; i--) {
            firstKeyIndex.put(dataKey(keySnapshots.get(i).getKey()), i);
        }
        Integer position = firstKeyIndex.get(dataKey);
        int row = 0;
        for (DataSnapshot snapshot : dataSnapshots) {
            Integer other = firstKeyIndex.get(snapshot.getKey());
            if (other != null && position != null && other < position) {
                row++;
            }
        }
        return row;
    }

    private final class DataListener implements ValueEventListener {
        private final String dataKey;

        DataListener(String dataKey) {
            this.dataKey = dataKey;
        }

        @Override
        public void onDataChange(@NonNull DataSnapshot snapshot) {
            CgFirebaseIndexArray.this.onDataChange(dataKey, snapshot);
        }

        @Override
        public void onCancelled(@NonNull DatabaseError error) {
            notifyOnError(error);
        }
    }
}
