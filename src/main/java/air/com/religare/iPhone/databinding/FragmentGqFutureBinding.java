/*
 * Base binding for the fragment_gq_future layout, exposing a progress bar, a RecyclerView and a
 * no-data TextView, and declaring no bindable variables. A subclass resolves the three views and
 * passes them to the protected constructor. The static inflate and bind methods all reach
 * ViewDataBinding with the fixed fragment_gq_future layout id. The forms without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentGqFutureBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar futureDataProgressBar;

  @NonNull
  public final RecyclerView recyclerViewFutureData;

  @NonNull
  public final TextView tvNoData;

  protected FragmentGqFutureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar futureDataProgressBar, RecyclerView recyclerViewFutureData, TextView tvNoData) {
    // The root and local field count go to ViewDataBinding first; the resolved views are then
    // stored as given, with no lookup or check here.
    super(_bindingComponent, _root, _localFieldCount);
    this.futureDataProgressBar = futureDataProgressBar;
    this.recyclerViewFutureData = recyclerViewFutureData;
    this.tvNoData = tvNoData;
  }

  @NonNull
  public static FragmentGqFutureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGqFutureBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent, so the root comes back detached with attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGqFutureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGqFutureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the same layout id, so the result always wraps
    // fragment_gq_future.
    return ViewDataBinding.<FragmentGqFutureBinding>inflateInternal(inflater, R.layout.fragment_gq_future, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentGqFutureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGqFutureBinding>inflateInternal(inflater, R.layout.fragment_gq_future, null, false, component);
  }

  @Deprecated
  public static FragmentGqFutureBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_gq_future layout; the cast narrows the base binding
    // type that bind returns.
    return (FragmentGqFutureBinding)bind(component, view, R.layout.fragment_gq_future);
  }
}
