/*
 * Abstract data-binding type for the fragment_commodity layout, declaring no bound views or
 * variables of its own. Each static inflate and bind overload fills in DataBindingUtil's default
 * component where none is given. All of them funnel into ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind together with the layout's resource ID, and the library creates the
 * concrete binding registered for that layout.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCommodityBinding extends ViewDataBinding {
  @NonNull
  public static FragmentCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static FragmentCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root and attachToRoot are passed to inflateInternal unchanged, so the library both inflates
    // and attaches when attachToRoot is true.
    return ViewDataBinding.<FragmentCommodityBinding>inflateInternal(inflater, R.layout.fragment_commodity, root, attachToRoot, component);
  }

  public static FragmentCommodityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommodityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding registered for R.layout.fragment_commodity; a view from
    // another layout does not yield this type.
    return (FragmentCommodityBinding)bind(component, view, R.layout.fragment_commodity);
  }

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, passed through to
   * ViewDataBinding unchanged.
   */
  protected FragmentCommodityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
