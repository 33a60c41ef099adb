/*
 * Gives typed access to the fragment_generic_pager layout: a full-height ViewPager, a
 * WrapHeightViewPager and a TabLayout under a LinearLayout root. inflate always inflates without
 * attaching and then optionally adds the root to the parent. It finishes in bind, which looks up
 * each required child by id and fails with the missing id's resource name.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.utils.WrapHeightViewPager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Unlike the data-binding classes, this is a plain ViewBinding with no rebind cycle. Its fields
 * are fixed once bind succeeds.
 */
public final class FragmentGenericPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager fullViewPager;

  @NonNull
  public final WrapHeightViewPager genericViewPager;

  @NonNull
  public final TabLayout tabGenericTl;

  private FragmentGenericPagerBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager fullViewPager, @NonNull WrapHeightViewPager genericViewPager,
      @NonNull TabLayout tabGenericTl) {
    this.rootView = rootView;
    this.fullViewPager = fullViewPager;
    this.genericViewPager = genericViewPager;
    this.tabGenericTl = tabGenericTl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenericPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGenericPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still applies the parent's layout params but returns the
    // inflated root rather than the parent. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_generic_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenericPagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before each lookup, so on any break it still holds the id that was not found.
    missingId: {
      id = R.id.fullViewPager;
      ViewPager fullViewPager = ViewBindings.findChildViewById(rootView, id);
      if (fullViewPager == null) {
        break missingId;
      }

      id = R.id.genericViewPager;
      WrapHeightViewPager genericViewPager = ViewBindings.findChildViewById(rootView, id);
      if (genericViewPager == null) {
        break missingId;
      }

      id = R.id.tabGenericTl;
      TabLayout tabGenericTl = ViewBindings.findChildViewById(rootView, id);
      if (tabGenericTl == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentGenericPagerBinding((LinearLayout) rootView, fullViewPager,
          genericViewPager, tabGenericTl);
    }
    // Converts the numeric id into its resource name, for example the full name of
    // genericViewPager, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
