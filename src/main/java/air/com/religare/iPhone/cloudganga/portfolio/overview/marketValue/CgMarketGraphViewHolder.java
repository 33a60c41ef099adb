/*
 * Header row of the market-value overview, holding a pie chart of holdings by segment and a
 * financial-year spinner. The constructor reads the year count from default shared preferences,
 * with a default of 2, and fills the spinner. Year changes are passed to the listener, except for
 * the spinner's first selection. drawPieChart turns each summary into one slice whose size is its
 * AP value and whose colour follows its segment. An empty or null list swaps the chart for a
 * no-data text.
 */
package air.com.religare.iPhone.cloudganga.portfolio.overview.marketValue;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgAbstractRecyclerViewHolder;
import air.com.religare.iPhone.cloudganga.portfolio.overview.CgSummary;
import air.com.religare.iPhone.utils.CgUtils;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;

import java.util.ArrayList;
import java.util.List;

public class CgMarketGraphViewHolder extends CgAbstractRecyclerViewHolder {
  /**
   * Maps a segment name to a color resource id. Only the five listed names get a colour. Any other
   * name returns 0, which ContextCompat.getColor cannot resolve, so callers must pass only these
   * names.
   */
  private int getColorForSegment(String segment){

    int colorSegment = 0;
    switch (segment){

      case "EQUITY":
        colorSegment = R.color.pie_eq;
        break;
      case "CURRENCY":
        colorSegment = R.color.pie_cu;

        break;
      case "COMMODITY":
        colorSegment = R.color.pie_co;

        break;
      case "MUTUAL FUND":
        colorSegment = R.color.pie_mf;

        break;
      case "DERIVATIVE":
        colorSegment = R.color.pie_de;

        break;
    }

    return colorSegment;

  }
  View view;
  SharedPreferences sharedPreferences;

  public PieChart pieChart;
  ArrayAdapter<String> adapterFinanceYr;
  Spinner spinnerFinancialYear;
  TextView textNodata;
  CgOverviewMarketYearListener cgOverviewMarketYearListener;

  /**
   * True from construction until the first onItemSelected, so that the selection made while the
   * page loads is not passed to the listener.
   */
  boolean isFirstTimePageLoaded ;


  /**
   * The adapter is built from CgUtils.getSpinnerYear(yearCnt). The spinner's selection callback
   * then forwards later selections and records the chosen position.
   */
  private void initializeYearSpinner(View view, int yearCnt) {

    List<String> spinnerDisplayList = CgUtils.getSpinnerYear(yearCnt);

    adapterFinanceYr = new ArrayAdapter<>(view.getContext(), android.R.layout.simple_spinner_item, spinnerDisplayList);

    adapterFinanceYr.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spinnerFinancialYear.setAdapter(adapterFinanceYr);
    spinnerFinancialYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The initial selection made while the page loads is not reported
        if(!isFirstTimePageLoaded) {
          // Sends only the text before the first dash. An item X-Y passes X, and an item without a
          // dash is passed whole.
          String year = adapterView.getItemAtPosition(i).toString().split("-")[0];
          cgOverviewMarketYearListener.onOverviewMarketYearSelected(year);
        }
        // Recorded for every selection, including the first, into a static field shared across all
        // instances of the fragment class.
        CgMarketValueFragment.marketFinancialYearSpinnerPosition = i;
        isFirstTimePageLoaded = false;
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {

      }
    });
  }



  public static CgMarketGraphViewHolder newInstance(ViewGroup root, CgOverviewMarketYearListener cgOverviewMarketYearListener){
    View childLayout = LayoutInflater.from(root.getContext()).inflate(R.layout.layout_market_value_graph,root,false);
    return new CgMarketGraphViewHolder(childLayout, cgOverviewMarketYearListener);
  }


  /**
   * isFirstTimePageLoaded must be true before initializeYearSpinner installs the listener, because
   * the spinner delivers its initial selection after layout.
   */
  public CgMarketGraphViewHolder(View itemView,  CgOverviewMarketYearListener cgOverviewMarketYearListener) {
    super(itemView);
    this.view = itemView;
    sharedPreferences = PreferenceManager.getDefaultSharedPreferences(view.getContext());

    pieChart = itemView.findViewById(R.id.pieChat_overview);
    // Percent mode makes the chart scale slices to shares of the total. For example, AP values 300
    // and 100 are shown as 75 and 25 percent with the PercentFormatter below.
    pieChart.setUsePercentValues(true);
    this.cgOverviewMarketYearListener = cgOverviewMarketYearListener;

    isFirstTimePageLoaded = true;
    spinnerFinancialYear = itemView.findViewById(R.id.spinner_overview_mkt_val_year);
    textNodata = itemView.findViewById(R.id.txt_no_data_market);
    // Number of years offered in the spinner. It falls back to 2 when the key has never been
    // stored.
    int yearCnt = sharedPreferences.getInt("PORTFOLIO_YEAR_CNT", 2);

    initializeYearSpinner(itemView, yearCnt);
  }

  /**
   * A null or empty list hides the chart and shows the no-data text. Otherwise the chart is
   * rebuilt from scratch on each call.
   */
  public void drawPieChart(List<CgSummary> cgSummaryList){
    if(cgSummaryList != null && cgSummaryList.size() > 0) {
      textNodata.setVisibility(View.GONE);
      pieChart.setVisibility(View.VISIBLE);
      ArrayList<PieEntry> pieEntry = new ArrayList<>();
      List<Integer> integers = new ArrayList<>(cgSummaryList.size());
      // Slices and colours are added in the same loop, so colour i always belongs to slice i. AP
      // is narrowed from its declared type to float for the chart.
      for (int i = 0; i < cgSummaryList.size(); i++) {
        CgSummary cgSummary = cgSummaryList.get(i);
        pieEntry.add(new PieEntry((float) cgSummary.AP, CgSummary.getSummaryExchangeName(cgSummary.EX)));
        int color = getColorForSegment(CgSummary.getSummaryExchangeName(cgSummary.EX));
        integers.add(ContextCompat.getColor(view.getContext(), color));
      }


      // An empty label keeps the data-set name from adding its own legend entry text.
      PieDataSet dataSet = new PieDataSet(pieEntry, "");
      dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
      dataSet.setValueTextSize(12);
      dataSet.setSliceSpace(2f);

      PieData pieData = new PieData(dataSet);
      pieData.setValueFormatter(new PercentFormatter());
      dataSet.setColors(integers);
      pieChart.getDescription().setEnabled(false);
      pieChart.setDrawSlicesUnderHole(false);
      pieChart.setData(pieData);
      pieChart.invalidate();
      pieChart.setCenterText(view.getContext().getResources().getString(R.string.str_asset_all));
      pieChart.setCenterTextSize(14);
      pieChart.setHoleRadius(70f);
      pieChart.setExtraOffsets(10.f, 5.f, 0, 10.f);
      // The chart is display-only: no rotation, highlighting or value taps.
      pieChart.setTouchEnabled(false);

      Legend legend = pieChart.getLegend();
      legend.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
      legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
      legend.setOrientation(Legend.LegendOrientation.VERTICAL);
      legend.setDrawInside(false);
      legend.setXEntrySpace(7f);
      legend.setYEntrySpace(0f);
      legend.setYOffset(0f);
      legend.setTextSize(12f);
      legend.setForm(Legend.LegendForm.CIRCLE);


      pieChart.setEntryLabelColor(Color.WHITE);
      pieChart.setEntryLabelTextSize(18f);
      // Slice names appear only in the legend, because labels are not drawn on the slices.
      pieChart.setDrawEntryLabels(false);
      // A second redraw, so that the centre text, hole, offset, legend and label settings applied
      // after the first invalidate are drawn.
      pieChart.invalidate();
    }
    else{
      textNodata.setVisibility(View.VISIBLE);
      pieChart.setVisibility(View.GONE);

    }
  }

}
