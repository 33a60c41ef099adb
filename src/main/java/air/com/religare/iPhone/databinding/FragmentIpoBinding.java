/*
 * Binds the fragment_ipo layout, a LinearLayout with a ViewPager2 and a TabLayout. inflate creates
 * the view tree unattached, adds it to the parent on request, then bind finds both children by id.
 * If either is absent, bind throws an exception naming the missing id instead of returning a
 * binding.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class FragmentIpoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 ncdViewPager;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentIpoBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 ncdViewPager,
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
  public static FragmentIpoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIpoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout's root. A null parent
    // with attachToParent true makes the next step throw.
    View root = inflater.inflate(R.layout.fragment_ipo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIpoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before tabLayout, so if both are missing the error names ncdViewPager.
      id = R.id.ncdViewPager;
      ViewPager2 ncdViewPager = ViewBindings.findChildViewById(rootView, id);
      if (ncdViewPager == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Wraps the two views. The cast requires the root to be a LinearLayout.
      return new FragmentIpoBinding((LinearLayout) rootView, ncdViewPager, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
