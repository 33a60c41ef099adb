/*
 * Declares the data-binding handle for the order status dialog layout, with twenty-five public
 * view fields. They cover the close and status icons, status, order type and product texts, price
 * and quantity rows, a rejection block and three buttons. Subclasses fill those fields through the
 * protected constructor. The static inflate and bind methods hand the fb_order_status_dialog
 * layout ID to the data-binding runtime, which produces the matching binding. Overloads without a
 * component fall back to DataBindingUtil's default component, so callers normally use the one- or
 * three-argument inflate and the one-argument bind.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract, so only a subclass that maps the layout's views can construct it; every field is final
 * and set once in the constructor.
 */
public abstract class FbOrderStatusDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnMyOrder;

  @NonNull
  public final Button btnPlaceNewOrder;

  @NonNull
  public final LinearLayout buttonLayout;

  /**
   * divider and divider2 are typed as plain View, so only View methods are available on them.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imgviewOrdStatus;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final ConstraintLayout layoutRejection;

  @NonNull
  public final LinearLayout llPriceQty;

  @NonNull
  public final LinearLayout orderTags;

  @NonNull
  public final TextView textOrderStatusMsg;

  /**
   * tvAddFund is a Button despite its prefix, so it can take click handling like the other two
   * buttons.
   */
  @NonNull
  public final Button tvAddFund;

  @NonNull
  public final TextView tvGTD;

  @NonNull
  public final TextView tvOrderDetails;

  @NonNull
  public final TextView tvOrderSummary;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceVal;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvQtyVal;

  @NonNull
  public final TextView tvRejectionReason;

  @NonNull
  public final TextView txtOrderProduct;

  @NonNull
  public final TextView txtOrderStatus;

  @NonNull
  public final TextView txtOrderType;

  @NonNull
  public final TextView txtStopLoss;

  /**
   * _localFieldCount tells the base class how many observable fields it tracks. Many view
   * parameters share a type, so callers must pass views in exactly this parameter order; a swap
   * would compile and silently put views into the wrong fields.
   */
  protected FbOrderStatusDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnMyOrder, Button btnPlaceNewOrder, LinearLayout buttonLayout, View divider,
      View divider2, ImageView imageClose, ImageView imgviewOrdStatus, ImageView infoIcon,
      ConstraintLayout layoutRejection, LinearLayout llPriceQty, LinearLayout orderTags,
      TextView textOrderStatusMsg, Button tvAddFund, TextView tvGTD, TextView tvOrderDetails,
      TextView tvOrderSummary, TextView tvPrice, TextView tvPriceVal, TextView tvQty,
      TextView tvQtyVal, TextView tvRejectionReason, TextView txtOrderProduct,
      TextView txtOrderStatus, TextView txtOrderType, TextView txtStopLoss) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMyOrder = btnMyOrder;
    this.btnPlaceNewOrder = btnPlaceNewOrder;
    this.buttonLayout = buttonLayout;
    this.divider = divider;
    this.divider2 = divider2;
    this.imageClose = imageClose;
    this.imgviewOrdStatus = imgviewOrdStatus;
    this.infoIcon = infoIcon;
    this.layoutRejection = layoutRejection;
    this.llPriceQty = llPriceQty;
    this.orderTags = orderTags;
    this.textOrderStatusMsg = textOrderStatusMsg;
    this.tvAddFund = tvAddFund;
    this.tvGTD = tvGTD;
    this.tvOrderDetails = tvOrderDetails;
    this.tvOrderSummary = tvOrderSummary;
    this.tvPrice = tvPrice;
    this.tvPriceVal = tvPriceVal;
    this.tvQty = tvQty;
    this.tvQtyVal = tvQtyVal;
    this.tvRejectionReason = tvRejectionReason;
    this.txtOrderProduct = txtOrderProduct;
    this.txtOrderStatus = txtOrderStatus;
    this.txtOrderType = txtOrderType;
    this.txtStopLoss = txtStopLoss;
  }

  @NonNull
  public static FbOrderStatusDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent and no attach, so the dialog root comes back
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FbOrderStatusDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FbOrderStatusDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through the data-binding runtime, which selects the
    // binding class registered for this layout ID; the result is returned typed as this class.
    return ViewDataBinding.<FbOrderStatusDialogBinding>inflateInternal(inflater, R.layout.fb_order_status_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FbOrderStatusDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form but with no parent and no attach.
    return ViewDataBinding.<FbOrderStatusDialogBinding>inflateInternal(inflater, R.layout.fb_order_status_dialog, null, false, component);
  }

  public static FbOrderStatusDialogBinding bind(@NonNull View view) {
    // Delegates with the default component, matching the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FbOrderStatusDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the data-binding runtime to create a binding for view under this layout ID; the cast
    // assumes view was inflated from fb_order_status_dialog.
    return (FbOrderStatusDialogBinding)bind(component, view, R.layout.fb_order_status_dialog);
  }
}
