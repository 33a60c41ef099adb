/*
 * Declares the binding surface for the fragment_get_quote_temp layout. It exposes twenty views,
 * among them a LineChart, a ViewPager2 with a TabLayout, a Spinner and four bottom panel text
 * views, plus one bindable variable, quoteData, of type CgScripDetail. Its static factories either
 * inflate that layout or wrap an already inflated hierarchy, all through ViewDataBinding with the
 * same layout id. The concrete subclass supplies setQuoteData and the code that pushes the quote
 * into the views.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.getquote.CgScripDetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;

public abstract class GetQuoteDataBinding extends ViewDataBinding {

  /**
   * Each view argument is stored in a final field, so a subclass must pass all twenty in this
   * fixed order; the parameter order is the only link between a view and its field.
   */
  protected GetQuoteDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgDropDown, LinearLayout layoutChart, LinearLayout llBottomPanel,
      LinearLayout llExchangeSelection, LinearLayout llMainValues, LinearLayout llVariableValues,
      LineChart miniLinechart, ViewPager2 pagerScrip, ProgressBar progressBarChart,
      TabLayout slidingTabScrip, Spinner spinnerMarket, TextView tvBottomPanelBuy,
      TextView tvBottomPanelSell, TextView tvBottomPanelSetAlert, TextView tvBottomPanelWatchlist,
      TextView tvLtp, TextView tvMarketDate, TextView tvMarketVol, TextView tvPercentageChange,
      TextView tvPreviousClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDropDown = imgDropDown;
    this.layoutChart = layoutChart;
    this.llBottomPanel = llBottomPanel;
    this.llExchangeSelection = llExchangeSelection;
    this.llMainValues = llMainValues;
    this.llVariableValues = llVariableValues;
    this.miniLinechart = miniLinechart;
    this.pagerScrip = pagerScrip;
    this.progressBarChart = progressBarChart;
    this.slidingTabScrip = slidingTabScrip;
    this.spinnerMarket = spinnerMarket;
    this.tvBottomPanelBuy = tvBottomPanelBuy;
    this.tvBottomPanelSell = tvBottomPanelSell;
    this.tvBottomPanelSetAlert = tvBottomPanelSetAlert;
    this.tvBottomPanelWatchlist = tvBottomPanelWatchlist;
    this.tvLtp = tvLtp;
    this.tvMarketDate = tvMarketDate;
    this.tvMarketVol = tvMarketVol;
    this.tvPercentageChange = tvPercentageChange;
    this.tvPreviousClose = tvPreviousClose;
  }

  /**
   * The subclass implements this; the getter below returns whatever it last stored in mQuoteData,
   * which is null until a quote is set.
   */
  public abstract void setQuoteData(@Nullable CgScripDetail quoteData);

  @Nullable
  public CgScripDetail getQuoteData() {
    return mQuoteData;
  }

  @NonNull
  public final ImageView imgDropDown;

  @NonNull
  public final LinearLayout layoutChart;

  @NonNull
  public final LinearLayout llBottomPanel;

  @NonNull
  public final LinearLayout llExchangeSelection;

  @NonNull
  public final LinearLayout llMainValues;

  @NonNull
  public final LinearLayout llVariableValues;

  @NonNull
  public final LineChart miniLinechart;

  @NonNull
  public final ViewPager2 pagerScrip;

  @NonNull
  public final ProgressBar progressBarChart;

  @NonNull
  public final TabLayout slidingTabScrip;

  @NonNull
  public final Spinner spinnerMarket;

  @NonNull
  public final TextView tvBottomPanelBuy;

  @NonNull
  public final TextView tvBottomPanelSell;

  @NonNull
  public final TextView tvBottomPanelSetAlert;

  @NonNull
  public final TextView tvBottomPanelWatchlist;

  @NonNull
  public final TextView tvLtp;

  @NonNull
  public final TextView tvMarketDate;

  @NonNull
  public final TextView tvMarketVol;

  @NonNull
  public final TextView tvPercentageChange;

  @NonNull
  public final TextView tvPreviousClose;

  /**
   * Marked Bindable so property change notifications can name quoteData.
   */
  @Bindable
  protected CgScripDetail mQuoteData;

  @NonNull
  public static GetQuoteDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component and no parent, so the caller adds getRoot() to its own
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GetQuoteDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GetQuoteDataBinding>inflateInternal(inflater, R.layout.fragment_get_quote_temp, null, false, component);
  }

  @NonNull
  public static GetQuoteDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false lets the root element's layout parameters be
    // resolved against that parent without adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GetQuoteDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends in one of the two component overloads, each with the same layout id.
    return ViewDataBinding.<GetQuoteDataBinding>inflateInternal(inflater, R.layout.fragment_get_quote_temp, root, attachToRoot, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_get_quote_temp instead of inflating a new
   * one.
   */
  public static GetQuoteDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GetQuoteDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from this same layout id.
    return (GetQuoteDataBinding)bind(component, view, R.layout.fragment_get_quote_temp);
  }
}
