/*
 * Declares the typed binding for the fb_layout_edit_stop_loss_order layout. It exposes the
 * trigger, limit, trail and market-move inputs, the trail switch, the header texts and the OK and
 * cancel controls as final fields. It carries two bindable variables, a CgOrder and a
 * CgPlaceOrder, whose setters are left to a generated subclass that marks them dirty and rebinds.
 * The static inflate and bind methods go through ViewDataBinding with this layout id and use
 * DataBindingUtil's default component unless one is passed.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.placeOrder.CgPlaceOrder;
import air.com.religare.iPhone.cloudganga.reports.order.CgOrder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class EditStopLossOrderDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnCancelEditDialog;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText edtxtMktPriceMovedBy;

  @NonNull
  public final EditText edtxtSlLimitPrice;

  @NonNull
  public final EditText edtxtSlTriggerPrice;

  @NonNull
  public final EditText edtxtTrailSlBy;

  @NonNull
  public final Guideline glVertical50;

  @NonNull
  public final LinearLayout layoutMktPriceMovedBy;

  @NonNull
  public final LinearLayout layoutSl;

  @NonNull
  public final LinearLayout layoutTrailMySlHeader;

  @NonNull
  public final LinearLayout layoutTrailSlBy;

  @NonNull
  public final Switch switchSlTrail;

  @NonNull
  public final TextView txtConfirmationHead;

  @NonNull
  public final TextView txtTrailMySl;

  /**
   * The order being edited; it stays null until setCgOrder is called.
   */
  @Bindable
  protected CgOrder mCgOrder;

  /**
   * Order-entry state kept alongside mCgOrder and read back through getPlaceOrder.
   */
  @Bindable
  protected CgPlaceOrder mPlaceOrder;

  /**
   * The views arrive already resolved from the layout; the subclass passes them in the order the
   * parameters list them, and _localFieldCount gives how many observable fields it tracks.
   */
  protected EditStopLossOrderDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnCancelEditDialog, Button btnOk,
      EditText edtxtMktPriceMovedBy, EditText edtxtSlLimitPrice, EditText edtxtSlTriggerPrice,
      EditText edtxtTrailSlBy, Guideline glVertical50, LinearLayout layoutMktPriceMovedBy,
      LinearLayout layoutSl, LinearLayout layoutTrailMySlHeader, LinearLayout layoutTrailSlBy,
      Switch switchSlTrail, TextView txtConfirmationHead, TextView txtTrailMySl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelEditDialog = btnCancelEditDialog;
    this.btnOk = btnOk;
    this.edtxtMktPriceMovedBy = edtxtMktPriceMovedBy;
    this.edtxtSlLimitPrice = edtxtSlLimitPrice;
    this.edtxtSlTriggerPrice = edtxtSlTriggerPrice;
    this.edtxtTrailSlBy = edtxtTrailSlBy;
    this.glVertical50 = glVertical50;
    this.layoutMktPriceMovedBy = layoutMktPriceMovedBy;
    this.layoutSl = layoutSl;
    this.layoutTrailMySlHeader = layoutTrailMySlHeader;
    this.layoutTrailSlBy = layoutTrailSlBy;
    this.switchSlTrail = switchSlTrail;
    this.txtConfirmationHead = txtConfirmationHead;
    this.txtTrailMySl = txtTrailMySl;
  }

  /**
   * Implementations store the value and request a rebind, so the views pick it up on the next
   * binding pass; null is accepted.
   */
  public abstract void setCgOrder(@Nullable CgOrder CgOrder);

  @Nullable
  public CgOrder getCgOrder() {
    return mCgOrder;
  }

  /**
   * Same contract as setCgOrder: store the value, mark it dirty and request a rebind.
   */
  public abstract void setPlaceOrder(@Nullable CgPlaceOrder CgPlaceOrder);

  @Nullable
  public CgPlaceOrder getPlaceOrder() {
    return mPlaceOrder;
  }

  @NonNull
  public static EditStopLossOrderDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches to root only when attachToRoot is true; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditStopLossOrderDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditStopLossOrderDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (EditStopLossOrderDataBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.fb_layout_edit_stop_loss_order, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static EditStopLossOrderDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (EditStopLossOrderDataBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.fb_layout_edit_stop_loss_order, root, attachToRoot, bindingComponent);
  }

  /**
   * Binds a view that is already inflated rather than inflating a new one.
   */
  public static EditStopLossOrderDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditStopLossOrderDataBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells ViewDataBinding which generated binding to create for the view.
    return (EditStopLossOrderDataBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fb_layout_edit_stop_loss_order);
  }
}
