/*
 * Wraps a value with a Status and an optional message, so one object can report loading, success
 * or error. The factories fix the status: success and loading carry no message, error carries the
 * given one, and all three accept null data. Equality compares status, message and data, treating
 * two nulls as equal, so two loading wrappers with equal data are equal.
 */
package air.com.religare.iPhone.markets.equity.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class Resource<T> {

    @NonNull
    public final Status status;

    @Nullable
    public final T data;

    @Nullable
    public final String message;

    public Resource(@NonNull Status status, @Nullable T data, @Nullable String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public static <T> Resource<T> success(@Nullable T data) {
        return new Resource<>(Status.SUCCESS, data, null);
    }

    public static <T> Resource<T> error(String msg, @Nullable T data) {
        return new Resource<>(Status.ERROR, data, msg);
    }

    public static <T> Resource<T> loading(@Nullable T data) {
        return new Resource<>(Status.LOADING, data, null);
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Resource<?> resource = (Resource<?>) o;

        if (status != resource.status) return false;
        if (message != null ? !message.equals(resource.message) : resource.message != null)
            return false;
        return data != null ? data.equals(resource.data) : resource.data == null;
    }

    @Override
    public int hashCode() {
        int result = status.hashCode();
        // The hash code combines status, message and data in the same order as equals, with
        // multiplier 31. Each null part adds 0, which keeps equal objects on equal hashes.
        result = 31 * result + (message != null ? message.hashCode() : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The data is printed under the label bankList, whatever T is.
        return "Resource{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", bankList=" + data +
                '}';
    }
}
