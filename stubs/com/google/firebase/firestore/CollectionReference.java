// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore), which no registry serves:
// a collection of documents held in memory; add() stores a copy with the server timestamp filled in.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class CollectionReference extends Query {
    private final String path;
    private final List<Map<String, Object>> documents = new ArrayList<>();

    CollectionReference(FirebaseFirestore firestore, String path) {
        super(null, Collections.<String, Object>emptyMap());
        this.path = path;
    }

    @NonNull
    @Override
    public Query whereEqualTo(@NonNull String field, Object value) {
        Map<String, Object> equality = new LinkedHashMap<>();
        equality.put(field, value);
        return new Query(this, equality);
    }

    @NonNull
    @Override
    public Task<QuerySnapshot> get() {
        return new Query(this, Collections.<String, Object>emptyMap()).get();
    }

    @NonNull
    public Task<DocumentReference> add(@NonNull Map<String, Object> data) {
        Map<String, Object> document = new LinkedHashMap<>();
        for (Map.Entry<String, Object> field : data.entrySet()) {
            Object value = field.getValue();
            // Only top-level fields are replaced here, and the time comes from the device clock.
            // Firestore fills in the server's time, including for the placeholder inside nested
            // maps.
            document.put(field.getKey(), value == FieldValue.SERVER_TIMESTAMP ? new Date() : value);
        }
        String id = UUID.randomUUID().toString().replace("-", "").substring(0, 20);
        synchronized (documents) {
            documents.add(Collections.unmodifiableMap(document));
        }
        return Tasks.forResult(new DocumentReference(id));
    }

    List<Map<String, Object>> documents() {
        synchronized (documents) {
            return new ArrayList<>(documents);
        }
    }
}
