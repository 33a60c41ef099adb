/*
 * Wraps R.layout.fragment_ncd, a LinearLayout root holding a TabLayout and a CustomViewPager, as a
 * binding with one final field per child. inflate builds the tree and passes the root to bind.
 * bind finds both children by id, and a missing one ends in a NullPointerException that names its
 * id.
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

public final class FragmentNcdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomViewPager ncdViewPager;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentNcdBinding(@NonNull LinearLayout rootView, @NonNull CustomViewPager ncdViewPager,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.ncdViewPager = ncdViewPager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNcdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNcdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root; the optional attach is done by
    // hand afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ncd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNcdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup so that a break carries the id that was not found to the
      // exception code.
      id = R.id.ncdViewPager;
      CustomViewPager ncdViewPager = ViewBindings.findChildViewById(rootView, id);
      if (ncdViewPager == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Built only when both views exist; the cast requires the root to be a LinearLayout.
      return new FragmentNcdBinding((LinearLayout) rootView, ncdViewPager, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
