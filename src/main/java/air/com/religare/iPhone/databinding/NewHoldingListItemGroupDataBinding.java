/*
 * Exposes the two views with ids in the new holdings group row, a checkbox and a frame container,
 * and keeps the HoldingData item bound to the row. inflate and bind create it, each using
 * layout_new_holdings_list_item_group. setHoldingData is supplied by the concrete class and stores
 * the item, then refreshes the row's text.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.websocket.data.HoldingData;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding of R.layout.layout_new_holdings_list_item_group. NewHoldingListItemGroupDataBindingImpl fills the view fields and implements the variable setters.
 */
public abstract class NewHoldingListItemGroupDataBinding extends ViewDataBinding {
  /**
   * Checkbox fixed at construction. This class does not tie its checked state to mHoldingData.
   */
  @NonNull
  public final AppCompatCheckBox cbBlockHolding;

  @NonNull
  public final FrameLayout frameLayoutContainer;

  /**
   * Null until setHoldingData is called.
   */
  @Bindable
  protected air.com.religare.iPhone.websocket.data.HoldingData mHoldingData;

  /**
   * Only the two views with ids are passed through here. Views that hold bound text are kept by
   * the subclass.
   */
  protected NewHoldingListItemGroupDataBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatCheckBox cbBlockHolding, FrameLayout frameLayoutContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbBlockHolding = cbBlockHolding;
    this.frameLayoutContainer = frameLayoutContainer;
  }

  /**
   * Null is accepted and clears the row's bound texts on the next pass.
   */
  public abstract void setHoldingData(@Nullable air.com.religare.iPhone.websocket.data.HoldingData holdingData);

  @Nullable
  public air.com.religare.iPhone.websocket.data.HoldingData getHoldingData() {
    return mHoldingData;
  }

  @NonNull
  public static NewHoldingListItemGroupDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the row joins root immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static NewHoldingListItemGroupDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewHoldingListItemGroupDataBinding>inflateInternal(inflater, R.layout.layout_new_holdings_list_item_group, root, attachToRoot, component);
  }

  @NonNull
  public static NewHoldingListItemGroupDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewHoldingListItemGroupDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment; the caller must add the view itself.
    return ViewDataBinding.<NewHoldingListItemGroupDataBinding>inflateInternal(inflater, R.layout.layout_new_holdings_list_item_group, null, false, component);
  }

  public static NewHoldingListItemGroupDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewHoldingListItemGroupDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the new holdings group layout.
    return (NewHoldingListItemGroupDataBinding)bind(component, view, R.layout.layout_new_holdings_list_item_group);
  }
}
