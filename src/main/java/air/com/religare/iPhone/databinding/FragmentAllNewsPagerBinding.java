/*
 * Binds the fragment_all_news_pager layout, a ConstraintLayout root holding a CustomViewPager and
 * a TabLayout, into one object of two public final fields. inflate hands the inflated root to
 * bind. bind finds both children by ID, pager first, and throws a NullPointerException naming
 * whichever is missing first.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.dashboard.CustomViewPager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

public final class FragmentAllNewsPagerBinding implements ViewBinding {
  /**
   * The layout root. bind casts the given view to ConstraintLayout after both lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomViewPager pagerIndex;

  @NonNull
  public final TabLayout slidingTabExch;

  private FragmentAllNewsPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomViewPager pagerIndex, @NonNull TabLayout slidingTabExch) {
    this.rootView = rootView;
    this.pagerIndex = pagerIndex;
    this.slidingTabExch = slidingTabExch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllNewsPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so there are no container layout parameters and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllNewsPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the root take layout parameters without being
    // added. addView below does the attaching, and only when asked.
    View root = inflater.inflate(R.layout.fragment_all_news_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllNewsPagerBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.pagerIndex;
      CustomViewPager pagerIndex = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndex == null) {
        break missingId;
      }

      id = R.id.slidingTabExch;
      TabLayout slidingTabExch = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabExch == null) {
        break missingId;
      }

      return new FragmentAllNewsPagerBinding((ConstraintLayout) rootView, pagerIndex, slidingTabExch);
    }
    // If both views are absent, pagerIndex is the one named, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
