/*
 * Declares the holder for one series row on the order confirmation screen: typed references to a
 * guideline, three label text views and four value views for bid amount, price, quantity and
 * series, plus the bound NCDPlaceOrderModel.Request.Bid. Static inflate and bind factories attach
 * the adapter_ncd_order_confirm_series layout, and the concrete subclass implements
 * setNcdOrderBookSeries to store the bid and refresh the row.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.markets.mvvm.model.NCDPlaceOrderModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterNcdOrderConfirmSeriesBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final TextView textView58;

  @NonNull
  public final TextView textView59;

  @NonNull
  public final TextView textView61;

  @NonNull
  public final TextView tvBidAmt;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvSeries;

  /**
   * Written by the subclass in setNcdOrderBookSeries; getNcdOrderBookSeries returns it unchanged,
   * and it is null until first set.
   */
  @Bindable
  protected NCDPlaceOrderModel.Request.Bid mNcdOrderBookSeries;

  /**
   * Views arrive resolved and cast by the subclass and stay fixed for the binding's life.
   */
  protected AdapterNcdOrderConfirmSeriesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline4, TextView textView58, TextView textView59,
      TextView textView61, TextView tvBidAmt, TextView tvPrice, TextView tvQty, TextView tvSeries) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline4 = guideline4;
    this.textView58 = textView58;
    this.textView59 = textView59;
    this.textView61 = textView61;
    this.tvBidAmt = tvBidAmt;
    this.tvPrice = tvPrice;
    this.tvQty = tvQty;
    this.tvSeries = tvSeries;
  }

  public abstract void setNcdOrderBookSeries(
      @Nullable NCDPlaceOrderModel.Request.Bid ncdOrderBookSeries);

  @Nullable
  public NCDPlaceOrderModel.Request.Bid getNcdOrderBookSeries() {
    return mNcdOrderBookSeries;
  }

  @NonNull
  public static AdapterNcdOrderConfirmSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterNcdOrderConfirmSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterNcdOrderConfirmSeriesBinding>inflateInternal(inflater, R.layout.adapter_ncd_order_confirm_series, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterNcdOrderConfirmSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterNcdOrderConfirmSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the row is returned detached.
    return ViewDataBinding.<AdapterNcdOrderConfirmSeriesBinding>inflateInternal(inflater, R.layout.adapter_ncd_order_confirm_series, null, false, component);
  }

  public static AdapterNcdOrderConfirmSeriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterNcdOrderConfirmSeriesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind picks the binding type from the layout id, so view must come from
    // adapter_ncd_order_confirm_series for this cast to hold.
    return (AdapterNcdOrderConfirmSeriesBinding)bind(component, view, R.layout.adapter_ncd_order_confirm_series);
  }
}
