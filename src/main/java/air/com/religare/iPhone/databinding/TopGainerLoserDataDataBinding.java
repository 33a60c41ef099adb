/*
 * Declares the binding contract for one row of the top gainer and loser list, inflated from
 * fb_top_gainer_loser_list. It exposes the row's views as final fields and holds three bindable
 * inputs: a CgScrip, a watch-list flag and a previous LTP. Callers get an instance through inflate
 * or bind, which pass that layout id to the data binding runtime. They then push data through the
 * abstract setters that the implementing class fills in, and the getters only read back the last
 * values stored.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

abstract public class TopGainerLoserDataDataBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor from the inflated layout and marked
   * non-null, so callers can reach row views directly without looking them up.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View dragHandle;

  @NonNull
  public final TextView lastTradedTime;

  @NonNull
  public final LinearLayout layoutRowData;

  @NonNull
  public final LinearLayout llEtfUnder;

  @NonNull
  public final RelativeLayout rlAdOnData;

  @NonNull
  public final LinearLayout rlNameLtp;

  @NonNull
  public final TextView tvAdOnTitle;

  @NonNull
  public final TextView tvAdOnValue;

  @NonNull
  public final TextView tvDebt;

  @NonNull
  public final TextView tvEtfUnderlying;

  @NonNull
  public final TextView tvLtp;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPercentageChange;

  @NonNull
  public final TextView tvPreviousClose;

  @NonNull
  public final TextView tvSegmentName;

  /**
   * These three fields keep whatever the setters last received, including null; the getters below
   * return them as they are and never read the views.
   */
  @Bindable
  protected CgScrip mScripData;

  @Bindable
  protected Boolean mIsWatchList;

  @Bindable
  protected Double mPrevLtp;

  /**
   * The view parameters come in a fixed order that the implementing class must match when it
   * passes its mapped views, because two swapped TextViews would still compile.
   */
  protected TopGainerLoserDataDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, View dragHandle, TextView lastTradedTime, LinearLayout layoutRowData,
      LinearLayout llEtfUnder, RelativeLayout rlAdOnData, LinearLayout rlNameLtp, TextView tvAdOnTitle,
      TextView tvAdOnValue, TextView tvDebt, TextView tvEtfUnderlying, TextView tvLtp, TextView tvName,
      TextView tvPercentageChange, TextView tvPreviousClose, TextView tvSegmentName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.dragHandle = dragHandle;
    this.lastTradedTime = lastTradedTime;
    this.layoutRowData = layoutRowData;
    this.llEtfUnder = llEtfUnder;
    this.rlAdOnData = rlAdOnData;
    this.rlNameLtp = rlNameLtp;
    this.tvAdOnTitle = tvAdOnTitle;
    this.tvAdOnValue = tvAdOnValue;
    this.tvDebt = tvDebt;
    this.tvEtfUnderlying = tvEtfUnderlying;
    this.tvLtp = tvLtp;
    this.tvName = tvName;
    this.tvPercentageChange = tvPercentageChange;
    this.tvPreviousClose = tvPreviousClose;
    this.tvSegmentName = tvSegmentName;
  }

  /**
   * Implementations store the scrip and schedule a rebind; with null, the row is recomputed from
   * zero and null field values.
   */
  public abstract void setScripData(@Nullable CgScrip scripData);

  @Nullable
  public CgScrip getScripData() {
    return mScripData;
  }

  public abstract void setIsWatchList(@Nullable Boolean isWatchList);

  @Nullable
  public Boolean getIsWatchList() {
    return mIsWatchList;
  }

  public abstract void setPrevLtp(@Nullable Double prevLtp);

  @Nullable
  public Double getPrevLtp() {
    return mPrevLtp;
  }

  /**
   * Uses the default binding component; the row is added to root only when attachToRoot is true,
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static TopGainerLoserDataDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TopGainerLoserDataDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopGainerLoserDataDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TopGainerLoserDataDataBinding>inflateInternal(inflater, R.layout.fb_top_gainer_loser_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TopGainerLoserDataDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TopGainerLoserDataDataBinding>inflateInternal(inflater, R.layout.fb_top_gainer_loser_list, null, false, component);
  }

  /**
   * Binds to a view already inflated from fb_top_gainer_loser_list; the cast in the overload below
   * depends on that layout id.
   */
  public static TopGainerLoserDataDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopGainerLoserDataDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (TopGainerLoserDataDataBinding)bind(component, view, R.layout.fb_top_gainer_loser_list);
  }
}
