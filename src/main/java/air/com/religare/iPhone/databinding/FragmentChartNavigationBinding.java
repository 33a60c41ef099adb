/*
 * Binds the fragment_chart_navigation layout: a FrameLayout root with one required RecyclerView
 * child, recyclerNavigation. inflate(inflater) delegates with a null parent and no attaching. The
 * three-argument form inflates detached, adds the result to parent if asked, then calls bind. bind
 * throws a NullPointerException naming the ID if the RecyclerView is absent.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentChartNavigationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerNavigation;

  @NonNull
  public static FragmentChartNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChartNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chart_navigation, parent, false);
    // With attachToParent true, parent must be non-null despite its @Nullable mark, or addView
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private FragmentChartNavigationBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerNavigation) {
    this.rootView = rootView;
    this.recyclerNavigation = recyclerNavigation;
  }

  @NonNull
  public static FragmentChartNavigationBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, reports its resource name.
    int id;
    missingId: {
      id = R.id.recycler_navigation;
      RecyclerView recyclerNavigation = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNavigation == null) {
        break missingId;
      }

      // Reached only once the child is found; the root must be a FrameLayout or the cast throws.
      return new FragmentChartNavigationBinding((FrameLayout) rootView, recyclerNavigation);
    }
    // getResourceName turns the failed ID into its package:type/name form for the message, and
    // throws Resources.NotFoundException if the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
