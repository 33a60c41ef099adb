/*
 * Declares four view handles of the fragment_derivative_index layout, a ProgressBar, a
 * RecyclerView, a Spinner and a TextView, plus static factories. The inflate overloads create the
 * tree via ViewDataBinding.inflateInternal. The bind overloads attach a binding to an existing
 * tree via ViewDataBinding.bind, and both are keyed on R.layout.fragment_derivative_index.
 * Overloads without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Data binding of R.layout.fragment_derivative_index. FragmentDerivativeIndexBindingImpl fills the view fields.
 */
public abstract class FragmentDerivativeIndexBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar genericProgressBar;

  @NonNull
  public final RecyclerView rvMarketNew;

  @NonNull
  public final Spinner spinnerDate;

  @NonNull
  public final TextView tvError;

  /**
   * Parameters are in alphabetical order of field name. A subclass passes the ProgressBar first
   * and the TextView last, whatever slots mapBindings gave them.
   */
  protected FragmentDerivativeIndexBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar genericProgressBar, RecyclerView rvMarketNew, Spinner spinnerDate, TextView tvError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.genericProgressBar = genericProgressBar;
    this.rvMarketNew = rvMarketNew;
    this.spinnerDate = spinnerDate;
    this.tvError = tvError;
  }

  @NonNull
  public static FragmentDerivativeIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is read at call time, so a later DataBindingUtil.setDefaultComponent
    // call still applies to later inflations.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static FragmentDerivativeIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only has effect when root is non-null, in which case the inflated tree is added
    // to root.
    return ViewDataBinding.<FragmentDerivativeIndexBinding>inflateInternal(inflater, R.layout.fragment_derivative_index, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDerivativeIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDerivativeIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The result is detached; its root view has no parent until the caller adds it to one.
    return ViewDataBinding.<FragmentDerivativeIndexBinding>inflateInternal(inflater, R.layout.fragment_derivative_index, null, false, component);
  }

  public static FragmentDerivativeIndexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDerivativeIndexBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_derivative_index tree, because the layout id decides
    // which binding is built for it.
    return (FragmentDerivativeIndexBinding)bind(component, view, R.layout.fragment_derivative_index);
  }
}
