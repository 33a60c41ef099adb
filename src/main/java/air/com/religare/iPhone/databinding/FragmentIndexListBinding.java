/*
 * Declares the binding type for the fragment_index_list layout, which holds a single RecyclerView.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and every
 * bind overload ends in the library's bind with the same id. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). The library creates the concrete subclass, so callers
 * reach it through these factories rather than a constructor.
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
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentIndexListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvMarketNew;

  /**
   * Called by the subclass. _localFieldCount is the number of observed local fields, and the
   * subclass shown here passes 0.
   */
  protected FragmentIndexListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvMarketNew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMarketNew = rvMarketNew;
  }

  @NonNull
  public static FragmentIndexListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentIndexListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIndexListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Given a root and attachToRoot, the library decides whether to attach, and the value returned
    // is still this binding, not the parent.
    return ViewDataBinding.<FragmentIndexListBinding>inflateInternal(inflater, R.layout.fragment_index_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentIndexListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentIndexListBinding>inflateInternal(inflater, R.layout.fragment_index_list, null, false, component);
  }

  public static FragmentIndexListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIndexListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a hierarchy inflated from fragment_index_list for the cast to
    // hold.
    return (FragmentIndexListBinding)bind(component, view, R.layout.fragment_index_list);
  }
}
