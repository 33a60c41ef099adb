/*
 * Inflates the pledge parent layout, or wraps one that is already inflated, and exposes its
 * LinearLayout root with a CustomViewPager and a TabLayout as final fields. Both inflate overloads
 * pass through bind, the only caller of the private constructor, so neither field can be null.
 * bind looks up the pager before the tab layout and throws with the resource name of whichever is
 * found missing first.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.dashboard.CustomViewPager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

public final class FragmentPledgeParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by the same generic search as the platform views, so the view with this id must be a
   * CustomViewPager or bind throws ClassCastException.
   */
  @NonNull
  public final CustomViewPager marginPledgePager;

  @NonNull
  public final TabLayout marginPledgeTab;

  private FragmentPledgeParentBinding(@NonNull LinearLayout rootView,
      @NonNull CustomViewPager marginPledgePager, @NonNull TabLayout marginPledgeTab) {
    this.rootView = rootView;
    this.marginPledgePager = marginPledgePager;
    this.marginPledgeTab = marginPledgeTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPledgeParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without parent-derived layout parameters until a caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPledgeParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; the manual addView below needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pledge_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPledgeParentBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out of this block, leaving id set to the id that failed.
    missingId: {
      id = R.id.margin_pledge_pager;
      CustomViewPager marginPledgePager = ViewBindings.findChildViewById(rootView, id);
      if (marginPledgePager == null) {
        break missingId;
      }

      id = R.id.margin_pledge_tab;
      TabLayout marginPledgeTab = ViewBindings.findChildViewById(rootView, id);
      if (marginPledgeTab == null) {
        break missingId;
      }

      // The root element must be a LinearLayout for this cast to succeed.
      return new FragmentPledgeParentBinding((LinearLayout) rootView, marginPledgePager,
          marginPledgeTab);
    }
    // Example: if the pager exists but margin_pledge_tab does not, id is R.id.margin_pledge_tab
    // and the message ends with its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
