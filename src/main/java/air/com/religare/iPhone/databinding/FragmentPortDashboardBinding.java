/*
 * Holds typed references to the views of the fragment_port_dashboard layout for data binding, one
 * public final field per view with an id. The constructor only stores the views it is given; the
 * concrete subclass builds them from the inflated tree and passes them in. Every static inflate
 * and bind entry point ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout id, and the overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Callers reach the views through the returned instance
 * instead of calling findViewById.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract so that the data binding runtime can return the subclass built for this layout, while
 * callers depend only on this type and its fields.
 */
public abstract class FragmentPortDashboardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgInformation;

  @NonNull
  public final ImageView imgUPDown;

  @NonNull
  public final ImageView ivPortDetail;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ConstraintLayout layoutPortfolio;

  @NonNull
  public final ConstraintLayout layoutSummary;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llCommodityPrice;

  @NonNull
  public final LinearLayout llCurrencyPrice;

  @NonNull
  public final LinearLayout llDerivativePrice;

  @NonNull
  public final LinearLayout llEquityPrice;

  @NonNull
  public final LinearLayout llExpanded;

  @NonNull
  public final LinearLayout llMutualPrice;

  /**
   * Typed as a RelativeLayout, not a ProgressBar, so progress is shown or hidden through its
   * visibility as a container.
   */
  @NonNull
  public final RelativeLayout progressBarPortfolio;

  @NonNull
  public final RecyclerView rvSummaryList;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView textView79;

  @NonNull
  public final TextView textView99;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCommodityAmt;

  @NonNull
  public final TextView tvCurrencyAmt;

  @NonNull
  public final TextView tvCurrentValue;

  @NonNull
  public final TextView tvDerivativeAmt;

  @NonNull
  public final TextView tvEquityAmt;

  @NonNull
  public final TextView tvInvested;

  @NonNull
  public final TextView tvMutualAmt;

  @NonNull
  public final TextView tvNoData;

  /**
   * This is a LinearLayout despite its tv prefix, so treating it as a TextView would fail with a
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout tvSegment;

  @NonNull
  public final TextView tvTodayGl;

  @NonNull
  public final TextView tvTotalGL;

  @NonNull
  public final TextView tvUpdatedAt;

  @NonNull
  public final LinearLayout vCommodity;

  @NonNull
  public final LinearLayout vCurrency;

  @NonNull
  public final LinearLayout vDerivative;

  @NonNull
  public final LinearLayout vEquity;

  @NonNull
  public final LinearLayout vMutual;

  /**
   * The parameters come in alphabetical order of field name, not layout order, and a subclass must
   * pass its views in exactly this order or views of the same type end up in the wrong fields.
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected FragmentPortDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgInformation, ImageView imgUPDown, ImageView ivPortDetail, ImageView ivRefresh,
      ConstraintLayout layoutPortfolio, ConstraintLayout layoutSummary, View line,
      LinearLayout llCommodityPrice, LinearLayout llCurrencyPrice, LinearLayout llDerivativePrice,
      LinearLayout llEquityPrice, LinearLayout llExpanded, LinearLayout llMutualPrice,
      RelativeLayout progressBarPortfolio, RecyclerView rvSummaryList, TextView textView19,
      TextView textView39, TextView textView79, TextView textView99, TextView title,
      TextView tvCommodityAmt, TextView tvCurrencyAmt, TextView tvCurrentValue,
      TextView tvDerivativeAmt, TextView tvEquityAmt, TextView tvInvested, TextView tvMutualAmt,
      TextView tvNoData, LinearLayout tvSegment, TextView tvTodayGl, TextView tvTotalGL,
      TextView tvUpdatedAt, LinearLayout vCommodity, LinearLayout vCurrency, LinearLayout vDerivative,
      LinearLayout vEquity, LinearLayout vMutual) {
    // The superclass must be set up with the component, the root and the field count before any
    // view field is used.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgInformation = imgInformation;
    this.imgUPDown = imgUPDown;
    this.ivPortDetail = ivPortDetail;
    this.ivRefresh = ivRefresh;
    this.layoutPortfolio = layoutPortfolio;
    this.layoutSummary = layoutSummary;
    this.line = line;
    this.llCommodityPrice = llCommodityPrice;
    this.llCurrencyPrice = llCurrencyPrice;
    this.llDerivativePrice = llDerivativePrice;
    this.llEquityPrice = llEquityPrice;
    this.llExpanded = llExpanded;
    this.llMutualPrice = llMutualPrice;
    this.progressBarPortfolio = progressBarPortfolio;
    this.rvSummaryList = rvSummaryList;
    this.textView19 = textView19;
    this.textView39 = textView39;
    this.textView79 = textView79;
    this.textView99 = textView99;
    this.title = title;
    this.tvCommodityAmt = tvCommodityAmt;
    this.tvCurrencyAmt = tvCurrencyAmt;
    this.tvCurrentValue = tvCurrentValue;
    this.tvDerivativeAmt = tvDerivativeAmt;
    this.tvEquityAmt = tvEquityAmt;
    this.tvInvested = tvInvested;
    this.tvMutualAmt = tvMutualAmt;
    this.tvNoData = tvNoData;
    this.tvSegment = tvSegment;
    this.tvTodayGl = tvTodayGl;
    this.tvTotalGL = tvTotalGL;
    this.tvUpdatedAt = tvUpdatedAt;
    this.vCommodity = vCommodity;
    this.vCurrency = vCurrency;
    this.vDerivative = vDerivative;
    this.vEquity = vEquity;
    this.vMutual = vMutual;
  }

  @NonNull
  public static FragmentPortDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload with the default component, which inflates with no
    // parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPortDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and keeps the caller's parent and attach flag. When attachToRoot
    // is true, the result's root view is already a child of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPortDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which tree to inflate and which binding to return. The
    // root and attachToRoot arguments follow LayoutInflater rules: a non-null root supplies layout
    // params even when nothing is attached.
    return ViewDataBinding.<FragmentPortDashboardBinding>inflateInternal(inflater, R.layout.fragment_port_dashboard, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPortDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the views are neither attached nor given parent layout
    // params. The caller must add the root view itself.
    return ViewDataBinding.<FragmentPortDashboardBinding>inflateInternal(inflater, R.layout.fragment_port_dashboard, null, false, component);
  }

  public static FragmentPortDashboardBinding bind(@NonNull View view) {
    // Binds to a view tree that has already been inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPortDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_port_dashboard tree, because the
    // runtime picks the binding class from the layout id.
    return (FragmentPortDashboardBinding)bind(component, view, R.layout.fragment_port_dashboard);
  }
}
