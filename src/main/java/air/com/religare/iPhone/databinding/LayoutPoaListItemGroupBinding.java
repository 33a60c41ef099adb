/*
 * Abstract data-binding holder for the layout_poa_list_item_group layout, exposing nine of its
 * views as public fields. Instances come only from the static bind and inflate methods, which pass
 * the layout ID to ViewDataBinding's bind or inflateInternal and cast the result to this type. The
 * overloads without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutPoaListItemGroupBinding extends ViewDataBinding {
  @NonNull
  public final TextView companyName;

  @NonNull
  public final FrameLayout framelayoutPortfolioGroupContainer;

  @NonNull
  public final TextView freeQty;

  @NonNull
  public final TextView freeQtyValue;

  @NonNull
  public final TextView mktValue;

  @NonNull
  public final TextView opId;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceValue;

  @NonNull
  public final TextView textMkt;

  /**
   * Protected, so only subclasses call it; the first three arguments go unchanged to
   * ViewDataBinding and the view references are stored as given.
   */
  protected LayoutPoaListItemGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView companyName, FrameLayout framelayoutPortfolioGroupContainer, TextView freeQty,
      TextView freeQtyValue, TextView mktValue, TextView opId, TextView price, TextView priceValue,
      TextView textMkt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.companyName = companyName;
    this.framelayoutPortfolioGroupContainer = framelayoutPortfolioGroupContainer;
    this.freeQty = freeQty;
    this.freeQtyValue = freeQtyValue;
    this.mktValue = mktValue;
    this.opId = opId;
    this.price = price;
    this.priceValue = priceValue;
    this.textMkt = textMkt;
  }

  /**
   * Binds an already inflated view using the default component; the view must come from
   * layout_poa_list_item_group, since that is the layout ID the component overload passes on.
   */
  public static LayoutPoaListItemGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPoaListItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPoaListItemGroupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on ViewDataBinding returning a binding built for this layout ID; component
    // may be null.
    return (LayoutPoaListItemGroupBinding)bind(component, view, R.layout.layout_poa_list_item_group);
  }

  @Deprecated
  @NonNull
  public static LayoutPoaListItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot straight through, so inflateInternal does both the inflation
    // and any attaching.
    return (LayoutPoaListItemGroupBinding)inflateInternal(inflater, R.layout.layout_poa_list_item_group, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPoaListItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPoaListItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return (LayoutPoaListItemGroupBinding)inflateInternal(inflater, R.layout.layout_poa_list_item_group, null, false, component);
  }
}
