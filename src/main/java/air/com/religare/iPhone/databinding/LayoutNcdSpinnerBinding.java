/*
 * Binds the layout_ncd_spinner layout, whose root is a lone TextView, so the binding has no child
 * fields and getRoot returns that view; inflate builds it and bind only checks and casts it.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class LayoutNcdSpinnerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutNcdSpinnerBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNcdSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNcdSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the TextView as the returned root; the parent, if any, only gives layout params.
    View root = inflater.inflate(R.layout.layout_ncd_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNcdSpinnerBinding bind(@NonNull View rootView) {
    // With no ids to resolve, a null root here and a non-TextView root failing the cast below are
    // the only failures.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutNcdSpinnerBinding((TextView) rootView);
  }
}
