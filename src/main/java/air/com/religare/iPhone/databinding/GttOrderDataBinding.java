/*
 * Declares the public view references and the bound CgOrder for the gtt_order_book layout, with
 * static factories that inflate or bind that layout. The plain inflate and bind overloads pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those call inflateInternal or
 * bind with R.layout.gtt_order_book. A concrete subclass supplies setOrderData and the binding
 * pass. The view fields are set once in the constructor and cannot change afterwards.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.reports.order.CgOrder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class GttOrderDataBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutAction;

  @NonNull
  public final ImageView textCancel;

  @NonNull
  public final ImageView textEdit;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView textView66;

  @NonNull
  public final TextView textView71;

  @NonNull
  public final TextView textView77;

  @NonNull
  public final TextView tvChangePercentage;

  @NonNull
  public final TextView tvDebt;

  @NonNull
  public final TextView tvFilledQty;

  @NonNull
  public final TextView tvGetQuote;

  @NonNull
  public final TextView tvLTP;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView txtAlert;

  /**
   * Written through the subclass's setOrderData; getOrderData returns this same reference, or null
   * if no order was set.
   */
  @Bindable
  protected CgOrder mOrderData;

  /**
   * The subclass must pass the views in exactly this parameter order. _localFieldCount is
   * forwarded so the base class can size its observable-field tracking.
   */
  protected GttOrderDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutAction, ImageView textCancel, ImageView textEdit, TextView textView42,
      TextView textView43, TextView textView44, TextView textView66, TextView textView71,
      TextView textView77, TextView tvChangePercentage, TextView tvDebt, TextView tvFilledQty,
      TextView tvGetQuote, TextView tvLTP, TextView tvOrderPrice, TextView txtAlert) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutAction = layoutAction;
    this.textCancel = textCancel;
    this.textEdit = textEdit;
    this.textView42 = textView42;
    this.textView43 = textView43;
    this.textView44 = textView44;
    this.textView66 = textView66;
    this.textView71 = textView71;
    this.textView77 = textView77;
    this.tvChangePercentage = tvChangePercentage;
    this.tvDebt = tvDebt;
    this.tvFilledQty = tvFilledQty;
    this.tvGetQuote = tvGetQuote;
    this.tvLTP = tvLTP;
    this.tvOrderPrice = tvOrderPrice;
    this.txtAlert = txtAlert;
  }

  /**
   * The shown implementation stores the order, marks it dirty and schedules a rebind, so views
   * update on the next pass, not during this call.
   */
  public abstract void setOrderData(@Nullable CgOrder orderData);

  @Nullable
  public CgOrder getOrderData() {
    return mOrderData;
  }

  @NonNull
  public static GttOrderDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the returned binding's
    // root view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GttOrderDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the root view to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static GttOrderDataBinding bind(@NonNull View view) {
    // Binds a view already inflated from gtt_order_book, using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GttOrderDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GttOrderDataBinding>inflateInternal(inflater, R.layout.gtt_order_book, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static GttOrderDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GttOrderDataBinding>inflateInternal(inflater, R.layout.gtt_order_book, null, false, component);
  }

  @Deprecated
  public static GttOrderDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from gtt_order_book.
    return (GttOrderDataBinding)bind(component, view, R.layout.gtt_order_book);
  }
}
