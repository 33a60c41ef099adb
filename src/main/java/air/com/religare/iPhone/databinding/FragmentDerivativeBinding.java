/*
 * Holds the views of the fragment_derivative layout: a SwipeRefreshLayout around a
 * NestedScrollView, seven FrameLayouts, an ImageView and a FloatingActionButton. These are exposed
 * as final fields set once by the protected constructor. Static inflate and bind overloads resolve
 * to ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_derivative.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent().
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
 * Data binding of R.layout.fragment_derivative. FragmentDerivativeBindingImpl fills the view fields.
 */
public abstract class FragmentDerivativeBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton floatingButton;

  /**
   * Seven fields share the FrameLayout type, so the compiler would not catch two of them being
   * exchanged in the constructor call.
   */
  @NonNull
  public final FrameLayout fragmentFiiDii;

  @NonNull
  public final FrameLayout fragmentIndexContainer;

  @NonNull
  public final FrameLayout fragmentNewsContainer;

  @NonNull
  public final FrameLayout fragmentOptionChain;

  @NonNull
  public final FrameLayout fragmentPremDisc;

  @NonNull
  public final FrameLayout fragmentPullCallRatio;

  @NonNull
  public final FrameLayout fragmentTrendingContainer;

  @NonNull
  public final ImageView ivFiiDii;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshOverview;

  /**
   * Parameters are in alphabetical order of field name. A subclass must pass views in this
   * sequence, which puts the FloatingActionButton first and the SwipeRefreshLayout last.
   */
  protected FragmentDerivativeBinding(Object _bindingComponent, View _root, int _localFieldCount, FloatingActionButton floatingButton, FrameLayout fragmentFiiDii, FrameLayout fragmentIndexContainer, FrameLayout fragmentNewsContainer, FrameLayout fragmentOptionChain, FrameLayout fragmentPremDisc, FrameLayout fragmentPullCallRatio, FrameLayout fragmentTrendingContainer, ImageView ivFiiDii, NestedScrollView nestedScrollView, SwipeRefreshLayout swipeRefreshOverview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.floatingButton = floatingButton;
    this.fragmentFiiDii = fragmentFiiDii;
    this.fragmentIndexContainer = fragmentIndexContainer;
    this.fragmentNewsContainer = fragmentNewsContainer;
    this.fragmentOptionChain = fragmentOptionChain;
    this.fragmentPremDisc = fragmentPremDisc;
    this.fragmentPullCallRatio = fragmentPullCallRatio;
    this.fragmentTrendingContainer = fragmentTrendingContainer;
    this.ivFiiDii = ivFiiDii;
    this.nestedScrollView = nestedScrollView;
    this.swipeRefreshOverview = swipeRefreshOverview;
  }

  @NonNull
  public static FragmentDerivativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null. With attachToRoot false, the tree comes back unattached but still takes
    // its LayoutParams from root when root is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static FragmentDerivativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil, so the binding for the inflated root comes
    // back already built and typed as FragmentDerivativeBinding.
    return ViewDataBinding.<FragmentDerivativeBinding>inflateInternal(inflater, R.layout.fragment_derivative, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDerivativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDerivativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is fixed to null and the attach flag to false, so the caller must add the
    // returned root view to a container itself.
    return ViewDataBinding.<FragmentDerivativeBinding>inflateInternal(inflater, R.layout.fragment_derivative, null, false, component);
  }

  public static FragmentDerivativeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDerivativeBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant for a view already inflated from fragment_derivative. The layout id tells
    // ViewDataBinding which binding class to construct for it.
    return (FragmentDerivativeBinding)bind(component, view, R.layout.fragment_derivative);
  }
}
