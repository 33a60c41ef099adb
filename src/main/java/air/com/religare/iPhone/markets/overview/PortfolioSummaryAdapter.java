/*
 * Shows portfolio summary entries in a RecyclerView, one PortfolioSummaryDataHolder per entry, and
 * opens the portfolio screen for the tapped entry. The list is held by reference: update swaps it
 * and redraws every row, while updateItem changes one slot and redraws only that row.
 */
package air.com.religare.iPhone.markets.overview;

import air.com.religare.iPhone.EventTracking;
import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgAbstractRecyclerViewHolder;
import air.com.religare.iPhone.cloudganga.portfolio.CgPortfolioFragment;
import air.com.religare.iPhone.cloudganga.portfolio.overview.CgSummary;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class PortfolioSummaryAdapter extends RecyclerView.Adapter<CgAbstractRecyclerViewHolder> {
    public static String TAG = "PortfolioSummaryAdapter";
    private List<CgSummary> cgSummaryList;

    public PortfolioSummaryAdapter(List<CgSummary> summaryList) {
        this.cgSummaryList = summaryList;
    }

    @NonNull
    @Override
    public CgAbstractRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses this holder type, which is what makes the cast in onBindViewHolder hold.
        return PortfolioSummaryDataHolder.newInstance(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull CgAbstractRecyclerViewHolder holder, int position) {
        CgSummary data = cgSummaryList.get(position);
        ((PortfolioSummaryDataHolder) holder).bindData(data);
        // The listener captures the entry bound at this moment; a later rebind sets a new listener
        // with the new entry.
        holder.itemView.setOnClickListener(v -> {
            try {
                CgPortfolioFragment cgPortfolioFragment = CgPortfolioFragment.getInstance(data.ORD);
                Context context = holder.itemView.getContext();
                if (context != null) {
                    ((MainActivity) context).switchContent(cgPortfolioFragment, "CgPortfolioFragment", false);
                }
                // The event name is the entry's EX value with a prefix, e.g. an EX of "ABC" gives
                // "SEGMENT_ABC".
                EventTracking.INSTANCE.sendPortfolioDashboardEvent("SEGMENT_" + data.EX);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return cgSummaryList != null ? cgSummaryList.size() : 0;
    }

    public void update(List<CgSummary> cgOverviewList) {
        this.cgSummaryList = cgOverviewList;
        notifyDataSetChanged();
    }

    /**
     * pos must be a valid index and the held list must support set.
     */
    public void updateItem(int pos, CgSummary data) {
        // Replaces the stored entry, then notifies with data as the payload so the row rebinds
        // with the new entry.
        cgSummaryList.set(pos, data);
        notifyItemChanged(pos, data);
    }
}
