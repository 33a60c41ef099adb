/*
 * Typed entry points for the adapter_oc_calldata layout. The inflate overloads build a new view
 * tree and the bind overloads wrap an existing one, all returning this abstract type. Each
 * overload without a component fetches DataBindingUtil.getDefaultComponent() and forwards to the
 * matching deprecated overload, which does the work.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding of R.layout.adapter_oc_calldata. AdapterOcCalldataBindingImpl fills the view fields.
 */
public abstract class AdapterOcCalldataBinding extends ViewDataBinding {
  /**
   * No view fields are kept here, so this only passes the component, root and observed-field count
   * up to ViewDataBinding.
   */
  protected AdapterOcCalldataBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AdapterOcCalldataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static AdapterOcCalldataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterOcCalldataBinding>inflateInternal(inflater, R.layout.adapter_oc_calldata, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterOcCalldataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterOcCalldataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root is null and attachToRoot is false, so the caller must add the returned view to a
    // parent itself.
    return ViewDataBinding.<AdapterOcCalldataBinding>inflateInternal(inflater, R.layout.adapter_oc_calldata, null, false, component);
  }

  public static AdapterOcCalldataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterOcCalldataBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for the view, and the result is
    // cast to this type.
    return (AdapterOcCalldataBinding)bind(component, view, R.layout.adapter_oc_calldata);
  }
}
