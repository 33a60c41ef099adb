// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore), which no registry serves:
// collections of documents held in memory, for the app's feedback and rating records.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    private final Map<String, CollectionReference> collections = new HashMap<>();

    private FirebaseFirestore() {
    }

    @NonNull
    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    @NonNull
    public synchronized CollectionReference collection(@NonNull String collectionPath) {
        CollectionReference collection = collections.get(collectionPath);
        if (collection == null) {
            collection = new CollectionReference(this, collectionPath);
            collections.put(collectionPath, collection);
        }
        return collection;
    }
}
