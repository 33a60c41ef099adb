/*
 * Gives typed access to the fragment_report layout's frame root, its custom view pager and its
 * sliding tab layout. Either inflate overload leads to bind, which requires both children and
 * returns an instance holding them in final fields.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.dashboard.CustomViewPager;
import air.com.religare.iPhone.utils.SlidingTabLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentReportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomViewPager dashboardPager;

  @NonNull
  public final SlidingTabLayout dashboardTab;

  private FragmentReportBinding(@NonNull FrameLayout rootView,
      @NonNull CustomViewPager dashboardPager, @NonNull SlidingTabLayout dashboardTab) {
    this.rootView = rootView;
    this.dashboardPager = dashboardPager;
    this.dashboardTab = dashboardTab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the result is the inflated root that bind expects; with attachToParent
    // true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportBinding bind(@NonNull View rootView) {
    int id;
    // Both children must be present; the first missing one leaves the block with id still set to
    // it, so if both are absent the message names dashboard_pager.
    missingId: {
      id = R.id.dashboard_pager;
      CustomViewPager dashboardPager = ViewBindings.findChildViewById(rootView, id);
      if (dashboardPager == null) {
        break missingId;
      }

      id = R.id.dashboard_tab;
      SlidingTabLayout dashboardTab = ViewBindings.findChildViewById(rootView, id);
      if (dashboardTab == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root class fails with ClassCastException.
      return new FragmentReportBinding((FrameLayout) rootView, dashboardPager, dashboardTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
