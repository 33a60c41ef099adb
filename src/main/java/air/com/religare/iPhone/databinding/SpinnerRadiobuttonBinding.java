/*
 * Wraps the spinner_radiobutton layout, whose root is a TextView, and exposes only that root.
 * inflate builds the view and bind checks it for null and casts it.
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

public final class SpinnerRadiobuttonBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public static SpinnerRadiobuttonBinding inflate(@NonNull final LayoutInflater inflater) {
    return SpinnerRadiobuttonBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerRadiobuttonBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated unattached so the parent's layout params apply, then added by hand only when
    // attachToParent is true. A null parent then throws.
    final View root = inflater.inflate(R.layout.spinner_radiobutton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return SpinnerRadiobuttonBinding.bind(root);
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  private SpinnerRadiobuttonBinding(@NonNull final TextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static SpinnerRadiobuttonBinding bind(@NonNull final View rootView) {
    // A null root throws NullPointerException("rootView") before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    return new SpinnerRadiobuttonBinding((TextView) rootView);
  }
}
