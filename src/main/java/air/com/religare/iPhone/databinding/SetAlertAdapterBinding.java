/*
 * Wraps the set_alert_adapter layout, whose root is a LinearLayout, and exposes no child views.
 * inflate builds the view and bind only checks and casts the root.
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

public final class SetAlertAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public static SetAlertAdapterBinding inflate(@NonNull final LayoutInflater inflater) {
    return SetAlertAdapterBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static SetAlertAdapterBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates unattached so the parent supplies layout params, then adds the view itself when
    // attachToParent is true. A null parent in that case throws.
    final View root = inflater.inflate(R.layout.set_alert_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return SetAlertAdapterBinding.bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private SetAlertAdapterBinding(@NonNull final LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static SetAlertAdapterBinding bind(@NonNull final View rootView) {
    // A null root is rejected with NullPointerException("rootView") before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new SetAlertAdapterBinding((LinearLayout) rootView);
  }
}
