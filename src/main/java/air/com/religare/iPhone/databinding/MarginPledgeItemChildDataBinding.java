/*
 * Gives typed access to the views of the margin pledge child row and keeps the one Data item bound
 * to that row. Callers get an instance from an inflate or bind overload, and every overload
 * reaches ViewDataBinding with the layout id layout_margin_pledge_item_child. The caller then
 * passes a Data item to setMarginPledgeData, and the concrete subclass turns that item into the
 * row's text. The view fields are set once in the constructor and never reassigned.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.reports.marginPledge.MarginPledgeModel.Data;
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
 * Data binding of R.layout.layout_margin_pledge_item_child. MarginPledgeItemChildDataBindingImpl fills the view fields and implements the variable setters.
 */
public abstract class MarginPledgeItemChildDataBinding extends ViewDataBinding {
  /**
   * Container view of the row's holding details. Like every view field here, it is the instance
   * passed to the constructor and is fixed for the binding's life.
   */
  @NonNull
  public final LinearLayout layoutHoldingDetails;

  @NonNull
  public final LinearLayout llMidFunction;

  @NonNull
  public final TextView tvAddToWatchlist;

  @NonNull
  public final TextView tvGetQuote;

  @NonNull
  public final TextView tvMarginCollateral;

  @NonNull
  public final TextView tvSetAlert;

  /**
   * Holds the last Data item given to setMarginPledgeData. The subclass writes it and its
   * executeBindings reads it, so it is null before the first call and again after a null is set.
   */
  @Bindable
  protected air.com.religare.iPhone.cloudganga.reports.marginPledge.MarginPledgeModel.Data mMarginPledgeData;

  /**
   * The view arguments are stored as given, with no checks. They must already be the matching
   * views of the inflated layout, in parameter order.
   */
  protected MarginPledgeItemChildDataBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutHoldingDetails, LinearLayout llMidFunction, TextView tvAddToWatchlist, TextView tvGetQuote, TextView tvMarginCollateral, TextView tvSetAlert) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutHoldingDetails = layoutHoldingDetails;
    this.llMidFunction = llMidFunction;
    this.tvAddToWatchlist = tvAddToWatchlist;
    this.tvGetQuote = tvGetQuote;
    this.tvMarginCollateral = tvMarginCollateral;
    this.tvSetAlert = tvSetAlert;
  }

  /**
   * Implementations store the item, mark it dirty and ask for a rebind; null is accepted.
   */
  public abstract void setMarginPledgeData(@Nullable air.com.religare.iPhone.cloudganga.reports.marginPledge.MarginPledgeModel.Data marginPledgeData);

  /**
   * Returns whatever the setter last stored, not a copy.
   */
  @Nullable
  public air.com.religare.iPhone.cloudganga.reports.marginPledge.MarginPledgeModel.Data getMarginPledgeData() {
    return mMarginPledgeData;
  }

  /**
   * Uses the default binding component. With attachToRoot false, the row is not added to root, and
   * root only supplies layout params.
   */
  @NonNull
  public static MarginPledgeItemChildDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static MarginPledgeItemChildDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MarginPledgeItemChildDataBinding>inflateInternal(inflater, R.layout.layout_margin_pledge_item_child, root, attachToRoot, component);
  }

  @NonNull
  public static MarginPledgeItemChildDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row gets no layout params from one and the caller must attach it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarginPledgeItemChildDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MarginPledgeItemChildDataBinding>inflateInternal(inflater, R.layout.layout_margin_pledge_item_child, null, false, component);
  }

  /**
   * Binds a view that has already been inflated, instead of inflating a new one.
   */
  public static MarginPledgeItemChildDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MarginPledgeItemChildDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_margin_pledge_item_child.
    return (MarginPledgeItemChildDataBinding)bind(component, view, R.layout.layout_margin_pledge_item_child);
  }
}
