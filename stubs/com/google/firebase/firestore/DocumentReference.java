// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore), which no registry serves:
// a document that add() stored.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

public class DocumentReference {
    private final String id;

    DocumentReference(String id) {
        this.id = id;
    }

    @NonNull
    public String getId() {
        return id;
    }
}
