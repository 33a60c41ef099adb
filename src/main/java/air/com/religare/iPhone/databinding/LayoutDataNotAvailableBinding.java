/*
 * Binds a layout that exposes only its LinearLayout root and no child views, so bind needs no id
 * lookups and cannot fail on a missing child. inflate creates the view, attaches it with addView
 * only when asked, and passes it to bind.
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

public final class LayoutDataNotAvailableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public static LayoutDataNotAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDataNotAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_data_not_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private LayoutDataNotAvailableBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static LayoutDataNotAvailableBinding bind(@NonNull View rootView) {
    // Stops a null root, which the cast would let through silently, from being stored as the
    // binding's root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutDataNotAvailableBinding((LinearLayout) rootView);
  }
}
