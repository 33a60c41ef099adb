/*
 * Gives typed access to the views of the fragment_market_hrv_list layout: a container, an included
 * retry layout, a progress bar and a recycler view. The overloads that take no component fetch the
 * default binding component and pass it on to the deprecated overloads. Those overloads hand the
 * layout id to the base class, which either inflates the layout or binds a view that is already
 * inflated. A subclass supplies the concrete views through the protected constructor.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class NewsListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutGetNews;

  /**
   * Holds the binding of the included retry layout, not a bare view, so that layout's own views
   * are reached through it.
   */
  @NonNull
  public final LayoutRetryBinding layoutRetry;

  @NonNull
  public final ProgressBar progressNews;

  @NonNull
  public final RecyclerView rvNews;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches.
   */
  protected NewsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutGetNews, LayoutRetryBinding layoutRetry, ProgressBar progressNews,
      RecyclerView rvNews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutGetNews = layoutGetNews;
    this.layoutRetry = layoutRetry;
    this.progressNews = progressNews;
    this.rvNews = rvNews;
  }

  @NonNull
  public static NewsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the new view is not
    // added to it.
    return ViewDataBinding.<NewsListBinding>inflateInternal(inflater, R.layout.fragment_market_hrv_list, root, attachToRoot, component);
  }

  @NonNull
  public static NewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root gets no layout parameters from a
    // parent.
    return ViewDataBinding.<NewsListBinding>inflateInternal(inflater, R.layout.fragment_market_hrv_list, null, false, component);
  }

  public static NewsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class check the view against this layout before returning its
    // binding.
    return (NewsListBinding)bind(component, view, R.layout.fragment_market_hrv_list);
  }
}
