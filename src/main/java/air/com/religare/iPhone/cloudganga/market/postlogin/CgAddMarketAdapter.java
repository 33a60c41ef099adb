/*
 * Shows market indices in a RecyclerView. Tapping a row writes that index under the signed-in
 * user's CG-INDICES/USER node in Firebase, then navigates back. data is the list on screen and
 * data2 the full list the filter searches by case-insensitive name prefix. publishResults swaps
 * each result into data. Both start as the same list object, so the owner can change it in place
 * and call notifyDataSetChanged until a filter first replaces data.
 */
package air.com.religare.iPhone.cloudganga.market.postlogin;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.login.CgIndices;
import air.com.religare.iPhone.cloudganga.login.CgUserIndices;
import air.com.religare.iPhone.utils.CgUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.List;

public class CgAddMarketAdapter extends RecyclerView.Adapter<CgAddMarketViewHolder> implements Filterable {
    /**
     * List currently displayed; replaced by each filter result.
     */
    List<CgIndices> data;
    Context context;
    SharedPreferences sharedPreferences;
    /**
     * Full, unfiltered list: the fallback source for filtering and what an empty query restores.
     */
    List<CgIndices> data2;
    // Copy of data2 taken on the calling thread when a filter is created, read by the filter thread.
    private volatile List<CgIndices> filterSource;
    private static final String TAG = CgAddMarketAdapter.class.getSimpleName();

    public CgAddMarketAdapter(Context context, List<CgIndices> data) {
        this.context = context;
        this.data = data;
        // Same object as data, not a copy, so in-place changes by the caller appear in both.
        this.data2 = data;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }


    @Override
    public void onBindViewHolder(CgAddMarketViewHolder vh, int position) {
        vh.bindData(data.get(position));
        // position is captured at bind time, and the click handler reads data at that index when
        // the row is tapped.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CgUtils.showLog(TAG, "market Data: " + data.get(position).IN);
                CgIndices marketData = data.get(position);
                // Path is CG-INDICES/USER/<uname from preferences, or DEFAULT>/<index KEY>, so
                // adding the same index again overwrites its entry instead of creating a second
                // one.
                DatabaseReference myRef = FirebaseDatabase.getInstance().getReference().child("CG-INDICES").child("USER").child(sharedPreferences.getString("uname", "DEFAULT")).child(marketData.KEY);
                // adding new indice to user data
                CgUserIndices indices = new CgUserIndices();
                indices.IN = marketData.IN;
                indices.SID = marketData.SID;
                indices.IC = marketData.IC;
                // Only IN, SID and IC are copied; the write is asynchronous and is not awaited
                // before navigating back.
                myRef.setValue(indices.toMap());
                // context must be a MainActivity, or the cast on the next line throws.
                CgUtils.showLog(TAG, "Calling onbackPressed now");
                ((MainActivity) context).onBackPressed();
            }
        });

    }

    @Override
    public CgAddMarketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fb_add_market_row_layout, parent, false);
        return new CgAddMarketViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public Filter getFilter() {
        // Each getFilter call takes a fresh snapshot, so items added to data2 after this call are
        // not searched by this filter.
        filterSource = new ArrayList<>(data2);
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // An empty query returns data2 itself, restoring the full list; otherwise the
                // lower-cased query is prefix-matched, e.g. "ba" keeps "Bank Index" but not "Auto
                // Bank".
                List<CgIndices> filterResults = charSequence.length()==0? data2 :getFilteredResults(charSequence.toString().toLowerCase());
                FilterResults filterResults1 = new FilterResults();
                filterResults1.values = filterResults;
                return filterResults1;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the main thread and replaces data rather than copying into it, so later
                // in-place changes to the previous list no longer reach the screen.
                data = (List<CgIndices>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }


    /**
     * Scans filterSource when set, else data2, keeping items whose lower-cased IN starts with the
     * already lower-cased constraint, in list order.
     */
    List<CgIndices> getFilteredResults(String constraint){
        List<CgIndices> results2 = new ArrayList<>();
        for(CgIndices item : filterSource != null ? filterSource : data2){
            // Each item's IN must be non-null, or toLowerCase throws.
            if(item.IN.toLowerCase().startsWith(constraint)){
                results2.add(item);
            }
        }
        return results2;
    }
}
