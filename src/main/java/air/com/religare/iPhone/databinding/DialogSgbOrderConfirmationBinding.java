/*
 * Declares the data-binding form of the SGB order confirmation dialog as an abstract class with 28
 * public final view fields, which the subclass constructor fills. These fields include four
 * buttons, four ImageViews, a ProgressBar, three ConstraintLayout and two LinearLayout containers.
 * Unlike the plain view bindings, the static inflate and bind methods do no view lookups here.
 * They pass the dialog_sgb_order_confirmation layout id and a binding component to
 * ViewDataBinding, which returns the binding class the data binding library maps to that layout,
 * such as the Impl class. The overloads without a component fill in DataBindingUtil's default
 * component.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * This class holds a reference to the views and their id's in the XML file associated with its layout.
 */
public abstract class DialogSgbOrderConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final Button btConfirm;

  @NonNull
  public final Button btnAddFunds;

  @NonNull
  public final Button btnModifyQty;

  @NonNull
  public final Button btnSgbOrderBook;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivInsufficientBal;

  @NonNull
  public final ImageView ivSgbOrderResponse;

  @NonNull
  public final ConstraintLayout layoutConfirmation;

  @NonNull
  public final ConstraintLayout layoutInsufficientBalance;

  @NonNull
  public final ConstraintLayout llAvailableQty;

  @NonNull
  public final LinearLayout llOrderResponse;

  @NonNull
  public final LinearLayout llShortfall;

  @NonNull
  public final TextView or;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView tvAvailable;

  @NonNull
  public final TextView tvAvailableFund;

  @NonNull
  public final TextView tvOrderMsg;

  @NonNull
  public final TextView tvRequiredMargin;

  @NonNull
  public final TextView tvSgbAmt;

  @NonNull
  public final TextView tvSgbName;

  @NonNull
  public final TextView tvSgbQty;

  @NonNull
  public final TextView tvSgbSymbol;

  @NonNull
  public final TextView tvShortFallAmount;

  @NonNull
  public final TextView tvShortFallQty;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  /**
   * The parent stores _localFieldCount to size its tracking of observable fields; the Impl passes
   * 0 because it observes none. Every other argument lands in the field of the same name.
   */
  protected DialogSgbOrderConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btConfirm, Button btnAddFunds, Button btnModifyQty,
      Button btnSgbOrderBook, ImageView imageView5, ImageView ivClose, ImageView ivInsufficientBal,
      ImageView ivSgbOrderResponse, ConstraintLayout layoutConfirmation,
      ConstraintLayout layoutInsufficientBalance, ConstraintLayout llAvailableQty,
      LinearLayout llOrderResponse, LinearLayout llShortfall, TextView or, ProgressBar progressBar,
      TextView textView37, TextView tvAvailable, TextView tvAvailableFund, TextView tvOrderMsg,
      TextView tvRequiredMargin, TextView tvSgbAmt, TextView tvSgbName, TextView tvSgbQty,
      TextView tvSgbSymbol, TextView tvShortFallAmount, TextView tvShortFallQty, TextView tvTitle,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btConfirm = btConfirm;
    this.btnAddFunds = btnAddFunds;
    this.btnModifyQty = btnModifyQty;
    this.btnSgbOrderBook = btnSgbOrderBook;
    this.imageView5 = imageView5;
    this.ivClose = ivClose;
    this.ivInsufficientBal = ivInsufficientBal;
    this.ivSgbOrderResponse = ivSgbOrderResponse;
    this.layoutConfirmation = layoutConfirmation;
    this.layoutInsufficientBalance = layoutInsufficientBalance;
    this.llAvailableQty = llAvailableQty;
    this.llOrderResponse = llOrderResponse;
    this.llShortfall = llShortfall;
    this.or = or;
    this.progressBar = progressBar;
    this.textView37 = textView37;
    this.tvAvailable = tvAvailable;
    this.tvAvailableFund = tvAvailableFund;
    this.tvOrderMsg = tvOrderMsg;
    this.tvRequiredMargin = tvRequiredMargin;
    this.tvSgbAmt = tvSgbAmt;
    this.tvSgbName = tvSgbName;
    this.tvSgbQty = tvSgbQty;
    this.tvSgbSymbol = tvSgbSymbol;
    this.tvShortFallAmount = tvShortFallAmount;
    this.tvShortFallQty = tvShortFallQty;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @NonNull
  public static DialogSgbOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, so callers who do not work with binding components need only an
    // inflater.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSgbOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the component overload, with the default component filled in; root and attachToRoot
    // go to the inflater unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSgbOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into the given root and attach mode and then binds the
    // result through the component. The explicit type argument types the returned binding as this
    // class.
    return ViewDataBinding.<DialogSgbOrderConfirmationBinding>inflateInternal(inflater, R.layout.dialog_sgb_order_confirmation, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogSgbOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach create the view without a parent, the form a dialog needs
    // before it sets its content.
    return ViewDataBinding.<DialogSgbOrderConfirmationBinding>inflateInternal(inflater, R.layout.dialog_sgb_order_confirmation, null, false, component);
  }

  public static DialogSgbOrderConfirmationBinding bind(@NonNull View view) {
    // For a view that is already inflated; this overload supplies the default component like the
    // inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSgbOrderConfirmationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the inherited bind which layout's binding to build for the existing
    // view; the result is cast back to this type for the caller.
    return (DialogSgbOrderConfirmationBinding)bind(component, view, R.layout.dialog_sgb_order_confirmation);
  }
}
