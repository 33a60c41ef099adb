/*
 * Declares the binding for the overview layout fragment_cg_over_view: final references to its
 * refresh icon, containers and price text views, plus two bindable variables, a maturity-date
 * string and a CgScripDetail quote. The setters are abstract and left to a subclass, while the
 * getters return the stored fields. The inflate overloads build the layout through
 * ViewDataBinding.inflateInternal and the bind overloads attach to an existing view, both using
 * DataBindingUtil's default component unless one is passed.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.getquote.CgScripDetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class GetQuoteOverviewDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final LinearLayout llMaturity;

  @NonNull
  public final LinearLayout llSubValues;

  @NonNull
  public final TextView txAvgTradePrice;

  @NonNull
  public final TextView txHighTitle;

  @NonNull
  public final TextView txHighValue;

  @NonNull
  public final TextView txLowCir;

  @NonNull
  public final TextView txOpenPriceTitle;

  @NonNull
  public final TextView txOpenPriceValue;

  @NonNull
  public final TextView txPrevCloseTitle;

  @NonNull
  public final TextView txPrevCloseValue;

  @NonNull
  public final TextView txTodayHPrice;

  @NonNull
  public final TextView txTodayLPrice;

  @NonNull
  public final TextView txTradedVal;

  @NonNull
  public final TextView txUppCir;

  @NonNull
  public final TextView txWeekHPrice;

  @NonNull
  public final TextView txtHigh;

  @NonNull
  public final TextView txtLow;

  /**
   * Stored by a subclass's setMaturityDate and returned unchanged by getMaturityDate.
   */
  @Bindable
  protected String mMaturityDate;

  /**
   * Quote returned by getQuoteData; storing it is left to the subclass's setQuoteData.
   */
  @Bindable
  protected CgScripDetail mQuoteData;

  /**
   * Each view reference is assigned once here and cannot change afterwards, and the local field
   * count is passed straight to ViewDataBinding.
   */
  protected GetQuoteOverviewDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ImageView ivRefresh, LinearLayout llMaturity, LinearLayout llSubValues,
                                        TextView txAvgTradePrice, TextView txHighTitle, TextView txHighValue, TextView txLowCir,
                                        TextView txOpenPriceTitle, TextView txOpenPriceValue, TextView txPrevCloseTitle,
                                        TextView txPrevCloseValue, TextView txTodayHPrice, TextView txTodayLPrice,
                                        TextView txTradedVal, TextView txUppCir, TextView txWeekHPrice, TextView txtHigh,
                                        TextView txtLow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRefresh = ivRefresh;
    this.llMaturity = llMaturity;
    this.llSubValues = llSubValues;
    this.txAvgTradePrice = txAvgTradePrice;
    this.txHighTitle = txHighTitle;
    this.txHighValue = txHighValue;
    this.txLowCir = txLowCir;
    this.txOpenPriceTitle = txOpenPriceTitle;
    this.txOpenPriceValue = txOpenPriceValue;
    this.txPrevCloseTitle = txPrevCloseTitle;
    this.txPrevCloseValue = txPrevCloseValue;
    this.txTodayHPrice = txTodayHPrice;
    this.txTodayLPrice = txTodayLPrice;
    this.txTradedVal = txTradedVal;
    this.txUppCir = txUppCir;
    this.txWeekHPrice = txWeekHPrice;
    this.txtHigh = txtHigh;
    this.txtLow = txtLow;
  }

  /**
   * Abstract, so the subclass decides what storing the date does beyond setting mMaturityDate.
   */
  public abstract void setMaturityDate(@Nullable String maturityDate);

  @Nullable
  public String getMaturityDate() {
    return mMaturityDate;
  }

  public abstract void setQuoteData(@Nullable CgScripDetail quoteData);

  @Nullable
  public CgScripDetail getQuoteData() {
    return mQuoteData;
  }

  @NonNull
  public static GetQuoteOverviewDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GetQuoteOverviewDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GetQuoteOverviewDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_cg_over_view, attaching to root only when attachToRoot is true, and
    // returns the binding typed as this class.
    return ViewDataBinding.<GetQuoteOverviewDataBinding>inflateInternal(inflater, R.layout.fragment_cg_over_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static GetQuoteOverviewDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the inflated root gets no layout params from a container and is not
    // attached.
    return ViewDataBinding.<GetQuoteOverviewDataBinding>inflateInternal(inflater, R.layout.fragment_cg_over_view, null, false, component);
  }

  public static GetQuoteOverviewDataBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GetQuoteOverviewDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout id and casts the result to this type.
    return (GetQuoteOverviewDataBinding)bind(component, view, R.layout.fragment_cg_over_view);
  }
}
