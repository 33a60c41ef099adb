/*
 * Wraps the layout_portfolio_mf_child_holder layout, whose root must be a LinearLayout, and
 * exposes only that root. The inflate overloads create the view and pass it to bind, which checks
 * it and casts it.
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

public final class LayoutPortfolioMfChildHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutPortfolioMfChildHolderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPortfolioMfChildHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPortfolioMfChildHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, not the parent.
    // Attaching is then done by hand, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_portfolio_mf_child_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPortfolioMfChildHolderBinding bind(@NonNull View rootView) {
    // There are no child views to look up, so this null check is the only validation. A root of
    // any other type fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutPortfolioMfChildHolderBinding((LinearLayout) rootView);
  }
}
