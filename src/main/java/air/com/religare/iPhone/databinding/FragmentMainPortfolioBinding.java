/*
 * Declares the data-binding holder for the fragment_main_portfolio layout and exposes seven of its
 * views as final fields. A generated subclass supplies the binding behaviour. Every static factory
 * funnels into ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, which
 * returns the implementation registered for it. The overloads without a component argument fill in
 * DataBindingUtil's default component before delegating.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentMainPortfolioBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final LinearLayout layoutNoPortfolio;

  @NonNull
  public final FrameLayout layoutPortfolio;

  @NonNull
  public final ViewPager2 pagerPortfolio;

  @NonNull
  public final ProgressBar progressBarPortfolio;

  @NonNull
  public final TabLayout slidingTabLayout;

  @NonNull
  public final TextView txtStartNow;

  /**
   * Views arrive in alphabetical order of field name, and a subclass must pass its mapped views in
   * exactly this order. _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected FragmentMainPortfolioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainerView, LinearLayout layoutNoPortfolio,
      FrameLayout layoutPortfolio, ViewPager2 pagerPortfolio, ProgressBar progressBarPortfolio,
      TabLayout slidingTabLayout, TextView txtStartNow) {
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
  public static FragmentMainPortfolioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Substitutes the default component so this call behaves like the deprecated four-argument
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainPortfolioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainPortfolioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates and binds in one step, and returns the binding class the library
    // maps to this layout id.
    return ViewDataBinding.<FragmentMainPortfolioBinding>inflateInternal(inflater, R.layout.fragment_main_portfolio, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMainPortfolioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, with a null parent and no attach, so the caller must add the root
    // to a container.
    return ViewDataBinding.<FragmentMainPortfolioBinding>inflateInternal(inflater, R.layout.fragment_main_portfolio, null, false, component);
  }

  public static FragmentMainPortfolioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainPortfolioBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_main_portfolio, since the library
    // picks the binder by this layout id.
    return (FragmentMainPortfolioBinding)bind(component, view, R.layout.fragment_main_portfolio);
  }
}
