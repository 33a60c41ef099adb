/*
 * Binds the research report parent layout, giving typed access to its sliding tab strip and the
 * custom view pager under a LinearLayout root. The inflate overloads create the tree and defer to
 * bind. bind requires both views and throws with the resource name of the first one missing.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.dashboard.CustomViewPager;
import air.com.religare.iPhone.utils.SlidingTabLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCgResearchReportParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  @NonNull
  public final CustomViewPager viewPager;

  private FragmentCgResearchReportParentBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout slidingTabLayout, @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.slidingTabLayout = slidingTabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCgResearchReportParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCgResearchReportParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's own root, while a non-null parent
    // still shapes its LayoutParams.
    View root = inflater.inflate(R.layout.fragment_cg_research_report_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCgResearchReportParentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sliding_tab_layout;
      // The assignment casts whatever view carries sliding_tab_layout to SlidingTabLayout, so a
      // view of another class under that ID fails with ClassCastException rather than yielding
      // null.
      SlidingTabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentCgResearchReportParentBinding((LinearLayout) rootView, slidingTabLayout,
          viewPager);
    }
    // id still holds the ID of the failed lookup, here either sliding_tab_layout or view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
