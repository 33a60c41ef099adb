/*
 * Wraps the views of the new holdings child row and carries one HoldingData item for it. Callers
 * create it with inflate or bind, both tied to layout_new_holdings_list_item_child, and then pass
 * data through setHoldingData. The concrete subclass formats the item into the row's text. The
 * five public views, a button and four containers, are fixed references that callers can reach
 * directly.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.websocket.data.HoldingData;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding of R.layout.layout_new_holdings_list_item_child. NewHoldingListItemChildDataBindingImpl fills the view fields and implements the variable setters.
 */
public abstract class NewHoldingListItemChildDataBinding extends ViewDataBinding {
  /**
   * Button reference fixed at construction. This class attaches no listener to it.
   */
  @NonNull
  public final Button btnHoldingQuickBuy;

  @NonNull
  public final LinearLayout layoutHoldingDetails;

  @NonNull
  public final LinearLayout layoutHoldingGetQuote;

  @NonNull
  public final LinearLayout layoutHoldingSetAlert;

  @NonNull
  public final LinearLayout layoutHoldingSquareOff;

  /**
   * Null until setHoldingData runs, and null again if null is passed to it.
   */
  @Bindable
  protected air.com.religare.iPhone.websocket.data.HoldingData mHoldingData;

  /**
   * The views are stored in parameter order with no checks. Callers must pass the views already
   * found in the inflated layout.
   */
  protected NewHoldingListItemChildDataBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnHoldingQuickBuy, LinearLayout layoutHoldingDetails, LinearLayout layoutHoldingGetQuote, LinearLayout layoutHoldingSetAlert, LinearLayout layoutHoldingSquareOff) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHoldingQuickBuy = btnHoldingQuickBuy;
    this.layoutHoldingDetails = layoutHoldingDetails;
    this.layoutHoldingGetQuote = layoutHoldingGetQuote;
    this.layoutHoldingSetAlert = layoutHoldingSetAlert;
    this.layoutHoldingSquareOff = layoutHoldingSquareOff;
  }

  /**
   * The concrete class stores the item and schedules the text refresh; null is allowed.
   */
  public abstract void setHoldingData(@Nullable air.com.religare.iPhone.websocket.data.HoldingData holdingData);

  /**
   * Returns the stored reference, not a copy.
   */
  @Nullable
  public air.com.religare.iPhone.websocket.data.HoldingData getHoldingData() {
    return mHoldingData;
  }

  @NonNull
  public static NewHoldingListItemChildDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Takes the default-component path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static NewHoldingListItemChildDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or below with the same layout id, so they differ only in
    // parent, attachment and component.
    return ViewDataBinding.<NewHoldingListItemChildDataBinding>inflateInternal(inflater, R.layout.layout_new_holdings_list_item_child, root, attachToRoot, component);
  }

  @NonNull
  public static NewHoldingListItemChildDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewHoldingListItemChildDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<NewHoldingListItemChildDataBinding>inflateInternal(inflater, R.layout.layout_new_holdings_list_item_child, null, false, component);
  }

  public static NewHoldingListItemChildDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewHoldingListItemChildDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the new holdings child layout.
    return (NewHoldingListItemChildDataBinding)bind(component, view, R.layout.layout_new_holdings_list_item_child);
  }
}
