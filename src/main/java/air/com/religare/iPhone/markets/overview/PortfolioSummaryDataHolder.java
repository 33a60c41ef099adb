/*
 * Row holder for one portfolio summary entry: newInstance inflates the summary row layout without
 * attaching it, the constructor attaches data binding to that view once, and bindData hands the
 * entry to the binding, which fills the row's views from it.
 */
package air.com.religare.iPhone.markets.overview;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgAbstractRecyclerViewHolder;
import air.com.religare.iPhone.cloudganga.portfolio.overview.CgSummary;
import air.com.religare.iPhone.databinding.PortfolioSummaryBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

public class PortfolioSummaryDataHolder extends CgAbstractRecyclerViewHolder {


    /**
     * Bound to itemView once and reused by every bindData call on this recycled row.
     */
    PortfolioSummaryBinding summaryDataBinding;

    public PortfolioSummaryDataHolder(@NonNull View itemView) {
        super(itemView);
        summaryDataBinding = DataBindingUtil.bind(itemView);
    }

    public static PortfolioSummaryDataHolder newInstance(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_portfolio_summary, parent, false);
        return new PortfolioSummaryDataHolder(view);
    }

    public void bindData(CgSummary data) {
        summaryDataBinding.setSummaryData(data);

    }
}
