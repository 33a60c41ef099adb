/*
 * Wraps the spinner_research layout, whose root is a single TextView. inflate builds it and bind
 * wraps it, exposing that same view both as the root and as text1.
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

public final class SpinnerResearchBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  @NonNull
  public static SpinnerResearchBinding inflate(@NonNull final LayoutInflater inflater) {
    return SpinnerResearchBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerResearchBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent gives layout params only. The view is attached afterwards when attachToParent is
    // true, and that needs a non-null parent.
    final View root = inflater.inflate(R.layout.spinner_research, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return SpinnerResearchBinding.bind(root);
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  private SpinnerResearchBinding(@NonNull final TextView rootView, @NonNull final TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @NonNull
  public static SpinnerResearchBinding bind(@NonNull final View rootView) {
    // Null is rejected with NullPointerException("rootView"). A non-TextView root fails on the
    // cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 and rootView refer to one and the same TextView.
    final TextView text1 = (TextView) rootView;

    return new SpinnerResearchBinding((TextView) rootView, text1);
  }
}
