/*
 * Declares the typed view fields and static factory methods for the add-fund status dialog layout
 * on top of the data binding runtime. The class is abstract: inflateInternal and bind return the
 * concrete subclass the runtime creates for this layout, which passes the fourteen views into the
 * protected constructor. The four inflate overloads all end in inflateInternal with the same
 * layout id; the two without a component argument use the default component from DataBindingUtil.
 * No bindable variables are declared, so the binding only exposes views.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DialogUpiAddfundStatusBinding extends ViewDataBinding {
  /**
   * The subclass supplies the views already looked up and cast; _localFieldCount goes to the
   * runtime as the number of observed local fields.
   */
  protected DialogUpiAddfundStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageClose, ImageView imgStatus, LinearLayout layoutFailed, TextView testStatusDes,
      TextView textAmount, TextView textClose, TextView textDialogName, TextView textFailureReason,
      TextView textPlaceOrder, TextView textRetry, TextView textStatus, TextView textStatus1,
      TextView textStatus2, TextView txtImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageClose = imageClose;
    this.imgStatus = imgStatus;
    this.layoutFailed = layoutFailed;
    this.testStatusDes = testStatusDes;
    this.textAmount = textAmount;
    this.textClose = textClose;
    this.textDialogName = textDialogName;
    this.textFailureReason = textFailureReason;
    this.textPlaceOrder = textPlaceOrder;
    this.textRetry = textRetry;
    this.textStatus = textStatus;
    this.textStatus1 = textStatus1;
    this.textStatus2 = textStatus2;
    this.txtImg = txtImg;
  }

  /**
   * Assigned in the constructor above; Java allows the assignment to precede the declaration in
   * source order.
   */
  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final LinearLayout layoutFailed;

  @NonNull
  public final TextView testStatusDes;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textClose;

  @NonNull
  public final TextView textDialogName;

  @NonNull
  public final TextView textFailureReason;

  @NonNull
  public final TextView textPlaceOrder;

  @NonNull
  public final TextView textRetry;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textStatus1;

  @NonNull
  public final TextView textStatus2;

  @NonNull
  public final TextView txtImg;

  @NonNull
  public static DialogUpiAddfundStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the library's default DataBindingComponent, so callers never pass a component
    // themselves.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUpiAddfundStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates without a parent and unattached.
    return ViewDataBinding.<DialogUpiAddfundStatusBinding>inflateInternal(inflater, R.layout.dialog_upi_addfund_status, null, false, component);
  }

  @NonNull
  public static DialogUpiAddfundStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUpiAddfundStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to the runtime with both root and attachToRoot passed through unchanged.
    return ViewDataBinding.<DialogUpiAddfundStatusBinding>inflateInternal(inflater, R.layout.dialog_upi_addfund_status, root, attachToRoot, component);
  }

  public static DialogUpiAddfundStatusBinding bind(@NonNull View view) {
    // Reuses the two-argument form with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogUpiAddfundStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind for this layout id; the cast relies on the runtime
    // producing a binding of this class for that layout.
    return (DialogUpiAddfundStatusBinding)bind(component, view, R.layout.dialog_upi_addfund_status);
  }
}
