// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which no registry
// serves: a location in the in-memory tree that can be read as a query and written. A write is
// applied at once and returns a completed Task; the listeners it concerns are called on the main
// looper.
package com.google.firebase.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class DatabaseReference extends Query {
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final Random RANDOM = new Random();
    private static long lastPushTime;
    private static final int[] lastRandom = new int[12];

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, Collections.unmodifiableList(path), Params.DEFAULT);
    }

    @NonNull
    public DatabaseReference child(@NonNull String pathString) {
        return new DatabaseReference(database, Keys.append(path, Keys.parse(pathString)));
    }

    /** A child with a new key that sorts after every key pushed before it. */
    @NonNull
    public DatabaseReference push() {
        return child(nextPushId());
    }

    @NonNull
    public Task<Void> setValue(@Nullable Object value) {
        database.store.set(path, value);
        // The write has already landed, so the Task comes back already successful, here and for
        // updateChildren and removeValue; the real client completes it only once the server has
        // accepted the write.
        return Tasks.forResult(null);
    }

    @NonNull
    public Task<Void> updateChildren(@NonNull Map<String, Object> update) {
        database.store.update(path, update);
        return Tasks.forResult(null);
    }

    @NonNull
    public Task<Void> removeValue() {
        return setValue(null);
    }

    @Nullable
    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    @Nullable
    public DatabaseReference getParent() {
        return path.isEmpty() ? null : new DatabaseReference(database, path.subList(0, path.size() - 1));
    }

    @NonNull
    public DatabaseReference getRoot() {
        return new DatabaseReference(database, Collections.<String>emptyList());
    }

    @NonNull
    public FirebaseDatabase getDatabase() {
        return database;
    }

    @NonNull
    @Override
    public DatabaseReference getRef() {
        return this;
    }

    @Override
    public String toString() {
        return FirebaseDatabase.URL + Keys.join(path);
    }

    private static synchronized String nextPushId() {
        long now = System.currentTimeMillis();
        boolean sameTime = now == lastPushTime;
        lastPushTime = now;
        char[] id = new char[20];
        for (int i = 7; i >= 0; i--) {
            id[i] = PUSH_CHARS.charAt((int) (now % 64));
            now /= 64;
        }
        if (!sameTime) {
            for (int i = 0; i < 12; i++) {
                lastRandom[i] = RANDOM.nextInt(64);
            }
        } else {
            int i = 11;
            while (i >= 0 && lastRandom[i] == 63) {
                lastRandom[i] = 0;
                i--;
            }
            if (i >= 0) {
                lastRandom[i]++;
            }
        }
        for (int i = 0; i < 12; i++) {
            id[8 + i] = PUSH_CHARS.charAt(lastRandom[i]);
        }
        return new String(id);
    }
}
