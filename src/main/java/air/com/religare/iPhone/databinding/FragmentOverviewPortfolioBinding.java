/*
 * Declares the view holder for the portfolio overview layout, exposing its value texts, trend
 * images and section containers as public final fields. The layout declares no data variables, so
 * callers write values to the views directly. Every static factory overload resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_overview_portfolio. When no component is passed,
 * DataBindingUtil.getDefaultComponent() is used. The subclass fills the fields through the
 * protected constructor.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract so that dirty tracking and rebinding live in the subclass; instances come only from
 * inflate or bind.
 */
public abstract class FragmentOverviewPortfolioBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameOverviewContainerPortfolio;

  @NonNull
  public final ImageView imgUpMkt;

  @NonNull
  public final ImageView imgUpTodays;

  @NonNull
  public final ImageView imgUpUnrealized;

  @NonNull
  public final LinearLayout layoutMarketValue;

  @NonNull
  public final LinearLayout layoutTodayGainLoss;

  @NonNull
  public final LinearLayout layoutUnrealized;

  @NonNull
  public final LinearLayout layoutWatchlistSecond;

  @NonNull
  public final TextView txtMarketValue;

  @NonNull
  public final TextView txtMarketValueLabel;

  @NonNull
  public final TextView txtTodaysUnrealizedPercValue;

  @NonNull
  public final TextView txtTodaysUnrealizedValue;

  @NonNull
  public final TextView txtUnrealizedPercValue;

  @NonNull
  public final TextView txtUnrealizedValue;

  /**
   * Stores each supplied view as is in its field. _localFieldCount is passed through to
   * ViewDataBinding for observable tracking, and the subclass passes 0.
   */
  protected FragmentOverviewPortfolioBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameOverviewContainerPortfolio, ImageView imgUpMkt,
      ImageView imgUpTodays, ImageView imgUpUnrealized, LinearLayout layoutMarketValue,
      LinearLayout layoutTodayGainLoss, LinearLayout layoutUnrealized,
      LinearLayout layoutWatchlistSecond, TextView txtMarketValue, TextView txtMarketValueLabel,
      TextView txtTodaysUnrealizedPercValue, TextView txtTodaysUnrealizedValue,
      TextView txtUnrealizedPercValue, TextView txtUnrealizedValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameOverviewContainerPortfolio = frameOverviewContainerPortfolio;
    this.imgUpMkt = imgUpMkt;
    this.imgUpTodays = imgUpTodays;
    this.imgUpUnrealized = imgUpUnrealized;
    this.layoutMarketValue = layoutMarketValue;
    this.layoutTodayGainLoss = layoutTodayGainLoss;
    this.layoutUnrealized = layoutUnrealized;
    this.layoutWatchlistSecond = layoutWatchlistSecond;
    this.txtMarketValue = txtMarketValue;
    this.txtMarketValueLabel = txtMarketValueLabel;
    this.txtTodaysUnrealizedPercValue = txtTodaysUnrealizedPercValue;
    this.txtTodaysUnrealizedValue = txtTodaysUnrealizedValue;
    this.txtUnrealizedPercValue = txtUnrealizedPercValue;
    this.txtUnrealizedValue = txtUnrealizedValue;
  }

  @NonNull
  public static FragmentOverviewPortfolioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so each path names the
    // layout id once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOverviewPortfolioBinding inflate(@NonNull LayoutInflater inflater) {
    // This path yields a root view that is not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOverviewPortfolioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root means the inflater applies no parent layout params to the top view.
    return ViewDataBinding.<FragmentOverviewPortfolioBinding>inflateInternal(inflater, R.layout.fragment_overview_portfolio, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentOverviewPortfolioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // All inflate overloads end here or in the parentless variant above, so both share the same
    // layout id.
    return ViewDataBinding.<FragmentOverviewPortfolioBinding>inflateInternal(inflater, R.layout.fragment_overview_portfolio, root, attachToRoot, bindingComponent);
  }

  public static FragmentOverviewPortfolioBinding bind(@NonNull View view) {
    // Binds an existing hierarchy, such as one inflated elsewhere from the same layout, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. This version of method should not be used in any
   * app code.
   */
  @Deprecated
  public static FragmentOverviewPortfolioBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of fragment_overview_portfolio.
    return (FragmentOverviewPortfolioBinding)bind(component, view, R.layout.fragment_overview_portfolio);
  }
}
