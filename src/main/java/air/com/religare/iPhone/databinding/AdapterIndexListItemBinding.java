/*
 * Declares the bound-view holder for the adapter_index_list_item row. It keeps final references to
 * five TextViews and one nullable CgIndices variable, and offers static factories that either
 * inflate the layout or bind a view that was already inflated. Callers get an instance through
 * inflate or bind, then supply data through setIndex. The body of setIndex is in the concrete
 * subclass, which copies the CgIndices values into the views.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.login.CgIndices;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterIndexListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView updatePercentage;

  @NonNull
  public final TextView updateValue;

  @Bindable
  protected CgIndices mIndex;

  /**
   * Only stores the views the subclass picked out of the inflated hierarchy; the local field count
   * is handed to ViewDataBinding, which uses it to track observable fields.
   */
  protected AdapterIndexListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView1, TextView textView2, TextView textView3, TextView updatePercentage,
      TextView updateValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.updatePercentage = updatePercentage;
    this.updateValue = updateValue;
  }

  public abstract void setIndex(@Nullable CgIndices index);

  @Nullable
  public CgIndices getIndex() {
    return mIndex;
  }

  @NonNull
  public static AdapterIndexListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves DataBindingUtil's default component and forwards to the four-argument overload, so
    // every inflate path ends in inflateInternal with adapter_index_list_item.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterIndexListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterIndexListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterIndexListItemBinding>inflateInternal(inflater, R.layout.adapter_index_list_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdapterIndexListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a container itself.
    return ViewDataBinding.<AdapterIndexListItemBinding>inflateInternal(inflater, R.layout.adapter_index_list_item, null, false, component);
  }

  public static AdapterIndexListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterIndexListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from adapter_index_list_item, because the result of bind is
    // cast to this type.
    return (AdapterIndexListItemBinding)bind(component, view, R.layout.adapter_index_list_item);
  }
}
