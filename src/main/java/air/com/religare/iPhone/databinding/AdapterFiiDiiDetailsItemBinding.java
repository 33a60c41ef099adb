/*
 * Declares the views and the two bindable properties of the adapter_fii_dii_details_item row, and
 * the static factories that inflate that layout or attach to it. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with the same layout id. The object it returns is the
 * subclass that implements setFiiDiiData and setTabPosition. The getters return the last values
 * those setters stored, not anything read back from the views.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.markets.data.apiData.FiiDiiDetailsModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterFiiDiiDetailsItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout derivative;

  @NonNull
  public final LinearLayout equity;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tvTodayCash;

  @NonNull
  public final TextView tvTodayType;

  /**
   * Protected so that the subclass setter can assign it. It stays null until a record is set.
   */
  @Bindable
  protected FiiDiiDetailsModel.Datum mFiiDiiData;

  /**
   * Boxed, so it can be null. AdapterFiiDiiDetailsItemBindingImpl unboxes null to 0, which selects
   * the equity section.
   */
  @Bindable
  protected Integer mTabPosition;

  protected AdapterFiiDiiDetailsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout derivative, LinearLayout equity,
      RelativeLayout relativeLayout, TextView tvTodayCash, TextView tvTodayType) {
    // _localFieldCount is the number of observable fields the binding tracks. The implementation
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.derivative = derivative;
    this.equity = equity;
    this.relativeLayout = relativeLayout;
    this.tvTodayCash = tvTodayCash;
    this.tvTodayType = tvTodayType;
  }

  public abstract void setFiiDiiData(@Nullable FiiDiiDetailsModel.Datum fiiDiiData);

  public abstract void setTabPosition(@Nullable Integer tabPosition);

  @Nullable
  public FiiDiiDetailsModel.Datum getFiiDiiData() {
    return mFiiDiiData;
  }

  @Nullable
  public Integer getTabPosition() {
    return mTabPosition;
  }

  @NonNull
  public static AdapterFiiDiiDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterFiiDiiDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, this behaves like the four-argument overload called with null and false, so
    // the returned view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterFiiDiiDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterFiiDiiDetailsItemBinding>inflateInternal(inflater, R.layout.adapter_fii_dii_details_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterFiiDiiDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterFiiDiiDetailsItemBinding>inflateInternal(inflater, R.layout.adapter_fii_dii_details_item, null, false, component);
  }

  public static AdapterFiiDiiDetailsItemBinding bind(@NonNull View view) {
    // Expects the root view of an adapter_fii_dii_details_item layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterFiiDiiDetailsItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterFiiDiiDetailsItemBinding)bind(component, view, R.layout.adapter_fii_dii_details_item);
  }
}
