// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which no registry
// serves: the error handed to onCancelled.
package com.google.firebase.database;

import androidx.annotation.NonNull;

/**
 * Holds an error code, message and details, with null details stored as empty text; this stub
 * defines only two of Firebase's codes.
 */
public class DatabaseError {
    public static final int PERMISSION_DENIED = -3;
    public static final int UNKNOWN_ERROR = -999;

    private final int code;
    private final String message;
    private final String details;

    DatabaseError(int code, String message, String details) {
        this.code = code;
        this.message = message;
        this.details = details == null ? "" : details;
    }

    public int getCode() {
        return code;
    }

    @NonNull
    public String getMessage() {
        return message;
    }

    @NonNull
    public String getDetails() {
        return details;
    }

    @NonNull
    public DatabaseException toException() {
        return new DatabaseException("Firebase Database error: " + message);
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
