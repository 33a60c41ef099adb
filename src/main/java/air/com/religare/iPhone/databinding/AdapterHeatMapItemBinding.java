/*
 * Declares the binding for the adapter_heat_map_item layout: a row container, five TextViews for
 * date, exchange, gain or loss, last price and name, and one MarketMoverResponse.Data variable
 * that a concrete subclass renders. The static inflate and bind overloads create or attach the
 * layout and cast the result to this type. Each one falls back to DataBindingUtil's default
 * component when none is given.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.markets.equity.MarketMoverResponse;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterHeatMapItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutRowData;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvGainLoss;

  @NonNull
  public final TextView tvLtp;

  @NonNull
  public final TextView tvName;

  /**
   * Returned by getScripData. The shown subclass assigns it in setScripData before raising its
   * dirty bit, so it is null until the first call.
   */
  @Bindable
  protected MarketMoverResponse.Data mScripData;

  /**
   * The constructor only stores the views. Filling them with data is left to the subclass's
   * executeBindings.
   */
  protected AdapterHeatMapItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutRowData, TextView tvDate, TextView tvExchange, TextView tvGainLoss,
      TextView tvLtp, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRowData = layoutRowData;
    this.tvDate = tvDate;
    this.tvExchange = tvExchange;
    this.tvGainLoss = tvGainLoss;
    this.tvLtp = tvLtp;
    this.tvName = tvName;
  }

  public abstract void setScripData(@Nullable MarketMoverResponse.Data scripData);

  @Nullable
  public MarketMoverResponse.Data getScripData() {
    return mScripData;
  }

  @NonNull
  public static AdapterHeatMapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload and the one-argument inflate both end in inflateInternal with the same layout
    // id, differing only in parent and attach handling.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterHeatMapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AdapterHeatMapItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_heat_map_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterHeatMapItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterHeatMapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the returned root is not attached anywhere.
    return (AdapterHeatMapItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_heat_map_item, null, false, component);
  }

  public static AdapterHeatMapItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterHeatMapItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind(view) reaches this overload, which maps an existing view of adapter_heat_map_item
    // through the given component.
    return (AdapterHeatMapItemBinding)ViewDataBinding.bind(component, view, R.layout.adapter_heat_map_item);
  }
}
