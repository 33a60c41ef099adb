/*
 * Base binding for a row that shows one MarketSnapshot through three TextViews. The static inflate
 * and bind methods create or attach the binding for R.layout.adapter_snapshot through
 * ViewDataBinding. The concrete subclass implements setSnapshot to store the value and refresh the
 * views.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.markets.data.firebase.MarketSnapshot;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterSnapshotBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSnapshot;

  @NonNull
  public final TextView tvSnapshotTime;

  @NonNull
  public final TextView tvSnapshotType;

  /**
   * Written by the subclass's setSnapshot and returned by getSnapshot; it is null until set.
   */
  @Bindable
  protected MarketSnapshot mSnapshot;

  /**
   * Takes the views already found by the subclass; _localFieldCount is the number of observable
   * fields to track.
   */
  protected AdapterSnapshotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSnapshot, TextView tvSnapshotTime, TextView tvSnapshotType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSnapshot = tvSnapshot;
    this.tvSnapshotTime = tvSnapshotTime;
    this.tvSnapshotType = tvSnapshotType;
  }

  public abstract void setSnapshot(@Nullable MarketSnapshot snapshot);

  @Nullable
  public MarketSnapshot getSnapshot() {
    return mSnapshot;
  }

  @NonNull
  public static AdapterSnapshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the component registered with DataBindingUtil, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterSnapshotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull

  @Deprecated
  public static AdapterSnapshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterSnapshotBinding>inflateInternal(inflater, R.layout.adapter_snapshot, root, attachToRoot, component);
  }

  @NonNull

  @Deprecated
  public static AdapterSnapshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the view.
    return ViewDataBinding.<AdapterSnapshotBinding>inflateInternal(inflater, R.layout.adapter_snapshot, null, false, component);
  }

  public static AdapterSnapshotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSnapshotBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view from this layout instead of inflating a new one.
    return (AdapterSnapshotBinding)bind(component, view, R.layout.adapter_snapshot);
  }
}
