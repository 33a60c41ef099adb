/*
 * Holds the single ImageView of a dashboard carousel item layout and offers the static inflate and
 * bind entry points for R.layout.adapter_dashboard_carousel. The convenience overloads add
 * DataBindingUtil's default component and delegate to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or bind. No bindable variables are declared, so a binding only
 * exposes ivBanner.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterDashboardCarouselBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBanner;

  /**
   * ivBanner is stored exactly as the subclass located it in the inflated tree.
   */
  protected AdapterDashboardCarouselBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBanner = ivBanner;
  }

  @NonNull
  public static AdapterDashboardCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterDashboardCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDashboardCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned root is not attached anywhere.
    return ViewDataBinding.<AdapterDashboardCarouselBinding>inflateInternal(inflater, R.layout.adapter_dashboard_carousel, null, false, component);
  }

  @NonNull
  @Deprecated
  public static AdapterDashboardCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterDashboardCarouselBinding>inflateInternal(inflater, R.layout.adapter_dashboard_carousel, root, attachToRoot, component);
  }

  public static AdapterDashboardCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterDashboardCarouselBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind result for the carousel layout id is cast to this type.
    return (AdapterDashboardCarouselBinding)bind(component, view, R.layout.adapter_dashboard_carousel);
  }
}
