// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which no registry
// serves: one database held in memory as a JSON tree, seeded at first use from
// firebase-database-seed.json (stubs/, on the class path), or from the file that the system property
// "firebase.database.seed" names.
package com.google.firebase.database;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

public class FirebaseDatabase {
    static final String URL = "memory://firebase-database";
    private static final String SEED = "firebase-database-seed.json";
    private static FirebaseDatabase instance;

    final Store store = new Store(this);

    private FirebaseDatabase() {
    }

    @NonNull
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
            instance.store.set(Collections.<String>emptyList(), readSeed());
        }
        return instance;
    }

    /**
     * Puts the seed data back (listeners are told what changed), for stand-in back ends that start
     * afresh from their own seed (standin.servers.StandIns): kept from an earlier start, the database
     * held what that start's app wrote, such as another set of the user's watchlists.
     */
    public static synchronized void reseed() {
        getInstance().store.set(Collections.<String>emptyList(), readSeed());
    }

    @NonNull
    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.<String>emptyList());
    }

    @NonNull
    public DatabaseReference getReference(@NonNull String path) {
        return getReference().child(path);
    }

    private static Object readSeed() {
        String file = System.getProperty("firebase.database.seed");
        try (InputStream in = file != null ? new FileInputStream(file)
                : FirebaseDatabase.class.getClassLoader().getResourceAsStream(SEED)) {
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return Store.fromJson(new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8)));
        } catch (IOException | JSONException e) {
            throw new DatabaseException("Could not read the seed data " + (file != null ? file : SEED), e);
        }
    }
}
