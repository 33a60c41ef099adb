/*
 * Declares the binding for the activity_chart layout: a final field for each view a caller needs,
 * two bindable variables (a scrip and an index) whose setters the concrete subclass implements,
 * and static factories that inflate or bind the layout. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_chart, and the
 * data binding library returns the concrete subclass registered for that layout id. Callers get an
 * instance from inflate or bind, then call setScripData or setIndexData. The getters return
 * whatever was last passed in, including null.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.login.CgIndices;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ChartDataDataBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coOrdinateLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout frameLayoutMainContent;

  /**
   * Root view of the layout; the implementation fills it from binding slot 0 rather than from the
   * id table.
   */
  @NonNull
  public final FrameLayout fullscreenContent;

  @NonNull
  public final ImageView imgCloseChart;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutBuy;

  @NonNull
  public final LinearLayout layoutChart;

  @NonNull
  public final LinearLayout layoutClose;

  @NonNull
  public final LinearLayout layoutFromDate;

  @NonNull
  public final LinearLayout layoutHigh;

  @NonNull
  public final LinearLayout layoutLow;

  @NonNull
  public final LinearLayout layoutOpen;

  @NonNull
  public final LinearLayout layoutSell;

  @NonNull
  public final LinearLayout layoutToDate;

  @NonNull
  public final LinearLayout layoutValue;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textBuy;

  @NonNull
  public final TextView textClosePrice;

  @NonNull
  public final TextView textFiveYear;

  @NonNull
  public final TextView textFromDate;

  @NonNull
  public final TextView textHighPrice;

  @NonNull
  public final TextView textLowPrice;

  @NonNull
  public final TextView textMax;

  @NonNull
  public final TextView textOneDay;

  @NonNull
  public final TextView textOneMonth;

  @NonNull
  public final TextView textOneWeek;

  @NonNull
  public final TextView textOneYear;

  @NonNull
  public final TextView textOpenPrice;

  @NonNull
  public final TextView textSell;

  @NonNull
  public final TextView textSixMonth;

  @NonNull
  public final TextView textThreeMonth;

  @NonNull
  public final TextView textToDate;

  @NonNull
  public final TextView textTwoYear;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Receives a description made of the chosen item's name field, then " | ", then its segment
   * name.
   */
  @NonNull
  public final TextView tvDescription;

  /**
   * Shows the formatted last traded price of the scrip if one is set, otherwise of the index, and
   * gets an animation keyed on that item's SID.
   */
  @NonNull
  public final TextView tvLtp;

  @NonNull
  public final TextView tvPercentageChange;

  /**
   * Despite its name, this view is given the formatted change value, coloured through
   * CgScripDetail.setTextColor with the raw change value.
   */
  @NonNull
  public final TextView tvPreviousClose;

  /**
   * Last scrip passed to setScripData; when non-null it takes precedence over mIndexData for each
   * shared header view.
   */
  @Bindable
  protected CgScrip mScripData;

  /**
   * Last index passed to setIndexData; the implementation displays it only while mScripData is
   * null.
   */
  @Bindable
  protected CgIndices mIndexData;

  /**
   * _localFieldCount goes straight to ViewDataBinding and each view is stored as given. The
   * subclass must therefore pass the views in exactly this parameter order, which follows the
   * field names alphabetically rather than their position in the layout.
   */
  protected ChartDataDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CoordinatorLayout coOrdinateLayout, DrawerLayout drawerLayout,
      FrameLayout frameLayoutMainContent, FrameLayout fullscreenContent, ImageView imgCloseChart,
      ImageView imgSetting, LinearLayout layoutBottom, LinearLayout layoutBuy,
      LinearLayout layoutChart, LinearLayout layoutClose, LinearLayout layoutFromDate,
      LinearLayout layoutHigh, LinearLayout layoutLow, LinearLayout layoutOpen,
      LinearLayout layoutSell, LinearLayout layoutToDate, LinearLayout layoutValue,
      ProgressBar progressBar, TextView textBuy, TextView textClosePrice, TextView textFiveYear,
      TextView textFromDate, TextView textHighPrice, TextView textLowPrice, TextView textMax,
      TextView textOneDay, TextView textOneMonth, TextView textOneWeek, TextView textOneYear,
      TextView textOpenPrice, TextView textSell, TextView textSixMonth, TextView textThreeMonth,
      TextView textToDate, TextView textTwoYear, Toolbar toolbar, TextView tvDescription,
      TextView tvLtp, TextView tvPercentageChange, TextView tvPreviousClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.coOrdinateLayout = coOrdinateLayout;
    this.drawerLayout = drawerLayout;
    this.frameLayoutMainContent = frameLayoutMainContent;
    this.fullscreenContent = fullscreenContent;
    this.imgCloseChart = imgCloseChart;
    this.imgSetting = imgSetting;
    this.layoutBottom = layoutBottom;
    this.layoutBuy = layoutBuy;
    this.layoutChart = layoutChart;
    this.layoutClose = layoutClose;
    this.layoutFromDate = layoutFromDate;
    this.layoutHigh = layoutHigh;
    this.layoutLow = layoutLow;
    this.layoutOpen = layoutOpen;
    this.layoutSell = layoutSell;
    this.layoutToDate = layoutToDate;
    this.layoutValue = layoutValue;
    this.progressBar = progressBar;
    this.textBuy = textBuy;
    this.textClosePrice = textClosePrice;
    this.textFiveYear = textFiveYear;
    this.textFromDate = textFromDate;
    this.textHighPrice = textHighPrice;
    this.textLowPrice = textLowPrice;
    this.textMax = textMax;
    this.textOneDay = textOneDay;
    this.textOneMonth = textOneMonth;
    this.textOneWeek = textOneWeek;
    this.textOneYear = textOneYear;
    this.textOpenPrice = textOpenPrice;
    this.textSell = textSell;
    this.textSixMonth = textSixMonth;
    this.textThreeMonth = textThreeMonth;
    this.textToDate = textToDate;
    this.textTwoYear = textTwoYear;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.tvLtp = tvLtp;
    this.tvPercentageChange = tvPercentageChange;
    this.tvPreviousClose = tvPreviousClose;
  }

  /**
   * The subclass stores the value, marks the binding dirty and schedules a rebind; passing null
   * switches the header to the index values.
   */
  public abstract void setScripData(@Nullable CgScrip scripData);

  @Nullable
  public CgScrip getScripData() {
    return mScripData;
  }

  /**
   * Same contract as setScripData, but the index only shows while no scrip is set.
   */
  public abstract void setIndexData(@Nullable CgIndices indexData);

  @Nullable
  public CgIndices getIndexData() {
    return mIndexData;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot false, root only supplies layout
   * parameters and the inflated view is not added to it.
   */
  @NonNull
  public static ChartDataDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChartDataDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root view gets no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChartDataDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag here are what make the one-argument inflate produce a
    // detached view.
    return ViewDataBinding.<ChartDataDataBinding>inflateInternal(inflater, R.layout.activity_chart, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_chart layout, because the lookup is done
   * against R.layout.activity_chart.
   */
  public static ChartDataDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChartDataDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both non-deprecated inflate overloads reach inflateInternal through this method or the
    // three-argument one; component may be null.
    return ViewDataBinding.<ChartDataDataBinding>inflateInternal(inflater, R.layout.activity_chart, root, attachToRoot, component);
  }

  @Deprecated
  public static ChartDataDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library maps R.layout.activity_chart to this class's
    // implementation.
    return (ChartDataDataBinding)bind(component, view, R.layout.activity_chart);
  }
}
