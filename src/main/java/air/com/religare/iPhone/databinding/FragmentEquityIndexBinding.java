/*
 * Declares the data-binding holder for fragment_equity_index, with three final view fields: two
 * ImageViews and a RecyclerView. The inflate and bind forms without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated forms. Those pass the layout
 * id to ViewDataBinding, which creates the concrete subclass that supplies the views.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Data binding of R.layout.fragment_equity_index. FragmentEquityIndexBindingImpl fills the view fields.
 */
public abstract class FragmentEquityIndexBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIndices;

  @NonNull
  public final ImageView ivLongPressSave;

  @NonNull
  public final RecyclerView rvMarketNew;

  /**
   * The views arrive as already mapped objects from the subclass. _localFieldCount is passed on
   * unchanged.
   */
  protected FragmentEquityIndexBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIndices, ImageView ivLongPressSave, RecyclerView rvMarketNew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIndices = ivIndices;
    this.ivLongPressSave = ivLongPressSave;
    this.rvMarketNew = rvMarketNew;
  }

  @NonNull
  public static FragmentEquityIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static FragmentEquityIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns its binding; root and attachToRoot
    // behave as in LayoutInflater.
    return ViewDataBinding.<FragmentEquityIndexBinding>inflateInternal(inflater, R.layout.fragment_equity_index, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEquityIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEquityIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentEquityIndexBinding>inflateInternal(inflater, R.layout.fragment_equity_index, null, false, component);
  }

  public static FragmentEquityIndexBinding bind(@NonNull View view) {
    // Binds a view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEquityIndexBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_equity_index.
    return (FragmentEquityIndexBinding)bind(component, view, R.layout.fragment_equity_index);
  }
}
