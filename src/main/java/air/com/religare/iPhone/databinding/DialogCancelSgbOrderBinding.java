/*
 * Declares the views of the SGB order cancel dialog as public final fields and holds the OrderBook
 * entry the dialog shows. Subclasses supply setCancelOrder, which stores the entry and schedules a
 * refresh. The static inflate and bind methods create an instance, or attach one to an existing
 * view, through ViewDataBinding and DataBindingUtil for the dialog_cancel_sgb_order layout.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.markets.data.apiData.SGBOrderBookModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DialogCancelSgbOrderBinding extends ViewDataBinding {
  @NonNull
  public final Button btCancelConfirm;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSgbOrderResponse;

  @NonNull
  public final ConstraintLayout layoutConfirmation;

  @NonNull
  public final LinearLayout llOrderResponse;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView tvOrderMsg;

  @NonNull
  public final TextView tvSgbAmt;

  @NonNull
  public final TextView tvSgbName;

  @NonNull
  public final TextView tvSgbQty;

  @NonNull
  public final TextView tvSgbSymbol;

  @Bindable
  protected SGBOrderBookModel.OrderBook mCancelOrder;

  /**
   * The views arrive already located in the inflated layout. The local field count goes to the
   * base class, which uses it to size the set of observable fields it watches.
   */
  protected DialogCancelSgbOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btCancelConfirm, Button btnClose, ImageView imageView5, ImageView ivClose,
      ImageView ivSgbOrderResponse, ConstraintLayout layoutConfirmation,
      LinearLayout llOrderResponse, ProgressBar progressBar, TextView textView37,
      TextView tvOrderMsg, TextView tvSgbAmt, TextView tvSgbName, TextView tvSgbQty,
      TextView tvSgbSymbol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCancelConfirm = btCancelConfirm;
    this.btnClose = btnClose;
    this.imageView5 = imageView5;
    this.ivClose = ivClose;
    this.ivSgbOrderResponse = ivSgbOrderResponse;
    this.layoutConfirmation = layoutConfirmation;
    this.llOrderResponse = llOrderResponse;
    this.progressBar = progressBar;
    this.textView37 = textView37;
    this.tvOrderMsg = tvOrderMsg;
    this.tvSgbAmt = tvSgbAmt;
    this.tvSgbName = tvSgbName;
    this.tvSgbQty = tvSgbQty;
    this.tvSgbSymbol = tvSgbSymbol;
  }

  /**
   * An implementation must store the order in mCancelOrder and request a rebind, since
   * getCancelOrder only returns that field.
   */
  public abstract void setCancelOrder(@Nullable SGBOrderBookModel.OrderBook cancelOrder);

  @Nullable
  public SGBOrderBookModel.OrderBook getCancelOrder() {
    return mCancelOrder;
  }

  @NonNull
  public static DialogCancelSgbOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component from DataBindingUtil; attachToRoot decides
    // whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCancelSgbOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCancelSgbOrderBinding>inflateInternal(inflater, R.layout.dialog_cancel_sgb_order, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCancelSgbOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCancelSgbOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // view hierarchy itself.
    return ViewDataBinding.<DialogCancelSgbOrderBinding>inflateInternal(inflater, R.layout.dialog_cancel_sgb_order, null, false, component);
  }

  public static DialogCancelSgbOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCancelSgbOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Ties an already inflated view of this layout to a binding object, looked up by the layout
    // id.
    return (DialogCancelSgbOrderBinding)bind(component, view, R.layout.dialog_cancel_sgb_order);
  }
}
