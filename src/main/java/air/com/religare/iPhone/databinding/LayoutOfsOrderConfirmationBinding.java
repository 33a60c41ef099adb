/*
 * Declares the data-binding class for layout_ofs_order_confirmation: public references to its
 * buttons, texts, image and divider view, plus one bindable variable holding an
 * ActiveOFSModel.Result. The static inflate and bind methods hand off to ViewDataBinding, which
 * inflates or maps the layout and returns the concrete subclass for it. Writing the variable is
 * left abstract so that subclass can record the change and schedule a rebind. Overloads without a
 * component argument fill it in with DataBindingUtil's default component.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.markets.mvvm.model.ActiveOFSModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Callers use this type while the instance they receive is the subclass that implements setOfsData
 * and executeBindings.
 */
public abstract class LayoutOfsOrderConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btCancel;

  @NonNull
  public final AppCompatButton btConfirm;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final TextView textView72;

  @NonNull
  public final TextView textView73;

  @NonNull
  public final TextView textView74;

  @NonNull
  public final TextView textView75;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvEnteredPrice;

  @NonNull
  public final TextView tvEnteredQty;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvOrderConfirmation;

  @NonNull
  public final TextView tvTotalAmt;

  @NonNull
  public final View view11;

  /**
   * Written only through setOfsData and read by the subclass when it rebinds; it stays null until
   * a value is set.
   */
  @Bindable
  protected ActiveOFSModel.Result mOfsData;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the view arguments
   * are stored as-is for callers to use directly.
   */
  protected LayoutOfsOrderConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btCancel, AppCompatButton btConfirm,
      ImageView imageView6, TextView textView42, TextView textView72, TextView textView73,
      TextView textView74, TextView textView75, TextView tvCompanyName, TextView tvEnteredPrice,
      TextView tvEnteredQty, TextView tvExchange, TextView tvOrderConfirmation,
      TextView tvTotalAmt, View view11) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCancel = btCancel;
    this.btConfirm = btConfirm;
    this.imageView6 = imageView6;
    this.textView42 = textView42;
    this.textView72 = textView72;
    this.textView73 = textView73;
    this.textView74 = textView74;
    this.textView75 = textView75;
    this.tvCompanyName = tvCompanyName;
    this.tvEnteredPrice = tvEnteredPrice;
    this.tvEnteredQty = tvEnteredQty;
    this.tvExchange = tvExchange;
    this.tvOrderConfirmation = tvOrderConfirmation;
    this.tvTotalAmt = tvTotalAmt;
    this.view11 = view11;
  }

  /**
   * Implementations store the value and mark the binding dirty, so the views change at the next
   * rebind rather than inside this call.
   */
  public abstract void setOfsData(@Nullable ActiveOFSModel.Result ofsData);

  /**
   * Returns the last value passed to setOfsData, which may be null.
   */
  @Nullable
  public ActiveOFSModel.Result getOfsData() {
    return mOfsData;
  }

  @NonNull
  public static LayoutOfsOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, so this overload behaves like the deprecated one with
    // DataBindingUtil.getDefaultComponent() passed in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutOfsOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, then lets ViewDataBinding build the binding for this
    // layout id.
    return ViewDataBinding.<LayoutOfsOrderConfirmationBinding>inflateInternal(inflater, R.layout.layout_ofs_order_confirmation, null, false, component);
  }

  @NonNull
  public static LayoutOfsOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same path as the four-argument overload, with the default component filled in.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutOfsOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal needs the layout id here to choose which binding class to create for the
    // inflated tree.
    return ViewDataBinding.<LayoutOfsOrderConfirmationBinding>inflateInternal(inflater, R.layout.layout_ofs_order_confirmation, parent, attachToParent, component);
  }

  public static LayoutOfsOrderConfirmationBinding bind(@NonNull View view) {
    // Binds views that already exist, for example a layout inflated elsewhere, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOfsOrderConfirmationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding returned for this layout id being of this class; the layout
    // id is what ties the two together.
    return (LayoutOfsOrderConfirmationBinding)bind(component, view, R.layout.layout_ofs_order_confirmation);
  }
}
