// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which no registry
// serves: thrown for a bad path or key, or a value that cannot be mapped to or from a class.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }

    public DatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
