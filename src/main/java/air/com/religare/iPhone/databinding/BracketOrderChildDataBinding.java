/*
 * Abstract data binding for the fb_bracket_order_child layout, with one bindable CgOrder variable
 * and one exposed view, layoutJumpPrice. The inflate and bind overloads mirror the other data
 * bindings here: default component first, then ViewDataBinding's inflateInternal or bind with this
 * layout id. setOrderData is abstract, so a concrete binding decides how the order is stored and
 * which views refresh.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.reports.order.CgOrder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BracketOrderChildDataBinding extends ViewDataBinding {
  @Bindable
  protected CgOrder mOrderData;

  @NonNull
  public final LinearLayout layoutJumpPrice;

  protected BracketOrderChildDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutJumpPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutJumpPrice = layoutJumpPrice;
  }

  /**
   * Accepts null, which clears the order shown by the row.
   */
  public abstract void setOrderData(@Nullable CgOrder orderData);

  @Nullable
  public CgOrder getOrderData() {
    // Returns the stored value as is and does not trigger a rebind.
    return mOrderData;
  }

  @NonNull
  public static BracketOrderChildDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BracketOrderChildDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BracketOrderChildDataBinding>inflateInternal(inflater, R.layout.fb_bracket_order_child, root, attachToRoot, component);
  }

  @NonNull
  public static BracketOrderChildDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BracketOrderChildDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Unattached inflation with no parent, so the caller places the returned root.
    return ViewDataBinding.<BracketOrderChildDataBinding>inflateInternal(inflater, R.layout.fb_bracket_order_child, null, false, component);
  }

  public static BracketOrderChildDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BracketOrderChildDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view came from fb_bracket_order_child; the cast fails for any other binding
    // type.
    return (BracketOrderChildDataBinding) bind(component, view, R.layout.fb_bracket_order_child);
  }
}
