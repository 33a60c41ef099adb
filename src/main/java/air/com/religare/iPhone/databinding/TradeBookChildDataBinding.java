/*
 * Binds the fb_tradebook_child_item layout to one typed TextView and a bindable CgOrder variable.
 * The static inflate and bind overloads that take no component call the ones that do, passing
 * DataBindingUtil.getDefaultComponent(). Those pass this layout's id to ViewDataBinding's
 * inflateInternal or bind. setOrderData is abstract, so a subclass decides how the order is stored
 * and shown, and getOrderData returns whatever that subclass stored in mOrderData.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.reports.order.CgOrder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class TradeBookChildDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPrtType;

  /**
   * Only a subclass's setOrderData writes this; it stays null until that is called, so
   * getOrderData can return null.
   */
  @Bindable
  protected CgOrder mOrderData;

  protected TradeBookChildDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvPrtType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPrtType = tvPrtType;
  }

  @Nullable
  public CgOrder getOrderData() {
    return mOrderData;
  }

  public abstract void setOrderData(@Nullable CgOrder orderData);

  @NonNull
  public static TradeBookChildDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which matches calling the deprecated four-argument form
    // with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TradeBookChildDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TradeBookChildDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies LayoutParams, and attachToRoot decides whether the inflated view is added to
    // it.
    return ViewDataBinding.<TradeBookChildDataBinding>inflateInternal(inflater, R.layout.fb_tradebook_child_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TradeBookChildDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false leave the view detached, so the caller must add it to a parent.
    return ViewDataBinding.<TradeBookChildDataBinding>inflateInternal(inflater, R.layout.fb_tradebook_child_item, null, false, component);
  }

  public static TradeBookChildDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TradeBookChildDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to create for the view, and the
    // result is cast to this class.
    return (TradeBookChildDataBinding)bind(component, view, R.layout.fb_tradebook_child_item);
  }
}
