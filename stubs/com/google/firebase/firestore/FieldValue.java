// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore), which no registry serves:
// the placeholder that add() replaces with the time of the write.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

public abstract class FieldValue {
    static final FieldValue SERVER_TIMESTAMP = new FieldValue() {
    };

    FieldValue() {
    }

    @NonNull
    public static FieldValue serverTimestamp() {
        return SERVER_TIMESTAMP;
    }
}
