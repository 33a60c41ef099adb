/*
 * Declares the bound-view holder for the adapter_market_mover row. It keeps final references to
 * its ConstraintLayout and seven TextViews, plus one nullable MarketMoverResponse.Data variable.
 * Static factories inflate the layout or bind a view that was already inflated. Row data is passed
 * in through setScripData, which the concrete subclass implements.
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

public abstract class AdapterMarketMoverBinding extends ViewDataBinding {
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

  @NonNull
  public final TextView typeVolVal;

  @NonNull
  public final TextView volVal;

  /**
   * Last value given to setScripData, possibly null; getScripData returns it unchanged.
   */
  @Bindable
  protected MarketMoverResponse.Data mScripData;

  /**
   * layoutRowData is filled from binding slot 0, the layout root, and is passed in like the child
   * views so callers can reach the root by name.
   */
  protected AdapterMarketMoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutRowData, TextView tvDate, TextView tvExchange, TextView tvGainLoss,
      TextView tvLtp, TextView tvName, TextView typeVolVal, TextView volVal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRowData = layoutRowData;
    this.tvDate = tvDate;
    this.tvExchange = tvExchange;
    this.tvGainLoss = tvGainLoss;
    this.tvLtp = tvLtp;
    this.tvName = tvName;
    this.typeVolVal = typeVolVal;
    this.volVal = volVal;
  }

  /**
   * Implementations store the value, mark the binding dirty and request a rebind; null is
   * accepted.
   */
  public abstract void setScripData(@Nullable MarketMoverResponse.Data scripData);

  @Nullable
  public MarketMoverResponse.Data getScripData() {
    return mScripData;
  }

  @NonNull
  public static AdapterMarketMoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and forwards, so every inflate overload ends in
    // inflateInternal with adapter_market_mover.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterMarketMoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMarketMoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterMarketMoverBinding>inflateInternal(inflater, R.layout.adapter_market_mover, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdapterMarketMoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false; the caller is responsible for adding the
    // returned root to a container.
    return ViewDataBinding.<AdapterMarketMoverBinding>inflateInternal(inflater, R.layout.adapter_market_mover, null, false, component);
  }

  public static AdapterMarketMoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterMarketMoverBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from adapter_market_mover, because the result of bind is cast to this
    // type.
    return (AdapterMarketMoverBinding)bind(component, view, R.layout.adapter_market_mover);
  }
}
