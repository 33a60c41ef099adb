// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which no registry
// serves: receives the whole value at a query, first when added, then after each change there.
package com.google.firebase.database;

import androidx.annotation.NonNull;

public interface ValueEventListener {
    void onDataChange(@NonNull DataSnapshot snapshot);

    void onCancelled(@NonNull DatabaseError error);
}
