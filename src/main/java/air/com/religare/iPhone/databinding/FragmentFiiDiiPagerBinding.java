/*
 * Binds the fragment_fii_dii_pager layout to typed fields. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind finds two ViewPager2 widgets and a TabLayout by
 * id and wraps them with the root LinearLayout. Callers reach the widgets through the public final
 * fields and the whole tree through getRoot. A layout lacking any required view makes bind throw
 * instead of yielding a null field.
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

public final class FragmentFiiDiiPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 fullViewPager;

  @NonNull
  public final ViewPager2 genericViewPager;

  @NonNull
  public final TabLayout tabGenericTl;

  /**
   * Private, so every instance comes from bind after all three lookups have succeeded.
   */
  private FragmentFiiDiiPagerBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 fullViewPager, @NonNull ViewPager2 genericViewPager,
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
  public static FragmentFiiDiiPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFiiDiiPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters here; attaching happens below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_fii_dii_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFiiDiiPagerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view, so the exception reports the
    // first missing one; if only genericViewPager is absent, the message carries the resource name
    // of R.id.genericViewPager.
    missingId: {
      id = R.id.fullViewPager;
      ViewPager2 fullViewPager = ViewBindings.findChildViewById(rootView, id);
      if (fullViewPager == null) {
        break missingId;
      }

      id = R.id.genericViewPager;
      ViewPager2 genericViewPager = ViewBindings.findChildViewById(rootView, id);
      if (genericViewPager == null) {
        break missingId;
      }

      id = R.id.tabGenericTl;
      TabLayout tabGenericTl = ViewBindings.findChildViewById(rootView, id);
      if (tabGenericTl == null) {
        break missingId;
      }

      return new FragmentFiiDiiPagerBinding((LinearLayout) rootView, fullViewPager,
          genericViewPager, tabGenericTl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
