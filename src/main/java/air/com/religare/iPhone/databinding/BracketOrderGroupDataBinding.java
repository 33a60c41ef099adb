/*
 * Declares the binding type for the fb_bracket_order_group layout: five public view fields and a
 * bindable CgOrder, with static factories that inflate or bind the layout. Subclasses supply
 * setOrderData, which stores the order and schedules the view update.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.reports.order.CgOrder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BracketOrderGroupDataBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutHeading;

  @NonNull
  public final LinearLayout layoutValues;

  @NonNull
  public final TextView txtBoStatus;

  @NonNull
  public final TextView txtEdit;

  /**
   * A plain View whose background the subclass colours from orderData.BS.
   */
  @NonNull
  public final View view;

  /**
   * Set only through setOrderData; getOrderData returns it as last stored, which may be null.
   */
  @Bindable
  protected CgOrder mOrderData;

  protected BracketOrderGroupDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutHeading, LinearLayout layoutValues, TextView txtBoStatus, TextView txtEdit,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutHeading = layoutHeading;
    this.layoutValues = layoutValues;
    this.txtBoStatus = txtBoStatus;
    this.txtEdit = txtEdit;
    this.view = view;
  }

  public abstract void setOrderData(@Nullable CgOrder orderData);

  @Nullable
  public CgOrder getOrderData() {
    return mOrderData;
  }

  @NonNull
  public static BracketOrderGroupDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, then inflates into root, attaching only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BracketOrderGroupDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the returned root to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BracketOrderGroupDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BracketOrderGroupDataBinding>inflateInternal(inflater, R.layout.fb_bracket_order_group, null, false, component);
  }

  @Deprecated
  @NonNull
  public static BracketOrderGroupDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BracketOrderGroupDataBinding>inflateInternal(inflater, R.layout.fb_bracket_order_group, root, attachToRoot, component);
  }

  public static BracketOrderGroupDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BracketOrderGroupDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast holds only when the view comes from
    // fb_bracket_order_group.
    return (BracketOrderGroupDataBinding)bind(component, view, R.layout.fb_bracket_order_group);
  }
}
