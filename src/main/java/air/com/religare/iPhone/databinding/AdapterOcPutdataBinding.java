/*
 * Typed entry points for the adapter_oc_putdata layout. inflate creates a new view tree and bind
 * wraps one that already exists. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads, which call inflateInternal
 * or the base bind with this layout's id.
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
 * Data binding of R.layout.adapter_oc_putdata. AdapterOcPutdataBindingImpl fills the view fields.
 */
public abstract class AdapterOcPutdataBinding extends ViewDataBinding {
  /**
   * No view fields are held, so this only hands the component, root and observed-field count to
   * ViewDataBinding.
   */
  protected AdapterOcPutdataBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AdapterOcPutdataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static AdapterOcPutdataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterOcPutdataBinding>inflateInternal(inflater, R.layout.adapter_oc_putdata, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterOcPutdataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterOcPutdataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This never attaches, because the root is null and attachToRoot is false. The caller places
    // the view itself.
    return ViewDataBinding.<AdapterOcPutdataBinding>inflateInternal(inflater, R.layout.adapter_oc_putdata, null, false, component);
  }

  public static AdapterOcPutdataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterOcPutdataBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class builds the binding chosen by the layout id, and this casts it to the typed
    // class.
    return (AdapterOcPutdataBinding)bind(component, view, R.layout.adapter_oc_putdata);
  }
}
