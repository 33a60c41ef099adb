/*
 * Holds the two child views of fragment_equity_sector_perf, a CustomViewPager and a TabLayout,
 * alongside its ConstraintLayout root. inflate creates the layout and passes the root to bind.
 * bind finds both children by id and throws on the first one that is absent, so a returned binding
 * has every field set.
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

public final class FragmentEquitySectorPerfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomViewPager pagerIndex;

  @NonNull
  public final TabLayout slidingTabExch;

  private FragmentEquitySectorPerfBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentEquitySectorPerfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEquitySectorPerfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but false, so the root gets layout params from the parent while the
    // returned view is the layout root itself; attaching is done below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_equity_sector_perf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEquitySectorPerfBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // A break skips the return and reaches the throw with id still naming the missing view;
    // pagerIndex is checked before slidingTabExch, so only the first missing one is reported.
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

      // The root is cast to ConstraintLayout, so the layout's top view must be one.
      return new FragmentEquitySectorPerfBinding((ConstraintLayout) rootView, pagerIndex,
          slidingTabExch);
    }
    // For example, a missing tab layout gives a message ending in id/slidingTabExch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
