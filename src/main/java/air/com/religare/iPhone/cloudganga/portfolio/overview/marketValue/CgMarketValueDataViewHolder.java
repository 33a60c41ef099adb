/*
 * Row holder for one market-value summary. It inflates its layout, attaches a data binding in the
 * constructor and sets the summary on that binding in bindData. The layout's expressions decide
 * what is shown.
 */
package air.com.religare.iPhone.cloudganga.portfolio.overview.marketValue;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgAbstractRecyclerViewHolder;
import air.com.religare.iPhone.cloudganga.portfolio.overview.CgSummary;
import air.com.religare.iPhone.databinding.SummaryDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

public class CgMarketValueDataViewHolder extends CgAbstractRecyclerViewHolder {


  public static CgMarketValueDataViewHolder newInstance(ViewGroup root){
    View childLayout = LayoutInflater.from(root.getContext()).inflate(R.layout.layout_market_value_data,root,false);
    return new CgMarketValueDataViewHolder(childLayout);
  }
  public CgMarketValueDataViewHolder(View view){
    super(view);

    // The binding must exist before bindData is called. It is created once per inflated row.
    summaryDataBinding = DataBindingUtil.bind(view);
  }

  SummaryDataBinding summaryDataBinding;


  /**
   * Replaces the single summary variable, so a recycled row shows only the new summary.
   */
  public void bindData(CgSummary cgSummary) {

    summaryDataBinding.setSummaryData(cgSummary);
  }

}
