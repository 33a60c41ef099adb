/*
 * Binds a list of strings to rows, one string per row, shown in the single text view the holder
 * looks up in the recent-item layout. The row count is always recentList.size(). The adapter keeps
 * the list reference it is given and has no method of its own to replace it.
 */
package air.com.religare.iPhone.dashboard.watchlist;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.utils.CgUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

class SearchRecentListAdapter extends RecyclerView.Adapter<SearchRecentListAdapter.SearchRecentListViewHolder> {

    List<String> recentList = new ArrayList<>();
    public String TAG = SearchRecentListAdapter.class.getSimpleName();
    int[] iconList = new int[4];
    Context mContext;
    /**
     * With this constructor recentList stays the empty default, so the adapter shows zero rows.
     */
    SearchRecentListAdapter(Context context) {

        this.mContext = context;
    }
    /**
     * Stores the caller's list reference; a null list would make getItemCount throw a
     * NullPointerException.
     */
    SearchRecentListAdapter(Context context, List<String> recentList) {
        this.mContext = context;
        this.recentList = recentList;
    }

    @Override
    public void onBindViewHolder(final SearchRecentListViewHolder holder, final int pos) {
        CgUtils.showLog(TAG, "BindViewHolder" + pos);
        // pos is below getItemCount, so it indexes recentList directly: row 2 shows
        // recentList.get(2).
        holder.getTvAddWatchlistRcom().setText(recentList.get(pos));


    }

    @Override
    public SearchRecentListViewHolder onCreateViewHolder(ViewGroup parent,
                                                         int viewType) {

        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.add_script_watchlist_search_recent_item, parent, false);

        return new SearchRecentListViewHolder(view);
    }


    @Override
    public int getItemCount() {

        return recentList.size();
    }


    public class SearchRecentListViewHolder extends RecyclerView.ViewHolder {

        private TextView tvAddWatchlistTimes;
        private TextView tvAddWatchlistRcom;
        private TextView tvAddWatchlistArhar;


        /**
         * Only the text view for the recent entry is looked up; the other fields are never
         * assigned here.
         */
        public SearchRecentListViewHolder(View itemView) {
            super(itemView);


            tvAddWatchlistRcom = (TextView) itemView.findViewById(R.id.tv_add_watchlist_rcom);


        }

        TextView getTvAddWatchlistRcom(){
            return tvAddWatchlistRcom;
        }
    }
}
