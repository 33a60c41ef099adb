/*
 * Abstract data-binding holder for one bulk or block deal row built from the
 * adapter_bulk_block_deals layout. It exposes six text views and a bindable deal; setDeals is left
 * to the concrete subclass, which stores the deal and fills the views from it on the next binding
 * pass. The inflate and bind overloads without a component pass the library's default binding
 * component to the deprecated overloads, which call ViewDataBinding to inflate or bind the layout
 * and return the subclass instance.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.markets.data.apiData.BulkBlockModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterBulkBlockDealsBinding extends ViewDataBinding {
  @NonNull
  public final TextView button2;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView30;

  /**
   * Holds the deal last passed to setDeals, or null; the subclass reads it when it rebinds.
   */
  @Bindable
  protected BulkBlockModel.BulkBlockData mDeals;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the view references are final and kept for
   * the binding's lifetime.
   */
  protected AdapterBulkBlockDealsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView button2, TextView textView24, TextView textView25, TextView textView26,
      TextView textView27, TextView textView30) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button2 = button2;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.textView30 = textView30;
  }

  /**
   * Null is allowed; the concrete subclass then binds null into most views and an empty string
   * into the exchange-code view.
   */
  public abstract void setDeals(@Nullable BulkBlockModel.BulkBlockData deals);

  @Nullable
  public BulkBlockModel.BulkBlockData getDeals() {
    return mDeals;
  }

  @NonNull
  public static AdapterBulkBlockDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component; with attachToRoot true the row is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterBulkBlockDealsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterBulkBlockDealsBinding bind(@NonNull View view) {
    // The view must be the root of an inflated adapter_bulk_block_deals layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterBulkBlockDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null only when attachToRoot is false.
    return ViewDataBinding.<AdapterBulkBlockDealsBinding>inflateInternal(inflater, R.layout.adapter_bulk_block_deals, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterBulkBlockDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterBulkBlockDealsBinding>inflateInternal(inflater, R.layout.adapter_bulk_block_deals, null, false, component);
  }

  @Deprecated
  @NonNull
  public static AdapterBulkBlockDealsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result, which is the subclass instance for this layout.
    return (AdapterBulkBlockDealsBinding)bind(component, view, R.layout.adapter_bulk_block_deals);
  }
}
