/*
 * Declares the views and the one bindable property of the adapter_global_indices_card layout,
 * which shows a country image, an index name, its last price, its change and a time. The static
 * factories either inflate the layout or attach to an existing view, and each passes the same
 * layout id to ViewDataBinding. The result is the subclass that implements setIndicesData.
 * getIndicesData returns the last record stored by that setter.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.markets.data.apiData.GlobalIndicesData;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterGlobalIndicesCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewCountry;

  @NonNull
  public final TextView indexChange;

  @NonNull
  public final TextView indexLtp;

  @NonNull
  public final TextView indexName;

  @NonNull
  public final TextView indicesTime;

  /**
   * Protected so that the subclass setter can assign it. It stays null until set.
   */
  @Bindable
  protected GlobalIndicesData.Datum mIndicesData;

  protected AdapterGlobalIndicesCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageViewCountry, TextView indexChange, TextView indexLtp,
      TextView indexName, TextView indicesTime) {
    // The implementation passes 0 for _localFieldCount because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewCountry = imageViewCountry;
    this.indexChange = indexChange;
    this.indexLtp = indexLtp;
    this.indexName = indexName;
    this.indicesTime = indicesTime;
  }

  public abstract void setIndicesData(@Nullable GlobalIndicesData.Datum indicesData);

  @Nullable
  public GlobalIndicesData.Datum getIndicesData() {
    return mIndicesData;
  }

  @NonNull
  public static AdapterGlobalIndicesCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterGlobalIndicesCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned view is detached, the same as passing null and
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterGlobalIndicesCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterGlobalIndicesCardBinding>inflateInternal(inflater, R.layout.adapter_global_indices_card, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterGlobalIndicesCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterGlobalIndicesCardBinding>inflateInternal(inflater, R.layout.adapter_global_indices_card, null, false, component);
  }

  public static AdapterGlobalIndicesCardBinding bind(@NonNull View view) {
    // Expects the root view of an adapter_global_indices_card layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterGlobalIndicesCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterGlobalIndicesCardBinding)bind(component, view, R.layout.adapter_global_indices_card);
  }
}
