// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore), which no registry serves:
// the documents of a collection whose fields equal the given values; get() answers at once.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {
    final CollectionReference collection;
    private final Map<String, Object> equalities;

    Query(CollectionReference collection, Map<String, Object> equalities) {
        this.collection = collection;
        this.equalities = equalities;
    }

    @NonNull
    public Query whereEqualTo(@NonNull String field, Object value) {
        Map<String, Object> more = new LinkedHashMap<>(equalities);
        more.put(field, value);
        return new Query(collection, more);
    }

    @NonNull
    public Task<QuerySnapshot> get() {
        List<Map<String, Object>> found = new ArrayList<>();
        // Matches come back in the order add() stored them. Firestore orders a query's results by
        // document ID unless the query asks for another order.
        for (Map<String, Object> document : collection.documents()) {
            if (matches(document)) {
                found.add(document);
            }
        }
        return Tasks.forResult(new QuerySnapshot(Collections.unmodifiableList(found)));
    }

    private boolean matches(Map<String, Object> document) {
        for (Map.Entry<String, Object> equality : equalities.entrySet()) {
            if (!document.containsKey(equality.getKey())
                    || !sameValue(document.get(equality.getKey()), equality.getValue())) {
                return false;
            }
        }
        return true;
    }

    /** Numbers compare by value, as Firestore stores all integers as 64-bit. */
    private static boolean sameValue(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return Objects.equals(a, b);
    }
}
