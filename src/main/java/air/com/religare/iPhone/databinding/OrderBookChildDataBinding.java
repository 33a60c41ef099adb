/*
 * Holds the views of one order book child row from fb_orderbook_child_item: edit and cancel
 * buttons and a text view, plus the bound CgOrder record. The static inflate and bind overloads
 * create it through ViewDataBinding for this layout and fill in DataBindingUtil's default
 * component when none is passed. A concrete subclass implements setOrderData to store the order
 * and refresh the row.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.reports.order.CgOrder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class OrderBookChildDataBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonEdit;

  @NonNull
  public final TextView tvPrtType;

  /**
   * It stays null until setOrderData runs; getOrderData returns it as is.
   */
  @Bindable
  protected CgOrder mOrderData;

  /**
   * The views come in already located, so the public button and text fields can be final.
   */
  protected OrderBookChildDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonCancel, Button buttonEdit, TextView tvPrtType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.buttonEdit = buttonEdit;
    this.tvPrtType = tvPrtType;
  }

  /**
   * Abstract so that inflate and bind can return this base type.
   */
  public abstract void setOrderData(@Nullable CgOrder orderData);

  @Nullable
  public CgOrder getOrderData() {
    return mOrderData;
  }

  @NonNull
  public static OrderBookChildDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderBookChildDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderBookChildDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here; with a null root, nothing is attached.
    return ViewDataBinding.<OrderBookChildDataBinding>inflateInternal(inflater, R.layout.fb_orderbook_child_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static OrderBookChildDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderBookChildDataBinding>inflateInternal(inflater, R.layout.fb_orderbook_child_item, null, false, component);
  }

  public static OrderBookChildDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderBookChildDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view of this layout; the result of ViewDataBinding.bind is cast to this
    // type.
    return (OrderBookChildDataBinding)bind(component, view, R.layout.fb_orderbook_child_item);
  }
}
