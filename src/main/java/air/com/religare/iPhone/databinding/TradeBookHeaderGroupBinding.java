/*
 * Binds the trade book group header row. It exposes a text view and a handle view and keeps one
 * order as its bindable variable. Static inflate and bind methods produce it for
 * fb_tradebook_header_item. Overloads without a component pass DataBindingUtil's default one to
 * the overloads that take it.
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

/**
 * Data binding of R.layout.fb_tradebook_header_item. TradeBookHeaderGroupBindingImpl fills the view fields and implements the variable setters.
 */
public abstract class TradeBookHeaderGroupBinding extends ViewDataBinding {
  /**
   * Both view fields are final and assigned once, in the constructor.
   */
  @NonNull
  public final TextView tvDebt;

  @NonNull
  public final View viewHandle;

  /**
   * Order behind the header; getOrderData returns this field as it is, so it may be null.
   */
  @Bindable
  protected air.com.religare.iPhone.cloudganga.reports.order.CgOrder mOrderData;

  protected TradeBookHeaderGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvDebt, View viewHandle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDebt = tvDebt;
    this.viewHandle = viewHandle;
  }

  /**
   * getOrderData only reads mOrderData, so an override that does not store its argument there
   * leaves the getter returning the old order.
   */
  public abstract void setOrderData(@Nullable air.com.religare.iPhone.cloudganga.reports.order.CgOrder orderData);

  @Nullable
  public air.com.religare.iPhone.cloudganga.reports.order.CgOrder getOrderData() {
    return mOrderData;
  }

  /**
   * attachToRoot true adds the header to root; false uses root only for layout parameters.
   */
  @NonNull
  public static TradeBookHeaderGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static TradeBookHeaderGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TradeBookHeaderGroupBinding>inflateInternal(inflater, R.layout.fb_tradebook_header_item, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the header is neither attached nor given parent layout
   * parameters.
   */
  @NonNull
  public static TradeBookHeaderGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TradeBookHeaderGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TradeBookHeaderGroupBinding>inflateInternal(inflater, R.layout.fb_tradebook_header_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from fb_tradebook_header_item instead of creating one.
   */
  public static TradeBookHeaderGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TradeBookHeaderGroupBinding bind(@NonNull View view, @Nullable Object component) {
    return (TradeBookHeaderGroupBinding)bind(component, view, R.layout.fb_tradebook_header_item);
  }
}
