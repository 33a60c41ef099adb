/*
 * RecyclerView adapter for the market-value overview. Position 0 is always a pie-chart header
 * built from the whole summary list, and each later position shows one summary. Tapping a summary
 * row moves the portfolio pager to the page given by that summary's ORD. The year listener is
 * passed into the chart holder, which calls it when the financial year changes.
 */
package air.com.religare.iPhone.cloudganga.portfolio.overview.marketValue;

import air.com.religare.iPhone.cloudganga.market.prelogin.CgAbstractRecyclerViewHolder;
import air.com.religare.iPhone.cloudganga.portfolio.CgPortfolioFragment;
import air.com.religare.iPhone.cloudganga.portfolio.overview.CgSummary;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CgMarketValueAdapter extends RecyclerView.Adapter<CgAbstractRecyclerViewHolder> {

  public static String TAG = "CgMarketValueAdapter";
  /**
   * Never null. Both the constructor and update keep an empty list in place of null, so
   * getItemCount is at least 1.
   */
  private List<CgSummary> cgSummaryList = new ArrayList<>();
  int yearCnt = 2;

  CgOverviewMarketYearListener cgOverviewMarketYearListener;

  /**
   * Keeps the caller's list by reference rather than a copy, so changes to it appear after the
   * next notify.
   */
  public CgMarketValueAdapter(List<CgSummary> cgSummaryList, int yearCnt,
                              CgOverviewMarketYearListener cgOverviewMarketYearListener) {
    if(cgSummaryList != null)
      this.cgSummaryList = cgSummaryList;

    this.yearCnt = yearCnt;
    this.cgOverviewMarketYearListener = cgOverviewMarketYearListener;

  }

  // One extra row for the graph at position 0
  @Override
  public int getItemCount() {
    // With three summaries this returns 4: the graph at 0 and the summaries at 1 to 3.
    return this.cgSummaryList.size() + 1;
  }

  public static final int GRAPH_DATA = 0;
  public static final int VALUE_DATA = 1;

  @Override
  public int getItemViewType(int position) {
    if(position == 0){
      return GRAPH_DATA;
    }
    return VALUE_DATA;
  }

  @Override
  public void onBindViewHolder(@NonNull CgAbstractRecyclerViewHolder holder, final int position) {
    if(holder instanceof CgMarketGraphViewHolder){
      CgMarketGraphViewHolder cgMarketGraphViewHolder = (CgMarketGraphViewHolder) holder;
      cgMarketGraphViewHolder.drawPieChart(cgSummaryList);

    }
    else{
      if(cgSummaryList != null) {
        CgMarketValueDataViewHolder cgMarketValueViewHolder = (CgMarketValueDataViewHolder) holder;
        cgMarketValueViewHolder.bindData(cgSummaryList.get(position - 1));

        cgMarketValueViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // Switches the shared pager to the page numbered by the summary's ORD field. It uses
            // the position captured when the row was bound.
            CgPortfolioFragment.customViewPager.setCurrentItem(cgSummaryList.get(position - 1).ORD);
          }
        });
      }
    }
  }

  @Override
  public CgAbstractRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // getItemViewType only returns GRAPH_DATA or VALUE_DATA, so both switch branches cover every
    // type it produces.
    CgAbstractRecyclerViewHolder cgAbstractRecyclerViewHolder = null;
    switch (viewType){
      case GRAPH_DATA:
        cgAbstractRecyclerViewHolder = CgMarketGraphViewHolder.newInstance(parent,cgOverviewMarketYearListener);
        break;
      case VALUE_DATA:
        cgAbstractRecyclerViewHolder = CgMarketValueDataViewHolder.newInstance(parent);
        break;
    }

    return cgAbstractRecyclerViewHolder;
  }

  /**
   * A null list becomes an empty one, leaving only the graph row, which then shows no data. Every
   * row, including the graph, is rebound.
   */
  public void update(List<CgSummary> cgSummaryList){
    if(cgSummaryList != null){
      this.cgSummaryList = cgSummaryList;
    }
    else{
      this.cgSummaryList = new ArrayList<>();
    }
    notifyDataSetChanged();
  }
}
