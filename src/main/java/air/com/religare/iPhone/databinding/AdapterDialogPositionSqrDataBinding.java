/*
 * Holds the views and the position model for one row of the dialog_position_square_list_item
 * layout, and offers static factories that either inflate that layout or attach to a view already
 * inflated from it. Each inflate and bind overload that takes no component fills in
 * DataBindingUtil's default component and ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that same layout id. Callers read the public view fields directly and
 * hand the model to setNetPos, which a subclass implements.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.placeOrder.PlaceOrderModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterDialogPositionSqrDataBinding extends ViewDataBinding {

  @NonNull
  public final CardView layoutRowData;

  @NonNull
  public final RelativeLayout rlNameLtp;

  @NonNull
  public final TextView textGainLoss;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected PlaceOrderModel mNetPos;

  /**
   * Views arrive already found in the inflated tree by the subclass; _localFieldCount tells the
   * base class how many observable fields to watch.
   */
  protected AdapterDialogPositionSqrDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView layoutRowData, RelativeLayout rlNameLtp,
      TextView textGainLoss, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRowData = layoutRowData;
    this.rlNameLtp = rlNameLtp;
    this.textGainLoss = textGainLoss;
    this.tvName = tvName;
  }

  public abstract void setNetPos(@Nullable PlaceOrderModel netPos);

  @Nullable
  public PlaceOrderModel getNetPos() {
    return mNetPos;
  }

  @NonNull
  public static AdapterDialogPositionSqrDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and attachToRoot
    // false, so the caller must attach the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterDialogPositionSqrDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterDialogPositionSqrDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the row; with true, the
    // inflated row is also added to it.
    return ViewDataBinding.<AdapterDialogPositionSqrDataBinding>inflateInternal(inflater, R.layout.dialog_position_square_list_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterDialogPositionSqrDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterDialogPositionSqrDataBinding>inflateInternal(inflater, R.layout.dialog_position_square_list_item, null, false, component);
  }

  public static AdapterDialogPositionSqrDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterDialogPositionSqrDataBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_position_square_list_item.
    return (AdapterDialogPositionSqrDataBinding)bind(component, view, R.layout.dialog_position_square_list_item);
  }
}
