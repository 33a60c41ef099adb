/*
 * Binds one layout_non_poa_confirm_block_qty_item row to a DematHoldingReponse.DematData record
 * and exposes the row's container layouts and scrip name view as fields. Every inflate and bind
 * overload ends in ViewDataBinding with that one layout id and returns a concrete subclass that
 * implements setDematData, which fills the views.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.reports.noPOA.model.DematHoldingReponse;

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

public abstract class ConfirmBlockQtyDataBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutHoldingDetails;

  @NonNull
  public final LinearLayout layoutHoldingParent;

  @NonNull
  public final TextView txtScripName;

  /**
   * Holds the value last passed to setDematData; getDematData only reads it back, so it is null
   * until a setter call.
   */
  @Bindable
  protected DematHoldingReponse.DematData mDematData;

  protected ConfirmBlockQtyDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutContainer, LinearLayout layoutHoldingDetails,
      LinearLayout layoutHoldingParent, TextView txtScripName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContainer = layoutContainer;
    this.layoutHoldingDetails = layoutHoldingDetails;
    this.layoutHoldingParent = layoutHoldingParent;
    this.txtScripName = txtScripName;
  }

  /**
   * Implementations store the value in mDematData and schedule a rebind; null is accepted and
   * blanks the bound texts.
   */
  public abstract void setDematData(@Nullable DematHoldingReponse.DematData dematData);

  @Nullable
  public DematHoldingReponse.DematData getDematData() {
    return mDematData;
  }

  @NonNull
  public static ConfirmBlockQtyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component; attachToRoot only attaches when root is
    // non-null, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ConfirmBlockQtyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConfirmBlockQtyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConfirmBlockQtyDataBinding>inflateInternal(inflater, R.layout.layout_non_poa_confirm_block_qty_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ConfirmBlockQtyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ConfirmBlockQtyDataBinding>inflateInternal(inflater, R.layout.layout_non_poa_confirm_block_qty_item, null, false, component);
  }

  public static ConfirmBlockQtyDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConfirmBlockQtyDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from layout_non_poa_confirm_block_qty_item, since
    // ViewDataBinding.bind picks the binding class by that layout id.
    return (ConfirmBlockQtyDataBinding)bind(component, view, R.layout.layout_non_poa_confirm_block_qty_item);
  }
}
