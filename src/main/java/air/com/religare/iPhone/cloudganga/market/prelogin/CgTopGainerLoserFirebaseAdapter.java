/*
 * Feeds scrips from a FirebaseUI query into a RecyclerView, as two kinds of row. getItemViewType
 * checks each item's TTL: a non-null TTL marks a header row, and anything else is a data row.
 * onCreateViewHolder builds the holder that matches, and onBindViewHolder passes it the model,
 * plus the stored name for headers. Each child the query reports as added is also passed, by key,
 * to FirebaseUtils.markUserScrip with the context given at construction.
 */
package air.com.religare.iPhone.cloudganga.market.prelogin;

import air.com.religare.iPhone.cloudganga.utils.FirebaseUtils;
import air.com.religare.iPhone.utils.CgUtils;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.firebase.ui.common.ChangeEventType;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;

public class CgTopGainerLoserFirebaseAdapter
        extends FirebaseRecyclerAdapter<CgScrip, CgAbstractRecyclerViewHolder> {

    private static final String TAG = CgTopGainerLoserFirebaseAdapter.class.getSimpleName();
    /**
     * View-type codes returned by getItemViewType and compared in onCreateViewHolder. Any code
     * other than HEADER falls to the data holder.
     */
    int HEADER = 0;
    int DATA = 1;
    Context context;
    String name;

    @Override
    protected void onBindViewHolder(@NonNull CgAbstractRecyclerViewHolder holder, int position, @NonNull CgScrip model) {
        CgUtils.showLog(TAG, "inside onbindviewholder");
        // The instanceof test mirrors getItemViewType. RecyclerView reuses holders per view type,
        // so a header holder receives models whose TTL is set.
        if (holder instanceof CgTopGainerLoserHeaderViewHolder) {
            ((CgTopGainerLoserHeaderViewHolder) holder).bindData(model, name);
        } else {
            ((CgTopGainerLoserDataViewHolder) holder).bindScrip(model);
        }
    }

    @Override
    public void onError(@NonNull DatabaseError error) {
    }

    @Override
    public void onChildChanged(@NonNull ChangeEventType type, @NonNull DataSnapshot snapshot, int newIndex, int oldIndex) {
        // The super call lets FirebaseRecyclerAdapter update its snapshot list and notify the
        // RecyclerView before the extra work below.
        super.onChildChanged(type, snapshot, newIndex, oldIndex);

        switch (type) {
            case ADDED:
                CgUtils.showLog(TAG, "SUCCESSFULLY CALLED");
                // Runs only for ADDED events; changed, moved and removed children are ignored
                // here.
                FirebaseUtils.markUserScrip(context, snapshot.getKey());
                break;
            default:
                break;
        }

    }

    @NonNull
    @Override
    public CgAbstractRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == HEADER) {
            CgUtils.showLog(TAG, "returning header view");
            return CgTopGainerLoserHeaderViewHolder.newInstance(parent);
        } else {
            CgUtils.showLog(TAG, "Returning data view");
            return CgTopGainerLoserDataViewHolder.newInstance(parent);
        }
    }

    public CgTopGainerLoserFirebaseAdapter(Context context,
                                           FirebaseRecyclerOptions<CgScrip> scrips, String name) {
        // The options carry the query and the CgScrip parser. Rows arrive only after
        // startListening is called on this adapter.
        super(scrips);
        this.context = context;
        this.name = name;
    }

    @Override
    public int getItemViewType(int position) {
        // getItem parses the snapshot at this position into a CgScrip. Any non-null TTL, whatever
        // its value, makes the row a header.
        if (getItem(position).TTL != null) {
            return HEADER;
        } else {
            return DATA;
        }
    }

    @Override
    public void stopListening() {
        super.stopListening();

    }

}
