// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore), which no registry serves:
// the documents that a query found.
package com.google.firebase.firestore;

import java.util.List;
import java.util.Map;

public class QuerySnapshot {
    private final List<Map<String, Object>> documents;

    QuerySnapshot(List<Map<String, Object>> documents) {
        this.documents = documents;
    }

    public int size() {
        return documents.size();
    }
}
