/*
 * Wraps the fragment_research_parent layout, whose FrameLayout root is exposed twice, once through
 * getRoot and once as frameResearchParent. No child lookup takes place, so bind cannot fail on a
 * missing ID, only on a null or non-FrameLayout root.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class FragmentResearchParentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameResearchParent;

  private FragmentResearchParentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameResearchParent) {
    this.rootView = rootView;
    this.frameResearchParent = frameResearchParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResearchParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResearchParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_research_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResearchParentBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts, because casting null succeeds, and
    // produce a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field refers to the root object itself, not a child; a root of any other class fails
    // here with ClassCastException.
    FrameLayout frameResearchParent = (FrameLayout) rootView;

    return new FragmentResearchParentBinding((FrameLayout) rootView, frameResearchParent);
  }
}
