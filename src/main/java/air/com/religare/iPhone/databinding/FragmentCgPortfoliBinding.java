/*
 * Declares the data-binding type for the fragment_cg_portfoli layout: seven public view fields
 * filled through the protected constructor, and static factories that either inflate the layout or
 * bind an existing view. Overloads without a component argument fill in DataBindingUtil's default
 * component and delegate to the deprecated overloads. As a result, all inflation ends in
 * inflateInternal and all binding ends in the inherited bind, each keyed by the layout ID. The
 * class is abstract; the concrete subclass decides which views feed the fields.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.dashboard.CustomViewPager;
import air.com.religare.iPhone.utils.SlidingTabLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentCgPortfoliBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final LinearLayout layoutNoPortfolio;

  @NonNull
  public final FrameLayout layoutPortfolio;

  @NonNull
  public final CustomViewPager pagerPortfolio;

  @NonNull
  public final ProgressBar progressBarPortfolio;

  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  @NonNull
  public final TextView txtStartNow;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the implementation
   * passes 0.
   */
  protected FragmentCgPortfoliBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainerView, LinearLayout layoutNoPortfolio,
      FrameLayout layoutPortfolio, CustomViewPager pagerPortfolio,
      ProgressBar progressBarPortfolio, SlidingTabLayout slidingTabLayout, TextView txtStartNow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainerView = fragmentContainerView;
    this.layoutNoPortfolio = layoutNoPortfolio;
    this.layoutPortfolio = layoutPortfolio;
    this.pagerPortfolio = pagerPortfolio;
    this.progressBarPortfolio = progressBarPortfolio;
    this.slidingTabLayout = slidingTabLayout;
    this.txtStartNow = txtStartNow;
  }

  @NonNull
  public static FragmentCgPortfoliBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCgPortfoliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static FragmentCgPortfoliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCgPortfoliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil, which picks the concrete
    // binding class registered for this layout ID.
    return ViewDataBinding.<FragmentCgPortfoliBinding>inflateInternal(inflater, R.layout.fragment_cg_portfoli, root, attachToRoot, component);
  }

  public static FragmentCgPortfoliBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCgPortfoliBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the layout ID maps to a subclass of this type; the object is
    // whatever binding DataBindingUtil creates for that view.
    return (FragmentCgPortfoliBinding)bind(component, view, R.layout.fragment_cg_portfoli);
  }
}
