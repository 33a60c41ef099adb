/*
 * Feeds the user's chosen market indices into a RecyclerView and handles the two row actions. Each
 * row is bound through CgEditMarketViewHolder, and tapping the last row opens CgAddMarketFragment.
 * Tapping a row's remove button deletes that index from the user's node in Firebase Realtime
 * Database and from the in-memory list, then refreshes the adapter. The list passed in is shared
 * with the caller and changed in place. The context must be a MainActivity for the add-more
 * navigation to work.
 */
package air.com.religare.iPhone.cloudganga.market.postlogin;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.login.CgUserIndices;
import air.com.religare.iPhone.utils.CgUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;

import java.util.Arrays;
import java.util.List;

public class CgEditMarketsAdapter extends RecyclerView.Adapter<CgEditMarketViewHolder>
{
    private static final String TAG = CgEditMarketsAdapter.class.getSimpleName();
    List<CgUserIndices> userSpcificIndicesList;
    Context context;
    SharedPreferences sharedPreferences;
    /**
     * An index whose IC is in this list is never removed by the remove button, even when more than
     * three entries remain.
     */
    List<Integer> defaultIndicesList = Arrays.asList(14293, 14380, 14386);

    public CgEditMarketsAdapter(Context context, List<CgUserIndices> userSpcificIndicesList)
    {
        this.context = context;
        this.userSpcificIndicesList = userSpcificIndicesList;
        // Read on removal to get the "uname" key that names the user's node in the database.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public CgEditMarketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fb_layout_edit_markets, parent, false);

        return new CgEditMarketViewHolder(view);
    }

    /**
     * Binding data with the markets
     */
    @Override
    public void onBindViewHolder(CgEditMarketViewHolder holder, final int position)
    {
        holder.bindData(userSpcificIndicesList.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // Only the last position acts as the add-more entry, and clicks on any other row
                // do nothing. position is the value captured when this row was bound.
                if (position == userSpcificIndicesList.size()-1)
                {
                    CgUtils.showLog(TAG,"User clicked on add more");
                    ((MainActivity)context).handleMarketSwitchContent(new CgAddMarketFragment(),"",true);
                }
            }
        });
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Exactly three entries blocks every removal with a snackbar. With four entries,
                // one non-default entry can still go, which leaves three.
                if (userSpcificIndicesList.size() == 3) {
                    CgUtils.showSnackBar(context, context.getResources().getString(R.string.string_cant_remove_index));
                }
                else {
                    CgUserIndices cgIndex = userSpcificIndicesList.get(position);
                    if (defaultIndicesList.contains(cgIndex.IC))
                    {
                        CgUtils.showSnackBar(context, "Can't remove " + cgIndex.IN + " Index");
                    } else {
                        // Setting null at CG-INDICES/USER/<uname>/<TN> deletes that child. If no
                        // uname is stored, the path uses the "DEFAULT" key instead.
                        FirebaseDatabase.getInstance().getReference()
                                .child("CG-INDICES").child("USER")
                                .child(sharedPreferences.getString("uname", "DEFAULT"))
                                .child(cgIndex.TN).setValue(null);
                        // The local list changes right after the write is issued, without waiting
                        // for the database to confirm it.
                        userSpcificIndicesList.remove(position);
                        notifyItemRemoved(position);
                        // The full refresh rebinds every visible row, so each click listener
                        // captures its new position after the list shifts.
                        notifyDataSetChanged();
                    }
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return userSpcificIndicesList == null ? 0 : userSpcificIndicesList.size();
    }
}
