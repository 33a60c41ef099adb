/*
 * Declares the data-binding holder for the fragment_margin_pledge layout and exposes twenty-six of
 * its views as final fields, each set once by the constructor. Construction is left to a generated
 * subclass, which receives the views from the library's mapping step. Callers reach it through the
 * static inflate and bind factories. All of them pass this layout id to ViewDataBinding, so the
 * library returns the implementation registered for the layout. The overloads without a component
 * argument fill in DataBindingUtil's default component.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class FragmentMarginPledgeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomButton;

  @NonNull
  public final LinearLayout layoutHoldingError;

  @NonNull
  public final LinearLayout layoutNoHolding;

  /**
   * Despite its layout-style name this field is typed as a TextView, so it holds text and has no
   * child views.
   */
  @NonNull
  public final TextView layoutPlacePledgeRequest;

  @NonNull
  public final LinearLayout layoutPlacePledgeSubmission;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A plain TextView rather than a Button, so any click behaviour has to be attached to it by
   * callers.
   */
  @NonNull
  public final TextView retryButton;

  @NonNull
  public final RelativeLayout rlConfirmHeader;

  @NonNull
  public final RelativeLayout rlPlaceHeader;

  @NonNull
  public final RecyclerView rvMarginPledge;

  @NonNull
  public final RecyclerView rvMarginPledgeConfirm;

  @NonNull
  public final Spinner spinnerNopHoldings;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshHolding;

  @NonNull
  public final LinearLayout totalLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCollateral;

  @NonNull
  public final TextView tvLTPNote;

  @NonNull
  public final TextView tvNoHolding;

  @NonNull
  public final TextView tvPlacePledgeConfirm;

  @NonNull
  public final TextView tvTotalCollateralValue;

  @NonNull
  public final TextView tvTotalFree;

  @NonNull
  public final TextView tvTotalFreeValue;

  @NonNull
  public final TextView tvTotalPledge;

  @NonNull
  public final TextView tvTotalPledge2;

  @NonNull
  public final TextView tvTotalPledgeValue;

  @NonNull
  public final TextView tvTotalPledgeValue2;

  /**
   * Parameters follow the alphabetical order of the field names. A subclass must pass its mapped
   * views in this exact order, and adding a view shifts every argument after it.
   */
  protected FragmentMarginPledgeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout bottomButton, LinearLayout layoutHoldingError,
      LinearLayout layoutNoHolding, TextView layoutPlacePledgeRequest,
      LinearLayout layoutPlacePledgeSubmission, ProgressBar progressBar, TextView retryButton,
      RelativeLayout rlConfirmHeader, RelativeLayout rlPlaceHeader, RecyclerView rvMarginPledge,
      RecyclerView rvMarginPledgeConfirm, Spinner spinnerNopHoldings,
      SwipeRefreshLayout swipeRefreshHolding, LinearLayout totalLayout, TextView tvCancel,
      TextView tvCollateral, TextView tvLTPNote, TextView tvNoHolding,
      TextView tvPlacePledgeConfirm, TextView tvTotalCollateralValue, TextView tvTotalFree,
      TextView tvTotalFreeValue, TextView tvTotalPledge, TextView tvTotalPledge2,
      TextView tvTotalPledgeValue, TextView tvTotalPledgeValue2) {
    // _localFieldCount sizes the parent's record of observed fields. The views passed here are not
    // counted in it.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomButton = bottomButton;
    this.layoutHoldingError = layoutHoldingError;
    this.layoutNoHolding = layoutNoHolding;
    this.layoutPlacePledgeRequest = layoutPlacePledgeRequest;
    this.layoutPlacePledgeSubmission = layoutPlacePledgeSubmission;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
    this.rlConfirmHeader = rlConfirmHeader;
    this.rlPlaceHeader = rlPlaceHeader;
    this.rvMarginPledge = rvMarginPledge;
    this.rvMarginPledgeConfirm = rvMarginPledgeConfirm;
    this.spinnerNopHoldings = spinnerNopHoldings;
    this.swipeRefreshHolding = swipeRefreshHolding;
    this.totalLayout = totalLayout;
    this.tvCancel = tvCancel;
    this.tvCollateral = tvCollateral;
    this.tvLTPNote = tvLTPNote;
    this.tvNoHolding = tvNoHolding;
    this.tvPlacePledgeConfirm = tvPlacePledgeConfirm;
    this.tvTotalCollateralValue = tvTotalCollateralValue;
    this.tvTotalFree = tvTotalFree;
    this.tvTotalFreeValue = tvTotalFreeValue;
    this.tvTotalPledge = tvTotalPledge;
    this.tvTotalPledge2 = tvTotalPledge2;
    this.tvTotalPledgeValue = tvTotalPledgeValue;
    this.tvTotalPledgeValue2 = tvTotalPledgeValue2;
  }

  @NonNull
  public static FragmentMarginPledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Substitutes the default component so this overload behaves like the deprecated four-argument
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMarginPledgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMarginPledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates and binds in one step. When attachToRoot is true, the inflater
    // itself adds the tree to root.
    return ViewDataBinding.<FragmentMarginPledgeBinding>inflateInternal(inflater, R.layout.fragment_margin_pledge, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMarginPledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attach, so the returned binding's root has no container until the
    // caller adds it.
    return ViewDataBinding.<FragmentMarginPledgeBinding>inflateInternal(inflater, R.layout.fragment_margin_pledge, null, false, component);
  }

  public static FragmentMarginPledgeBinding bind(@NonNull View view) {
    // Binds an existing view tree with the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMarginPledgeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_margin_pledge, because the library
    // looks up the binder by this layout id.
    return (FragmentMarginPledgeBinding)bind(component, view, R.layout.fragment_margin_pledge);
  }
}
