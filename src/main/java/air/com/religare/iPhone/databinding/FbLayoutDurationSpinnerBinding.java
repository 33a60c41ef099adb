/*
 * View-binding holder for the fb_layout_duration_spinner layout: a LinearLayout root with two
 * TextViews, for dates and duration. Both inflate overloads inflate the root without attaching it,
 * optionally add it to parent, and then call bind. bind resolves txt_dates and then txt_duration,
 * and fails with a NullPointerException naming the first one missing.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FbLayoutDurationSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtDates;

  @NonNull
  public final TextView txtDuration;

  private FbLayoutDurationSpinnerBinding(@NonNull LinearLayout rootView, @NonNull TextView txtDates,
      @NonNull TextView txtDuration) {
    this.rootView = rootView;
    this.txtDates = txtDates;
    this.txtDuration = txtDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FbLayoutDurationSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FbLayoutDurationSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fb_layout_duration_spinner, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FbLayoutDurationSpinnerBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so the failure path below can report which view was not
    // found.
    missingId: {
      id = R.id.txt_dates;
      TextView txtDates = ViewBindings.findChildViewById(rootView, id);
      if (txtDates == null) {
        break missingId;
      }

      id = R.id.txt_duration;
      TextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new FbLayoutDurationSpinnerBinding((LinearLayout) rootView, txtDates, txtDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
