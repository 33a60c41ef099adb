// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which no registry
// serves: the in-memory JSON tree behind FirebaseDatabase, its queries and its listeners. Each
// listener keeps what it was last told; after a write every listener whose location lies on the
// written path gets its query again, and if the answer differs it is told on the main looper (the
// whole value, or the children added, changed, moved and removed).
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

final class Store {
    private final FirebaseDatabase database;
    private final List<Registration> registrations = new ArrayList<>();
    private Object root;
    private Handler handler;

    Store(FirebaseDatabase database) {
        this.database = database;
    }

    // ---------------------------------------------------------------- writes

    synchronized void set(List<String> path, Object value) {
        root = put(root, path, 0, ClassMapper.toTree(value, System.currentTimeMillis()));
        changed(path);
    }

    synchronized void update(List<String> path, Map<String, Object> update) {
        long now = System.currentTimeMillis();
        Map<List<String>, Object> writes = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : update.entrySet()) {
            writes.put(Keys.append(path, Keys.parse(entry.getKey())), ClassMapper.toTree(entry.getValue(), now));
        }
        // Overlapping keys such as "a" and "a/b" are simply written here in the map's order, and
        // the later write wins. Firebase's updateChildren rejects such an update with a
        // DatabaseException.
        for (Map.Entry<List<String>, Object> write : writes.entrySet()) {
            root = put(root, write.getKey(), 0, write.getValue());
        }
        changed(path);
    }

    @SuppressWarnings("unchecked")
    private static Object put(Object node, List<String> path, int index, Object value) {
        if (index == path.size()) {
            return value;
        }
        TreeMap<String, Object> map = node instanceof TreeMap ? (TreeMap<String, Object>) node : new TreeMap<>(Keys.ORDER);
        String key = path.get(index);
        Object child = put(map.get(key), path, index + 1, value);
        if (child == null) {
            map.remove(key);
        } else {
            map.put(key, child);
        }
        return map.isEmpty() ? null : map;
    }

    private Object read(List<String> path) {
        Object node = root;
        for (String key : path) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    // ---------------------------------------------------------------- queries

    /** What a query selects now: a copy, its children in the query's order. */
    private Object select(Query query) {
        Object node = read(query.path);
        final Query.Params params = query.params;
        if (params.order == Query.Params.BY_DEFAULT && params.selectsAll()) {
            return copy(node);
        }
        if (!(node instanceof Map)) {
            return null;
        }
        List<Map.Entry<String, Object>> children = new ArrayList<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
            children.add(new java.util.AbstractMap.SimpleEntry<>((String) entry.getKey(), entry.getValue()));
        }
        Comparator<Map.Entry<String, Object>> order = new Comparator<Map.Entry<String, Object>>() {
            @Override
            public int compare(Map.Entry<String, Object> a, Map.Entry<String, Object> b) {
                int c = compareValues(orderValue(params, a), orderValue(params, b), params);
                return c != 0 ? c : Keys.ORDER.compare(a.getKey(), b.getKey());
            }
        };
        Collections.sort(children, order);
        for (Iterator<Map.Entry<String, Object>> it = children.iterator(); it.hasNext(); ) {
            Object value = orderValue(params, it.next());
            if ((params.hasStart && compareValues(value, params.start, params) < 0)
                    || (params.hasEnd && compareValues(value, params.end, params) > 0)) {
                it.remove();
            }
        }
        if (params.limit > 0 && children.size() > params.limit) {
            children = params.limitFromStart ? children.subList(0, params.limit)
                    : children.subList(children.size() - params.limit, children.size());
        }
        if (children.isEmpty()) {
            return null;
        }
        LinkedHashMap<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> child : children) {
            out.put(child.getKey(), copy(child.getValue()));
        }
        return out;
    }

    private static Object orderValue(Query.Params params, Map.Entry<String, Object> child) {
        if (params.order == Query.Params.BY_CHILD) {
            Object node = child.getValue();
            for (String key : params.childPath) {
                node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
            }
            return node;
        }
        // When no orderBy call was made, startAt, endAt and equalTo here compare the value with
        // each child's key. Firebase's default ordering is by priority, so there the value is
        // compared with each child's priority instead.
        return child.getKey();
    }

    /** Child values order as null, false, true, numbers, strings, then objects; keys by Keys.ORDER. */
    private static int compareValues(Object a, Object b, Query.Params params) {
        if (params.order != Query.Params.BY_CHILD) {
            return Keys.ORDER.compare((String) a, (String) b);
        }
        int ra = rank(a);
        int rb = rank(b);
        if (ra != rb) {
            return Integer.compare(ra, rb);
        }
        if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof String) {
            return ((String) a).compareTo((String) b);
        }
        return 0;
    }

    private static int rank(Object value) {
        if (value == null) {
            return 0;
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 2 : 1;
        }
        if (value instanceof Number) {
            return 3;
        }
        if (value instanceof String) {
            return 4;
        }
        return 5;
    }

    private static Object copy(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        LinkedHashMap<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
            out.put((String) entry.getKey(), copy(entry.getValue()));
        }
        return out;
    }

    // ---------------------------------------------------------------- listeners

    synchronized void addValueListener(Query query, ValueEventListener listener, boolean once) {
        // Nothing in this store ever calls onCancelled. Firebase calls it when the server refuses
        // or ends a listen, as when security rules deny the read.
        final Registration registration = new Registration(query, listener, null, once);
        registration.last = select(query);
        registrations.add(registration);
        final Object value = registration.last;
        post(new Runnable() {
            @Override
            public void run() {
                if (registration.active) {
                    if (registration.once) {
                        remove(registration);
                    }
                    registration.value.onDataChange(new DataSnapshot(registration.query.getRef(), value));
                }
            }
        });
    }

    synchronized void addChildListener(Query query, ChildEventListener listener) {
        final Registration registration = new Registration(query, null, listener, false);
        registration.last = select(query);
        registrations.add(registration);
        final Object value = registration.last;
        post(new Runnable() {
            @Override
            public void run() {
                deliverChildren(registration, null, value);
            }
        });
    }

    synchronized void remove(Query query, Object listener) {
        for (Iterator<Registration> it = registrations.iterator(); it.hasNext(); ) {
            Registration registration = it.next();
            if ((registration.value == listener || registration.child == listener) && registration.query.equals(query)) {
                registration.active = false;
                it.remove();
            }
        }
    }

    private synchronized void remove(Registration registration) {
        registration.active = false;
        registrations.remove(registration);
    }

    private void changed(List<String> path) {
        for (final Registration registration : registrations) {
            if (registration.once || !Keys.related(registration.query.path, path)) {
                continue;
            }
            final Object before = registration.last;
            final Object after = select(registration.query);
            if (Objects.equals(before, after)) {
                continue;
            }
            registration.last = after;
            post(new Runnable() {
                @Override
                public void run() {
                    if (registration.value != null) {
                        if (registration.active) {
                            registration.value.onDataChange(new DataSnapshot(registration.query.getRef(), after));
                        }
                    } else {
                        deliverChildren(registration, before, after);
                    }
                }
            });
        }
    }

    /** Tells a child listener how the children went from before to after. */
    private static void deliverChildren(Registration registration, Object before, Object after) {
        Map<?, ?> old = before instanceof Map ? (Map<?, ?>) before : Collections.emptyMap();
        Map<?, ?> now = after instanceof Map ? (Map<?, ?>) after : Collections.emptyMap();
        DatabaseReference ref = registration.query.getRef();
        ChildEventListener listener = registration.child;
        for (Map.Entry<?, ?> entry : old.entrySet()) {
            if (!now.containsKey(entry.getKey()) && registration.active) {
                listener.onChildRemoved(new DataSnapshot(ref.child((String) entry.getKey()), entry.getValue()));
            }
        }
        Set<Object> moved = movedKeys(old, now);
        String previous = null;
        for (Map.Entry<?, ?> entry : now.entrySet()) {
            String key = (String) entry.getKey();
            DataSnapshot snapshot = new DataSnapshot(ref.child(key), entry.getValue());
            if (!registration.active) {
                return;
            }
            if (!old.containsKey(key)) {
                listener.onChildAdded(snapshot, previous);
            } else {
                if (!Objects.equals(old.get(key), entry.getValue())) {
                    listener.onChildChanged(snapshot, previous);
                }
                if (moved.contains(key)) {
                    listener.onChildMoved(snapshot, previous);
                }
            }
            previous = key;
        }
    }

    /**
     * The keys, kept from before to after, whose place among those keys changed: all but a longest
     * run of them that kept its order, so that one child going elsewhere is one move.
     */
    private static Set<Object> movedKeys(Map<?, ?> before, Map<?, ?> after) {
        Map<Object, Integer> oldIndex = new HashMap<>();
        int i = 0;
        for (Object key : before.keySet()) {
            if (after.containsKey(key)) {
                oldIndex.put(key, i++);
            }
        }
        List<Object> kept = new ArrayList<>();
        for (Object key : after.keySet()) {
            if (oldIndex.containsKey(key)) {
                kept.add(key);
            }
        }
        int n = kept.size();
        int[] length = new int[n];
        int[] previous = new int[n];
        int best = -1;
        for (int j = 0; j < n; j++) {
            length[j] = 1;
            previous[j] = -1;
            for (int k = 0; k < j; k++) {
                if (oldIndex.get(kept.get(k)) < oldIndex.get(kept.get(j)) && length[k] + 1 > length[j]) {
                    length[j] = length[k] + 1;
                    previous[j] = k;
                }
            }
            if (best < 0 || length[j] > length[best]) {
                best = j;
            }
        }
        Set<Object> moved = new HashSet<>(kept);
        for (int j = best; j >= 0; j = previous[j]) {
            moved.remove(kept.get(j));
        }
        return moved;
    }

    private void post(Runnable runnable) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(runnable);
    }

    private static final class Registration {
        final Query query;
        final ValueEventListener value;
        final ChildEventListener child;
        final boolean once;
        Object last;
        volatile boolean active = true;

        Registration(Query query, ValueEventListener value, ChildEventListener child, boolean once) {
            this.query = query;
            this.value = value;
            this.child = child;
            this.once = once;
        }
    }

    // ---------------------------------------------------------------- seed

    /** Plain maps, lists and values from the seed file's JSON. */
    static Object fromJson(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Keys.parse(key);
                map.put(key, fromJson(object.get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJson(array.get(i)));
            }
            return list;
        }
        return json == JSONObject.NULL ? null : json;
    }
}
