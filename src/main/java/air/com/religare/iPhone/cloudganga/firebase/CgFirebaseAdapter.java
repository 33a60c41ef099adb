/*
 * Forwards each change event of a CgFirebaseIndexArray to the matching RecyclerView notify call,
 * so the list updates row by row. startListening must be called before any events arrive, and the
 * item count and items are read straight from the array's row list.
 */
package air.com.religare.iPhone.cloudganga.firebase;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.common.BaseChangeEventListener;
import com.firebase.ui.common.ChangeEventType;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;

/**
 * A RecyclerView adapter over a CgFirebaseIndexArray: one item per row of the array, kept in step
 * with its change events. Subclasses create and bind the row views.
 */
public abstract class CgFirebaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements BaseChangeEventListener<DataSnapshot, DatabaseError> {

    protected final CgFirebaseIndexArray<T> mSnapshots;

    protected CgFirebaseAdapter(@NonNull CgFirebaseIndexArray<T> snapshots) {
        mSnapshots = snapshots;
    }

    /**
     * The isListening check keeps a second call from registering this adapter twice, which would
     * send every change twice.
     */
    public void startListening() {
        if (!mSnapshots.isListening(this)) {
            mSnapshots.addChangeEventListener(this);
        }
    }

    /**
     * Reads the array's current row list, so it follows any order set with setSortedSnapshots.
     */
    public T getItem(int position) {
        return mSnapshots.get(position);
    }

    @Override
    public int getItemCount() {
        return mSnapshots.size();
    }

    @Override
    public void onChildChanged(@NonNull ChangeEventType type, @NonNull DataSnapshot snapshot, int newIndex, int oldIndex) {
        // The array gives the row's position after the change as newIndex, and for REMOVED the
        // position it had. For MOVED it also gives the old position in oldIndex.
        switch (type) {
            case ADDED:
                notifyItemInserted(newIndex);
                break;
            case CHANGED:
                notifyItemChanged(newIndex);
                break;
            case REMOVED:
                notifyItemRemoved(newIndex);
                break;
            case MOVED:
                notifyItemMoved(oldIndex, newIndex);
                break;
        }
    }

    @Override
    public void onDataChanged() {
    }

    @Override
    public void onError(@NonNull DatabaseError error) {
    }
}
