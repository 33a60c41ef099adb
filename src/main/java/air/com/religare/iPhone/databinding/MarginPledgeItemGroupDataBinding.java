/*
 * Exposes the views of the margin pledge group row as typed fields and holds two bindable values
 * for it: a Data item and an int checkbox visibility. Instances come from the inflate and bind
 * factories, all of which use the layout id layout_margin_pledge_item_group through
 * ViewDataBinding. A concrete subclass supplies the two abstract setters that store these values
 * and refresh the row. The eleven view fields are assigned once, in the constructor.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.reports.marginPledge.MarginPledgeModel.Data;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding of R.layout.layout_margin_pledge_item_group. MarginPledgeItemGroupDataBindingImpl fills the view fields and implements the variable setters.
 */
public abstract class MarginPledgeItemGroupDataBinding extends ViewDataBinding {
  /**
   * Checkbox view of the row. Like each view field below, it is fixed at construction.
   */
  @NonNull
  public final AppCompatCheckBox cbPledge;

  /**
   * Typed as a plain View, so widget-specific calls on it need a cast.
   */
  @NonNull
  public final View dragHandle;

  /**
   * Editable quantity view. Text typed into it stays in the view, since this class copies nothing
   * back into mMarginPledgeData.
   */
  @NonNull
  public final AppCompatEditText etQtyToPledge;

  @NonNull
  public final FrameLayout frameLayoutContainer;

  /**
   * Image view reference; this class attaches no listener to it.
   */
  @NonNull
  public final ImageView ivSetQty;

  @NonNull
  public final LinearLayout layoutHoldingParent;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final LinearLayout llPledgePlace;

  @NonNull
  public final TextView tvISIN;

  @NonNull
  public final TextView tvPledgeValue;

  @NonNull
  public final TextView txtScripName;

  /**
   * Holds the item the subclass setter last stored, or null before that.
   */
  @Bindable
  protected air.com.religare.iPhone.cloudganga.reports.marginPledge.MarginPledgeModel.Data mMarginPledgeData;

  /**
   * Defaults to 0 until setCheckBoxVisibility stores a value. No range check is applied here.
   */
  @Bindable
  protected int mCheckBoxVisibility;

  /**
   * The eleven views are stored in parameter order with no null checks, so callers must pass them
   * in exactly that order.
   */
  protected MarginPledgeItemGroupDataBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatCheckBox cbPledge, View dragHandle, AppCompatEditText etQtyToPledge, FrameLayout frameLayoutContainer, ImageView ivSetQty, LinearLayout layoutHoldingParent, LinearLayout linearLayout10, LinearLayout llPledgePlace, TextView tvISIN, TextView tvPledgeValue, TextView txtScripName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbPledge = cbPledge;
    this.dragHandle = dragHandle;
    this.etQtyToPledge = etQtyToPledge;
    this.frameLayoutContainer = frameLayoutContainer;
    this.ivSetQty = ivSetQty;
    this.layoutHoldingParent = layoutHoldingParent;
    this.linearLayout10 = linearLayout10;
    this.llPledgePlace = llPledgePlace;
    this.tvISIN = tvISIN;
    this.tvPledgeValue = tvPledgeValue;
    this.txtScripName = txtScripName;
  }

  /**
   * The subclass decides how the item reaches the row's views.
   */
  public abstract void setMarginPledgeData(@Nullable air.com.religare.iPhone.cloudganga.reports.marginPledge.MarginPledgeModel.Data marginPledgeData);

  @Nullable
  public air.com.religare.iPhone.cloudganga.reports.marginPledge.MarginPledgeModel.Data getMarginPledgeData() {
    return mMarginPledgeData;
  }

  /**
   * Abstract, so the effect a given int has on the row is decided entirely by the subclass.
   */
  public abstract void setCheckBoxVisibility(int checkBoxVisibility);

  /**
   * Returns the last stored int unchanged.
   */
  public int getCheckBoxVisibility() {
    return mCheckBoxVisibility;
  }

  @NonNull
  public static MarginPledgeItemGroupDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component. attachToRoot decides whether the row is added to root
    // right away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static MarginPledgeItemGroupDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MarginPledgeItemGroupDataBinding>inflateInternal(inflater, R.layout.layout_margin_pledge_item_group, root, attachToRoot, component);
  }

  @NonNull
  public static MarginPledgeItemGroupDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarginPledgeItemGroupDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attachment, the caller must add the root view to a hierarchy itself.
    return ViewDataBinding.<MarginPledgeItemGroupDataBinding>inflateInternal(inflater, R.layout.layout_margin_pledge_item_group, null, false, component);
  }

  /**
   * Wraps a view that has already been inflated, using the default component.
   */
  public static MarginPledgeItemGroupDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MarginPledgeItemGroupDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (MarginPledgeItemGroupDataBinding)bind(component, view, R.layout.layout_margin_pledge_item_group);
  }
}
