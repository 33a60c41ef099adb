/*
 * Gives typed access to the views of the layout_net_position_group_holder layout, one final field
 * for each view a net-position group row exposes, together with the PositionData last assigned to
 * it. The static inflate and bind factories call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the group layout id, and pass the default component from
 * DataBindingUtil when none is given. setNetPos is abstract, so a concrete binding must store the
 * position in mNetPos and schedule a rebind, and getNetPos returns that stored value.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.websocket.data.PositionData;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class NewNetPositionGroupDataBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  /**
   * Typed as a plain View, so only View methods are available on it.
   */
  @NonNull
  public final View dragHandle;

  @NonNull
  public final LinearLayout layoutRowData;

  @NonNull
  public final RelativeLayout rlNameLtp;

  @NonNull
  public final TextView textBuySell;

  @NonNull
  public final TextView textProduct;

  @NonNull
  public final TextView textQty;

  @NonNull
  public final TextView textRealVal;

  @NonNull
  public final TextView tvDebt;

  @NonNull
  public final TextView tvLtp;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPercentageChange;

  @NonNull
  public final TextView tvPreviousClose;

  @NonNull
  public final TextView tvSegmentName;

  @NonNull
  public final TextView txtAlert;

  /**
   * Stays null until setNetPos is called, and getNetPos returns it as is.
   */
  @Bindable
  protected PositionData mNetPos;

  /**
   * Stores views the subclass has already located; _localFieldCount is forwarded unchanged to
   * ViewDataBinding.
   */
  protected NewNetPositionGroupDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, View dragHandle, LinearLayout layoutRowData, RelativeLayout rlNameLtp,
      TextView textBuySell, TextView textProduct, TextView textQty, TextView textRealVal,
      TextView tvDebt, TextView tvLtp, TextView tvName, TextView tvPercentageChange,
      TextView tvPreviousClose, TextView tvSegmentName, TextView txtAlert) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.dragHandle = dragHandle;
    this.layoutRowData = layoutRowData;
    this.rlNameLtp = rlNameLtp;
    this.textBuySell = textBuySell;
    this.textProduct = textProduct;
    this.textQty = textQty;
    this.textRealVal = textRealVal;
    this.tvDebt = tvDebt;
    this.tvLtp = tvLtp;
    this.tvName = tvName;
    this.tvPercentageChange = tvPercentageChange;
    this.tvPreviousClose = tvPreviousClose;
    this.tvSegmentName = tvSegmentName;
    this.txtAlert = txtAlert;
  }

  /**
   * Implementations must update mNetPos, because getNetPos reads only that field.
   */
  public abstract void setNetPos(@Nullable PositionData netPos);

  @Nullable
  public PositionData getNetPos() {
    return mNetPos;
  }

  @NonNull
  public static NewNetPositionGroupDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, using the default component, so the caller must add
   * the returned root view to a hierarchy.
   */
  @NonNull
  public static NewNetPositionGroupDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewNetPositionGroupDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and when attachToRoot is true the inflated view is also
    // added to it.
    return ViewDataBinding.<NewNetPositionGroupDataBinding>inflateInternal(inflater, R.layout.layout_net_position_group_holder, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NewNetPositionGroupDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewNetPositionGroupDataBinding>inflateInternal(inflater, R.layout.layout_net_position_group_holder, null, false, component);
  }

  public static NewNetPositionGroupDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewNetPositionGroupDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the runtime creates for this view and layout id; the view is expected
    // to be the root inflated from layout_net_position_group_holder.
    return (NewNetPositionGroupDataBinding)bind(component, view, R.layout.layout_net_position_group_holder);
  }
}
