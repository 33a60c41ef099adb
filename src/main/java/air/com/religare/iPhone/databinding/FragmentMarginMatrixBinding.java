/*
 * Holds typed references to the two children of the fragment_margin_matrix layout, a
 * CustomViewPager and a TabLayout under a LinearLayout root. Both inflate overloads end in bind,
 * which looks up each child by id. If a child is missing, bind fails at once with the resource
 * name of the first one not found.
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

public final class FragmentMarginMatrixBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomViewPager customViewPager;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentMarginMatrixBinding(@NonNull LinearLayout rootView,
      @NonNull CustomViewPager customViewPager, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.customViewPager = customViewPager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarginMatrixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarginMatrixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added afterwards, so attachToParent true with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_margin_matrix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarginMatrixBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the error path after this block names whichever view was
    // not found, for example tabLayout when only the pager exists.
    missingId: {
      id = R.id.customViewPager;
      CustomViewPager customViewPager = ViewBindings.findChildViewById(rootView, id);
      if (customViewPager == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a LinearLayout
      // throws ClassCastException here.
      return new FragmentMarginMatrixBinding((LinearLayout) rootView, customViewPager, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
