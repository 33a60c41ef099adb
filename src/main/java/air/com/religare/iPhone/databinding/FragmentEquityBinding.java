/*
 * Declares the data-binding holder for fragment_equity: thirteen final view fields set once by the
 * constructor, plus static factories. The inflate and bind variants without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated variants. Those hand the
 * layout id to ViewDataBinding, which creates the concrete subclass for this layout. That subclass
 * supplies the constructor arguments from its bindings array.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Data binding of R.layout.fragment_equity. FragmentEquityBindingImpl fills the view fields.
 */
public abstract class FragmentEquityBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton floatingButton;

  /**
   * One of nine FrameLayout fields, each taken from its own slot of the bindings array by the
   * subclass.
   */
  @NonNull
  public final FrameLayout fragmentBulkBlock;

  @NonNull
  public final FrameLayout fragmentCorporateActions;

  @NonNull
  public final FrameLayout fragmentEventsContainer;

  @NonNull
  public final FrameLayout fragmentFiiDii;

  @NonNull
  public final FrameLayout fragmentHeatMap;

  @NonNull
  public final FrameLayout fragmentHotpurContainer;

  @NonNull
  public final FrameLayout fragmentIndexContainer;

  @NonNull
  public final FrameLayout fragmentMoverContainer;

  @NonNull
  public final FrameLayout fragmentNewsContainer;

  @NonNull
  public final ImageView ivFiiDii;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshOverview;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The view arguments arrive in field order,
   * which here is alphabetical and does not match the slot order of the bindings array.
   */
  protected FragmentEquityBinding(Object _bindingComponent, View _root, int _localFieldCount, FloatingActionButton floatingButton, FrameLayout fragmentBulkBlock, FrameLayout fragmentCorporateActions, FrameLayout fragmentEventsContainer, FrameLayout fragmentFiiDii, FrameLayout fragmentHeatMap, FrameLayout fragmentHotpurContainer, FrameLayout fragmentIndexContainer, FrameLayout fragmentMoverContainer, FrameLayout fragmentNewsContainer, ImageView ivFiiDii, NestedScrollView nestedScrollView, SwipeRefreshLayout swipeRefreshOverview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.floatingButton = floatingButton;
    this.fragmentBulkBlock = fragmentBulkBlock;
    this.fragmentCorporateActions = fragmentCorporateActions;
    this.fragmentEventsContainer = fragmentEventsContainer;
    this.fragmentFiiDii = fragmentFiiDii;
    this.fragmentHeatMap = fragmentHeatMap;
    this.fragmentHotpurContainer = fragmentHotpurContainer;
    this.fragmentIndexContainer = fragmentIndexContainer;
    this.fragmentMoverContainer = fragmentMoverContainer;
    this.fragmentNewsContainer = fragmentNewsContainer;
    this.ivFiiDii = ivFiiDii;
    this.nestedScrollView = nestedScrollView;
    this.swipeRefreshOverview = swipeRefreshOverview;
  }

  @NonNull
  public static FragmentEquityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static FragmentEquityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding created for it. root and
    // attachToRoot keep their usual LayoutInflater meaning.
    return ViewDataBinding.<FragmentEquityBinding>inflateInternal(inflater, R.layout.fragment_equity, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEquityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEquityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentEquityBinding>inflateInternal(inflater, R.layout.fragment_equity, null, false, component);
  }

  public static FragmentEquityBinding bind(@NonNull View view) {
    // Binds an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEquityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_equity.
    return (FragmentEquityBinding)bind(component, view, R.layout.fragment_equity);
  }
}
