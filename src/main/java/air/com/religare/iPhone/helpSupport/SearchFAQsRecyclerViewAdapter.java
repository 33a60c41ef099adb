/*
 * Shows each string of a list as one text row and lets the owner swap in a new list, for example
 * search results.
 */
package air.com.religare.iPhone.helpSupport;

import air.com.religare.iPhone.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * List adapter for the help and support pages.
 */
public class SearchFAQsRecyclerViewAdapter extends RecyclerView.Adapter<SearchFAQsRecyclerViewAdapter.SearchFAQsViewHolder> {

    /**
     * Current rows; updateList replaces this list rather than copying into it.
     */
    List<String> searchFaqList;
    Context context;

    public class SearchFAQsViewHolder extends RecyclerView.ViewHolder {
        TextView textViewValues;

        public SearchFAQsViewHolder(View itemView) {
            super(itemView);
            textViewValues = (TextView) itemView.findViewById(R.id.tv_help_support);
        }
    }


    @Override
    public void onBindViewHolder(SearchFAQsViewHolder holder, int position) {
        // Row text is the entry at the same index, so position must be below getItemCount.
        holder.textViewValues.setText(searchFaqList.get(position));
    }



    @Override
    public SearchFAQsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_help_support_adapter, parent, false);
        return new SearchFAQsViewHolder(view);
    }

    SearchFAQsRecyclerViewAdapter(Context context, List<String> searchFaqList) {
        this.context = context;
        this.searchFaqList = searchFaqList;
    }

    @Override
    public int getItemCount() {
        return searchFaqList.size();
    }

    /**
     * Only swaps the reference; the caller must call notifyDataSetChanged, as SearchFAQsFragment
     * does, for the rows to redraw.
     */
    public void updateList(List<String> list) {
        this.searchFaqList = list;
    }
}
