// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which no registry
// serves: a location plus an order (by key or by a child's value), a range (startAt, endAt, equalTo)
// and a limit (limitToFirst, limitToLast), applied for real to the children in the in-memory tree.
// Listeners are called on the main looper: once when added, again whenever a write changes what the
// query selects.
package com.google.firebase.database;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Objects;

public class Query {
    final FirebaseDatabase database;
    final List<String> path;
    final Params params;

    Query(FirebaseDatabase database, List<String> path, Params params) {
        this.database = database;
        this.path = path;
        this.params = params;
    }

    @NonNull
    public Query orderByChild(@NonNull String childPath) {
        checkNoOrder();
        if (childPath.startsWith("$")) {
            throw new IllegalArgumentException("Can't use '" + childPath + "' as path, please use orderByKey() instead");
        }
        return new Query(database, path, params.with(Params.BY_CHILD, Keys.parse(childPath)));
    }

    @NonNull
    public Query orderByKey() {
        checkNoOrder();
        // A startAt or endAt value set before this call is not checked against key ordering here,
        // so startAt(1.0).orderByKey() is accepted. Firebase checks the values already set in
        // orderByKey() and throws IllegalArgumentException.
        return new Query(database, path, params.with(Params.BY_KEY, null));
    }

    @NonNull
    public Query startAt(String value) {
        return withStart(value);
    }

    @NonNull
    public Query startAt(double value) {
        return withStart(value);
    }

    @NonNull
    public Query endAt(String value) {
        return withEnd(value);
    }

    @NonNull
    public Query endAt(double value) {
        return withEnd(value);
    }

    @NonNull
    public Query equalTo(String value) {
        return withStart(value).withEnd(value);
    }

    @NonNull
    public Query equalTo(double value) {
        return withStart(value).withEnd(value);
    }

    @NonNull
    public Query equalTo(boolean value) {
        return withStart(value).withEnd(value);
    }

    @NonNull
    public Query limitToFirst(int limit) {
        return withLimit(limit, true);
    }

    @NonNull
    public Query limitToLast(int limit) {
        return withLimit(limit, false);
    }

    @NonNull
    public ValueEventListener addValueEventListener(@NonNull ValueEventListener listener) {
        database.store.addValueListener(this, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(@NonNull ValueEventListener listener) {
        database.store.addValueListener(this, listener, true);
    }

    @NonNull
    public ChildEventListener addChildEventListener(@NonNull ChildEventListener listener) {
        database.store.addChildListener(this, listener);
        return listener;
    }

    public void removeEventListener(@NonNull ValueEventListener listener) {
        database.store.remove(this, listener);
    }

    public void removeEventListener(@NonNull ChildEventListener listener) {
        database.store.remove(this, listener);
    }

    @NonNull
    public DatabaseReference getRef() {
        return new DatabaseReference(database, path);
    }

    private Query withStart(Object value) {
        if (params.hasStart) {
            throw new IllegalArgumentException("Can't call startAt() or equalTo() multiple times");
        }
        checkValueForOrder(value);
        return new Query(database, path, params.withStart(value));
    }

    private Query withEnd(Object value) {
        if (params.hasEnd) {
            throw new IllegalArgumentException("Can't call endAt() or equalTo() multiple times");
        }
        checkValueForOrder(value);
        return new Query(database, path, params.withEnd(value));
    }

    private Query withLimit(int limit, boolean fromStart) {
        if (limit <= 0) {
            throw new IllegalArgumentException("Limit must be a positive integer!");
        }
        if (params.limit > 0) {
            throw new IllegalArgumentException("Can't call limitToFirst() or limitToLast() on a query with a limit");
        }
        return new Query(database, path, params.withLimit(limit, fromStart));
    }

    private void checkNoOrder() {
        if (params.order != Params.BY_DEFAULT) {
            throw new IllegalArgumentException("You can't combine multiple orderBy calls!");
        }
    }

    private void checkValueForOrder(Object value) {
        if (params.order == Params.BY_KEY && !(value instanceof String)) {
            throw new IllegalArgumentException("You must use startAt(String value), endAt(String value) or "
                    + "equalTo(String value) in combination with orderByKey(). Other type of values or "
                    + "using the version with 2 parameters is not supported");
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Query)) {
            return false;
        }
        Query q = (Query) o;
        return database == q.database && path.equals(q.path) && params.equals(q.params);
    }

    @Override
    public int hashCode() {
        return Objects.hash(path, params);
    }

    /** What a query asks for besides its location. */
    static final class Params {
        static final int BY_DEFAULT = 0;
        static final int BY_KEY = 1;
        static final int BY_CHILD = 2;
        static final Params DEFAULT = new Params(BY_DEFAULT, null, false, null, false, null, 0, true);

        final int order;
        final List<String> childPath;
        final boolean hasStart;
        final Object start;
        final boolean hasEnd;
        final Object end;
        final int limit;
        final boolean limitFromStart;

        private Params(int order, List<String> childPath, boolean hasStart, Object start, boolean hasEnd,
                       Object end, int limit, boolean limitFromStart) {
            this.order = order;
            this.childPath = childPath;
            this.hasStart = hasStart;
            this.start = start;
            this.hasEnd = hasEnd;
            this.end = end;
            this.limit = limit;
            this.limitFromStart = limitFromStart;
        }

        boolean selectsAll() {
            return !hasStart && !hasEnd && limit == 0;
        }

        Params with(int order, List<String> childPath) {
            return new Params(order, childPath, hasStart, start, hasEnd, end, limit, limitFromStart);
        }

        Params withStart(Object value) {
            return new Params(order, childPath, true, value, hasEnd, end, limit, limitFromStart);
        }

        Params withEnd(Object value) {
            return new Params(order, childPath, hasStart, start, true, value, limit, limitFromStart);
        }

        Params withLimit(int limit, boolean fromStart) {
            return new Params(order, childPath, hasStart, start, hasEnd, end, limit, fromStart);
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Params)) {
                return false;
            }
            Params p = (Params) o;
            return order == p.order && Objects.equals(childPath, p.childPath) && hasStart == p.hasStart
                    && Objects.equals(start, p.start) && hasEnd == p.hasEnd && Objects.equals(end, p.end)
                    && limit == p.limit && limitFromStart == p.limitFromStart;
        }

        @Override
        public int hashCode() {
            return Objects.hash(order, childPath, start, end, limit, limitFromStart);
        }
    }
}
