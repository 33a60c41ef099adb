// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which no registry
// serves: the placeholder that a write replaces with the time of the write, in milliseconds.
package com.google.firebase.database;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ServerValue {
    public static final Map<String, String> TIMESTAMP;

    static {
        Map<String, String> timestamp = new HashMap<>();
        timestamp.put(".sv", "timestamp");
        TIMESTAMP = Collections.unmodifiableMap(timestamp);
    }

    private ServerValue() {
    }
}
