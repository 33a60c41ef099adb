/*
 * Typed binding for adapter_ofs_active. It exposes the btApply button and holds the
 * ActiveOFSModel.Result shown in the card. The static inflate and bind overloads build or wrap the
 * view tree, and the ones without a component forward to the deprecated overloads with
 * DataBindingUtil's default component. The subclass implements setOfsData, which stores mOfsData
 * and schedules a rebind; getOfsData only reads the field.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.markets.mvvm.model.ActiveOFSModel.Result;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding of R.layout.adapter_ofs_active. AdapterOfsActiveBindingImpl fills the view fields and implements the variable setters.
 */
public abstract class AdapterOfsActiveBinding extends ViewDataBinding {
  /**
   * This is public so callers can attach behaviour to it. The subclass binds no data item value to
   * it.
   */
  @NonNull
  public final Button btApply;

  @Bindable
  protected air.com.religare.iPhone.markets.mvvm.model.ActiveOFSModel.Result mOfsData;

  /**
   * The button arrives already resolved by the subclass from its binding array.
   */
  protected AdapterOfsActiveBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btApply) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btApply = btApply;
  }

  public abstract void setOfsData(@Nullable air.com.religare.iPhone.markets.mvvm.model.ActiveOFSModel.Result ofsData);

  @Nullable
  public air.com.religare.iPhone.markets.mvvm.model.ActiveOFSModel.Result getOfsData() {
    return mOfsData;
  }

  @NonNull
  public static AdapterOfsActiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static AdapterOfsActiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterOfsActiveBinding>inflateInternal(inflater, R.layout.adapter_ofs_active, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterOfsActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterOfsActiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This inflates without a parent and without attaching, so the caller adds the view to its
    // container.
    return ViewDataBinding.<AdapterOfsActiveBinding>inflateInternal(inflater, R.layout.adapter_ofs_active, null, false, component);
  }

  public static AdapterOfsActiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterOfsActiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class's result for this layout id is cast to the typed binding.
    return (AdapterOfsActiveBinding)bind(component, view, R.layout.adapter_ofs_active);
  }
}
