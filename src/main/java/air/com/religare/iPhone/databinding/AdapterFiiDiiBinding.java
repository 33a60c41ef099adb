/*
 * Holds the three text views and the FiiDiiEquityModel.Data item for one row of the
 * adapter_fii_dii layout, with static factories that inflate that layout or bind to a view already
 * inflated from it. Overloads without a component fill in DataBindingUtil's default component and
 * reach ViewDataBinding.inflateInternal or ViewDataBinding.bind with adapter_fii_dii. The item is
 * handed over through setFiiDiiData, which a subclass implements.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterFiiDiiBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvTodayCash;

  @NonNull
  public final TextView tvTodayDate;

  @NonNull
  public final TextView tvTodayType;

  /**
   * Item shown in the row; getFiiDiiData returns the last value set, or null before any set.
   */
  @Bindable
  protected air.com.religare.iPhone.markets.data.apiData.FiiDiiEquityModel.Data mFiiDiiData;

  /**
   * Views arrive already resolved from the inflated tree and stay fixed for the binding's life.
   */
  protected AdapterFiiDiiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTodayCash, TextView tvTodayDate, TextView tvTodayType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTodayCash = tvTodayCash;
    this.tvTodayDate = tvTodayDate;
    this.tvTodayType = tvTodayType;
  }

  public abstract void setFiiDiiData(
      @Nullable air.com.religare.iPhone.markets.data.apiData.FiiDiiEquityModel.Data FiiDiiData);

  @Nullable
  public air.com.religare.iPhone.markets.data.apiData.FiiDiiEquityModel.Data getFiiDiiData() {
    return mFiiDiiData;
  }

  @NonNull
  public static AdapterFiiDiiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false: the caller must attach the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterFiiDiiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterFiiDiiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated row
    // is also added to it.
    return ViewDataBinding.<AdapterFiiDiiBinding>inflateInternal(inflater, R.layout.adapter_fii_dii, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterFiiDiiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterFiiDiiBinding>inflateInternal(inflater, R.layout.adapter_fii_dii, null, false, component);
  }

  public static AdapterFiiDiiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterFiiDiiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from adapter_fii_dii.
    return (AdapterFiiDiiBinding)bind(component, view, R.layout.adapter_fii_dii);
  }
}
