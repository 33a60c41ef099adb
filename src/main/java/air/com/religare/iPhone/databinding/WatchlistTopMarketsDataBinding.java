/*
 * Holds the views of the fb_fragment_watchlist_new layout, together with two CgIndices values and
 * two Double prevLtp values that subclasses store through the abstract setters. A subclass
 * constructor passes in every view, and each one is kept in a public final field. Every static
 * inflate overload ends in ViewDataBinding.inflateInternal, and both bind overloads end in the
 * library bind with that layout id; when no component is given, DataBindingUtil's default
 * component is used. Each getter returns whatever the last setter stored, which is null until one
 * is called.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.login.CgIndices;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract, so a subclass supplies the four setters; instances are obtained through the static
 * inflate and bind methods below.
 */
public abstract class WatchlistTopMarketsDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton imgbtnWatchlistAddScrip;

  @NonNull
  public final ImageButton imgbtnWatchlistOptions;

  @NonNull
  public final ImageButton imgbtnWatchlistSort;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final LinearLayout layoutNifty;

  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final LinearLayout layoutRecently;

  @NonNull
  public final LinearLayout layoutSensex;

  @NonNull
  public final LinearLayout layoutWatchlistFirst;

  @NonNull
  public final LinearLayout layoutWatchlistSecond;

  @NonNull
  public final RecyclerView recyclerviewWatchlist;

  @NonNull
  public final Spinner spinnerWatchlist;

  @NonNull
  public final TextView textAddScrip;

  @NonNull
  public final TextView textNoData;

  @NonNull
  public final TextView textRecently;

  @NonNull
  public final ToggleButton toggleBtnWatchlistSwitchListView;

  @NonNull
  public final TextView txtNoOfWatchlists;

  @NonNull
  public final TextView txtWatchlistMsg;

  @NonNull
  public final TextView txtWatchlistNifty;

  @NonNull
  public final TextView txtWatchlistNiftyLtp;

  @NonNull
  public final TextView txtWatchlistNiftyPercentageChange;

  @NonNull
  public final TextView txtWatchlistNiftyPreviousClose;

  @NonNull
  public final TextView txtWatchlistSensex;

  @NonNull
  public final TextView txtWatchlistSensexLtp;

  @NonNull
  public final TextView txtWatchlistSensexPercentageChange;

  @NonNull
  public final TextView txtWatchlistSensexPreviousClose;

  @Bindable
  protected CgIndices mIndices1;

  @Bindable
  protected CgIndices mIndices2;

  /**
   * The boxed Double type allows null when no previous value has been set.
   */
  @Bindable
  protected Double mPrevLtpLeft;

  @Bindable
  protected Double mPrevLtpRight;

  /**
   * A subclass passes views it has already looked up from the root. Each argument is copied
   * straight into the final field of the same name, so the argument order must match this
   * parameter list exactly.
   */
  protected WatchlistTopMarketsDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton imgbtnWatchlistAddScrip, ImageButton imgbtnWatchlistOptions,
      ImageButton imgbtnWatchlistSort, ImageView ivNoData, LinearLayout layoutNifty,
      LinearLayout layoutNoData, LinearLayout layoutRecently, LinearLayout layoutSensex,
      LinearLayout layoutWatchlistFirst, LinearLayout layoutWatchlistSecond,
      RecyclerView recyclerviewWatchlist, Spinner spinnerWatchlist, TextView textAddScrip,
      TextView textNoData, TextView textRecently, ToggleButton toggleBtnWatchlistSwitchListView,
      TextView txtNoOfWatchlists, TextView txtWatchlistMsg, TextView txtWatchlistNifty,
      TextView txtWatchlistNiftyLtp, TextView txtWatchlistNiftyPercentageChange,
      TextView txtWatchlistNiftyPreviousClose, TextView txtWatchlistSensex,
      TextView txtWatchlistSensexLtp, TextView txtWatchlistSensexPercentageChange,
      TextView txtWatchlistSensexPreviousClose) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgbtnWatchlistAddScrip = imgbtnWatchlistAddScrip;
    this.imgbtnWatchlistOptions = imgbtnWatchlistOptions;
    this.imgbtnWatchlistSort = imgbtnWatchlistSort;
    this.ivNoData = ivNoData;
    this.layoutNifty = layoutNifty;
    this.layoutNoData = layoutNoData;
    this.layoutRecently = layoutRecently;
    this.layoutSensex = layoutSensex;
    this.layoutWatchlistFirst = layoutWatchlistFirst;
    this.layoutWatchlistSecond = layoutWatchlistSecond;
    this.recyclerviewWatchlist = recyclerviewWatchlist;
    this.spinnerWatchlist = spinnerWatchlist;
    this.textAddScrip = textAddScrip;
    this.textNoData = textNoData;
    this.textRecently = textRecently;
    this.toggleBtnWatchlistSwitchListView = toggleBtnWatchlistSwitchListView;
    this.txtNoOfWatchlists = txtNoOfWatchlists;
    this.txtWatchlistMsg = txtWatchlistMsg;
    this.txtWatchlistNifty = txtWatchlistNifty;
    this.txtWatchlistNiftyLtp = txtWatchlistNiftyLtp;
    this.txtWatchlistNiftyPercentageChange = txtWatchlistNiftyPercentageChange;
    this.txtWatchlistNiftyPreviousClose = txtWatchlistNiftyPreviousClose;
    this.txtWatchlistSensex = txtWatchlistSensex;
    this.txtWatchlistSensexLtp = txtWatchlistSensexLtp;
    this.txtWatchlistSensexPercentageChange = txtWatchlistSensexPercentageChange;
    this.txtWatchlistSensexPreviousClose = txtWatchlistSensexPreviousClose;
  }

  /**
   * The getter only returns the stored field; storing the value and any rebind are left to the
   * implementing subclass.
   */
  public abstract void setIndices1(@Nullable CgIndices indices1);

  @Nullable
  public CgIndices getIndices1() {
    return mIndices1;
  }

  public abstract void setIndices2(@Nullable CgIndices indices2);

  @Nullable
  public CgIndices getIndices2() {
    return mIndices2;
  }

  public abstract void setPrevLtpLeft(@Nullable Double prevLtpLeft);

  @Nullable
  public Double getPrevLtpLeft() {
    return mPrevLtpLeft;
  }

  public abstract void setPrevLtpRight(@Nullable Double prevLtpRight);

  @Nullable
  public Double getPrevLtpRight() {
    return mPrevLtpRight;
  }

  /**
   * Uses the default component set through DataBindingUtil, which may be null.
   */
  @NonNull
  public static WatchlistTopMarketsDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WatchlistTopMarketsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the caller must add the returned root view to a
    // parent itself.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static WatchlistTopMarketsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WatchlistTopMarketsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fb_fragment_watchlist_new under the given root and returns its
    // binding cast to this type.
    return ViewDataBinding.<WatchlistTopMarketsDataBinding>inflateInternal(inflater, R.layout.fb_fragment_watchlist_new, root, attachToRoot, component);
  }

  /**
   * Binds a view that has already been inflated, instead of inflating a new one.
   */
  public static WatchlistTopMarketsDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WatchlistTopMarketsDataBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view belongs to fb_fragment_watchlist_new, the layout id passed to the
    // library bind.
    return (WatchlistTopMarketsDataBinding)bind(component, view, R.layout.fb_fragment_watchlist_new);
  }
}
