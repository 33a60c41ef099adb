/*
 * Declares the view handles of the dialog_pledge_transaction_details layout and the static entry
 * points that produce a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and both bind overloads end in
 * ViewDataBinding.bind. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). A subclass supplies the views once through the protected
 * constructor, and the final fields keep them for the binding's lifetime.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding of R.layout.dialog_pledge_transaction_details. DialogPledgeTransactionDetailsBindingImpl fills the view fields.
 */
public abstract class DialogPledgeTransactionDetailsBinding extends ViewDataBinding {
  /**
   * This is the only container among the fields; the other eleven are TextViews. Fields and
   * constructor parameters are both in alphabetical order of name.
   */
  @NonNull
  public final LinearLayout llValidUpto;

  @NonNull
  public final TextView tvAcceptedQty;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvDpCode;

  @NonNull
  public final TextView tvDpId;

  @NonNull
  public final TextView tvPrefNum;

  @NonNull
  public final TextView tvRequestedQty;

  @NonNull
  public final TextView tvScripCode;

  @NonNull
  public final TextView tvScripName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvValidUpto;

  /**
   * _localFieldCount goes to ViewDataBinding and sizes its table of observed fields. Callers must
   * pass the views in exactly this parameter order, and because every argument after the first is
   * a TextView, two swapped arguments still compile.
   */
  protected DialogPledgeTransactionDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llValidUpto, TextView tvAcceptedQty, TextView tvClose, TextView tvDateTime, TextView tvDpCode, TextView tvDpId, TextView tvPrefNum, TextView tvRequestedQty, TextView tvScripCode, TextView tvScripName, TextView tvStatus, TextView tvValidUpto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llValidUpto = llValidUpto;
    this.tvAcceptedQty = tvAcceptedQty;
    this.tvClose = tvClose;
    this.tvDateTime = tvDateTime;
    this.tvDpCode = tvDpCode;
    this.tvDpId = tvDpId;
    this.tvPrefNum = tvPrefNum;
    this.tvRequestedQty = tvRequestedQty;
    this.tvScripCode = tvScripCode;
    this.tvScripName = tvScripName;
    this.tvStatus = tvStatus;
    this.tvValidUpto = tvValidUpto;
  }

  @NonNull
  public static DialogPledgeTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless one was registered through DataBindingUtil. It is read
    // at call time, so a later registration affects later inflations.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static DialogPledgeTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root when root is non-null. With false, root
    // only supplies the layout parameters for the inflated root view.
    return ViewDataBinding.<DialogPledgeTransactionDetailsBinding>inflateInternal(inflater, R.layout.dialog_pledge_transaction_details, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPledgeTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPledgeTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the root's layout attributes have no container to produce LayoutParams
    // from. The caller must add the returned root view to a parent itself.
    return ViewDataBinding.<DialogPledgeTransactionDetailsBinding>inflateInternal(inflater, R.layout.dialog_pledge_transaction_details, null, false, component);
  }

  public static DialogPledgeTransactionDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPledgeTransactionDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding picks the binding class from the layout id and binds the existing view. The
    // cast relies on that id being this class's own layout.
    return (DialogPledgeTransactionDetailsBinding)bind(component, view, R.layout.dialog_pledge_transaction_details);
  }
}
