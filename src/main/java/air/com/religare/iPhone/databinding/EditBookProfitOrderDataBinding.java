/*
 * Abstract binding for the edit book profit order layout, holding six views plus one bindable
 * variable, mPlaceOrder, of type CgPlaceOrder. The static factories load the layout through the
 * data binding runtime, which returns the concrete subclass. That subclass supplies setPlaceOrder,
 * and getPlaceOrder reads the shared mPlaceOrder field. The inflate and bind overloads without a
 * component argument use DataBindingUtil's default component.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.placeOrder.CgPlaceOrder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class EditBookProfitOrderDataBinding extends ViewDataBinding {
  /**
   * Receives the views already resolved by the concrete subclass and stores each in its final
   * field.
   */
  protected EditBookProfitOrderDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnCancelEditDialog, Button btnOk,
      EditText editProfitOrderPrice, LinearLayout layoutProfitOrderPrice,
      TextView textProfitPriceLabel, TextView txtConfirmationHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelEditDialog = btnCancelEditDialog;
    this.btnOk = btnOk;
    this.editProfitOrderPrice = editProfitOrderPrice;
    this.layoutProfitOrderPrice = layoutProfitOrderPrice;
    this.textProfitPriceLabel = textProfitPriceLabel;
    this.txtConfirmationHead = txtConfirmationHead;
  }

  @NonNull
  public final ImageView btnCancelEditDialog;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText editProfitOrderPrice;

  @NonNull
  public final LinearLayout layoutProfitOrderPrice;

  @NonNull
  public final TextView textProfitPriceLabel;

  @NonNull
  public final TextView txtConfirmationHead;

  /**
   * Protected so the subclass's setter can write it; null until a value is set.
   */
  @Bindable
  protected CgPlaceOrder mPlaceOrder;

  @NonNull
  public static EditBookProfitOrderDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditBookProfitOrderDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and unattached, forwarding the given component.
    return ViewDataBinding.<EditBookProfitOrderDataBinding>inflateInternal(inflater, R.layout.fb_layout_edit_book_profit_order, null, false, component);
  }

  @NonNull
  public static EditBookProfitOrderDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditBookProfitOrderDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Forwards root and attachToRoot unchanged to the runtime.
    return ViewDataBinding.<EditBookProfitOrderDataBinding>inflateInternal(inflater, R.layout.fb_layout_edit_book_profit_order, root, attachToRoot, component);
  }

  public static EditBookProfitOrderDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static EditBookProfitOrderDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the runtime returning this class's subclass for this layout id.
    return (EditBookProfitOrderDataBinding)bind(component, view, R.layout.fb_layout_edit_book_profit_order);
  }

  @Nullable
  public CgPlaceOrder getPlaceOrder() {
    // Returns whatever was last stored by the setter, or null if none was.
    return mPlaceOrder;
  }

  /**
   * Declared abstract; the concrete binding class provides the body.
   */
  public abstract void setPlaceOrder(@Nullable CgPlaceOrder placeOrder);
}
