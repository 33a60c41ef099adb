/*
 * Shows one RecyclerView row per CgSummary, each drawn by a CgMarketValueDataViewHolder. The
 * caller's list is held by reference, not copied: update swaps it and redraws every row, and
 * updateItem redraws one row from whatever the held list now has at that index.
 */
package air.com.religare.iPhone.mvvm.presentation.ui.portfolio.overview;

import air.com.religare.iPhone.cloudganga.market.prelogin.CgAbstractRecyclerViewHolder;
import air.com.religare.iPhone.cloudganga.portfolio.overview.CgSummary;
import air.com.religare.iPhone.cloudganga.portfolio.overview.marketValue.CgMarketValueAdapter;
import air.com.religare.iPhone.cloudganga.portfolio.overview.marketValue.CgMarketValueDataViewHolder;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class PortfolioMarketValueAdapter extends RecyclerView.Adapter<CgAbstractRecyclerViewHolder> {

    private List<CgSummary> cgSummaryList;
    public static String TAG = CgMarketValueAdapter.class.getSimpleName();

    public PortfolioMarketValueAdapter(List<CgSummary> cgSummaryList) {
        this.cgSummaryList = cgSummaryList;
    }

    @Override
    public CgAbstractRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row gets this holder type whatever the viewType, which the cast in
        // onBindViewHolder relies on.
        return CgMarketValueDataViewHolder.newInstance(parent);
    }

    @Override
    public void onBindViewHolder(CgAbstractRecyclerViewHolder holder, final int position) {
        if (null != cgSummaryList) {
            ((CgMarketValueDataViewHolder) holder).bindData(cgSummaryList.get(position));

            holder.itemView.setOnClickListener(v -> {

            });
        }
    }

    @Override
    public int getItemCount() {
        return cgSummaryList == null ? 0 : cgSummaryList.size();
    }

    public void update(List<CgSummary> cgSummaryList) {
        this.cgSummaryList = cgSummaryList;
        notifyDataSetChanged();
    }

    public void updateItem(int index, CgSummary oldItem) {
        // oldItem goes along only as a change payload; without a payload-aware bind override, the
        // row is rebound in full from cgSummaryList.
        notifyItemChanged(index, oldItem);
    }

}
