/*
 * Data binding for the layout_margin_pledge_confirm layout, holding final fields for its views and
 * a bindable MarginPledgeModel.Data variable. The class is abstract, and setMarginPledgeData is
 * implemented by a concrete subclass. Instances come from ViewDataBinding.inflateInternal or bind,
 * which create the object for this layout. Every overload called without a component passes
 * DataBindingUtil.getDefaultComponent().
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.reports.marginPledge.MarginPledgeModel;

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

public abstract class MarginPledgeConfirmDataBinding extends ViewDataBinding {
  @NonNull
  public final View dragHandle;

  @NonNull
  public final LinearLayout layoutHoldingParent;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final LinearLayout llPledgeConfirm;

  @NonNull
  public final TextView tvCollateralValue;

  @NonNull
  public final TextView tvISIN;

  @NonNull
  public final TextView tvPledgeValue;

  @NonNull
  public final TextView txtScripName;

  /**
   * Starts null; getMarginPledgeData returns whatever it holds at the moment of the call.
   */
  @Bindable
  protected MarginPledgeModel.Data mMarginPledgeData;

  /**
   * The view references are handed up from the binding machinery and assigned once here; being
   * final, they never change afterwards.
   */
  protected MarginPledgeConfirmDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dragHandle, LinearLayout layoutHoldingParent, LinearLayout linearLayout10,
      LinearLayout llPledgeConfirm, TextView tvCollateralValue, TextView tvISIN,
      TextView tvPledgeValue, TextView txtScripName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dragHandle = dragHandle;
    this.layoutHoldingParent = layoutHoldingParent;
    this.linearLayout10 = linearLayout10;
    this.llPledgeConfirm = llPledgeConfirm;
    this.tvCollateralValue = tvCollateralValue;
    this.tvISIN = tvISIN;
    this.tvPledgeValue = tvPledgeValue;
    this.txtScripName = txtScripName;
  }

  /**
   * Accepts null, as the annotation allows; the body is provided by a concrete subclass.
   */
  public abstract void setMarginPledgeData(@Nullable MarginPledgeModel.Data marginPledgeData);

  @Nullable
  public MarginPledgeModel.Data getMarginPledgeData() {
    return mMarginPledgeData;
  }

  @NonNull
  public static MarginPledgeConfirmDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MarginPledgeConfirmDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarginPledgeConfirmDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding for it, attaching to root only
    // when attachToRoot is true.
    return ViewDataBinding.<MarginPledgeConfirmDataBinding>inflateInternal(inflater, R.layout.layout_margin_pledge_confirm, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MarginPledgeConfirmDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is created detached and the caller must add getRoot() to a
    // container.
    return ViewDataBinding.<MarginPledgeConfirmDataBinding>inflateInternal(inflater, R.layout.layout_margin_pledge_confirm, null, false, component);
  }

  public static MarginPledgeConfirmDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MarginPledgeConfirmDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_margin_pledge_confirm, because bind looks
    // the layout up by that resource ID.
    return (MarginPledgeConfirmDataBinding)bind(component, view, R.layout.layout_margin_pledge_confirm);
  }
}
