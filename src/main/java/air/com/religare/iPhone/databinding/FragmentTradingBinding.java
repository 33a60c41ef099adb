/*
 * Binds the fragment_trading layout, a FrameLayout root holding a ViewPager2, a TabLayout and a
 * FragmentContainerView, to final fields. inflate reads the layout and hands the root to bind.
 * bind resolves the three ids in order and either builds the binding or throws naming the first
 * missing id.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class FragmentTradingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only holds the view. This class does not connect dashboardTab to dashboardPager or put
   * anything in fragmentContainerView, so callers must do that.
   */
  @NonNull
  public final ViewPager2 dashboardPager;

  @NonNull
  public final TabLayout dashboardTab;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  private FragmentTradingBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager2 dashboardPager, @NonNull TabLayout dashboardTab,
      @NonNull FragmentContainerView fragmentContainerView) {
    this.rootView = rootView;
    this.dashboardPager = dashboardPager;
    this.dashboardTab = dashboardTab;
    this.fragmentContainerView = fragmentContainerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTradingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTradingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is attached by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_trading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTradingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks dashboard_pager, then dashboard_tab, then fragmentContainerView. If only the
    // container view is absent, the block exits with id equal to R.id.fragmentContainerView.
    missingId: {
      id = R.id.dashboard_pager;
      ViewPager2 dashboardPager = ViewBindings.findChildViewById(rootView, id);
      if (dashboardPager == null) {
        break missingId;
      }

      id = R.id.dashboard_tab;
      TabLayout dashboardTab = ViewBindings.findChildViewById(rootView, id);
      if (dashboardTab == null) {
        break missingId;
      }

      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout and throws ClassCastException for
      // any other root type.
      return new FragmentTradingBinding((FrameLayout) rootView, dashboardPager, dashboardTab,
          fragmentContainerView);
    }
    // The thrown message names the missing id in its package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
