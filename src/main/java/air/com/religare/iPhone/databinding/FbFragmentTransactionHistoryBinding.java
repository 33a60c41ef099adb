/*
 * Declares the abstract data-binding holder for the fb_fragment_transaction_history layout,
 * exposing its recycler view, two spinners and five text views as final fields. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout's id, so the data binding library, not this class, picks and builds the concrete
 * subclass. Overloads without a component argument pass DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated overload that takes it explicitly.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FbFragmentTransactionHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViewTransactionHistory;

  @NonNull
  public final Spinner spinnerBuySellAll;

  @NonNull
  public final Spinner spinnerFinancialYr;

  @NonNull
  public final TextView txtLtp;

  @NonNull
  public final TextView txtNoDataFound;

  @NonNull
  public final TextView txtPercentageValues;

  @NonNull
  public final TextView txtQty;

  @NonNull
  public final TextView txtScripName;

  /**
   * Receives views the subclass has already found; _localFieldCount goes to ViewDataBinding, and
   * the subclass passes zero because the layout observes no fields.
   */
  protected FbFragmentTransactionHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerViewTransactionHistory, Spinner spinnerBuySellAll,
      Spinner spinnerFinancialYr, TextView txtLtp, TextView txtNoDataFound,
      TextView txtPercentageValues, TextView txtQty, TextView txtScripName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewTransactionHistory = recyclerViewTransactionHistory;
    this.spinnerBuySellAll = spinnerBuySellAll;
    this.spinnerFinancialYr = spinnerFinancialYr;
    this.txtLtp = txtLtp;
    this.txtNoDataFound = txtNoDataFound;
    this.txtPercentageValues = txtPercentageValues;
    this.txtQty = txtQty;
    this.txtScripName = txtScripName;
  }

  @NonNull
  public static FbFragmentTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached: the deprecated overload below inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FbFragmentTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the layout's root LayoutParams are not resolved against
    // any container, so callers must add the view themselves.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fb_fragment_transaction_history, null, false, component);
  }

  @NonNull
  public static FbFragmentTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FbFragmentTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given but attachToRoot is false, root still supplies the LayoutParams for the
    // inflated view without adding it.
    return ViewDataBinding.<FbFragmentTransactionHistoryBinding>inflateInternal(inflater, R.layout.fb_fragment_transaction_history, root, attachToRoot, component);
  }

  @NonNull
  public static FbFragmentTransactionHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FbFragmentTransactionHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout; the layout id tells the library which
    // binding class to construct, and the cast relies on that class being a subtype of this one.
    return (FbFragmentTransactionHistoryBinding)bind(component, view, R.layout.fb_fragment_transaction_history);
  }
}
