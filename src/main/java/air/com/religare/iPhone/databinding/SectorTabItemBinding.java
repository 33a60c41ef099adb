/*
 * Wraps the sector_tab_item layout, whose root is a single TextView. inflate builds the view and
 * bind wraps it, giving the same TextView both as the root and as durationTv.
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

public final class SectorTabItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView durationTv;

  @NonNull
  public static SectorTabItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return SectorTabItemBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static SectorTabItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates without attaching so the parent still supplies layout params, then adds the view
    // only when asked. A true attachToParent with a null parent throws.
    final View root = inflater.inflate(R.layout.sector_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return SectorTabItemBinding.bind(root);
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  private SectorTabItemBinding(@NonNull final TextView rootView,
      @NonNull final TextView durationTv) {
    this.rootView = rootView;
    this.durationTv = durationTv;
  }

  @NonNull
  public static SectorTabItemBinding bind(@NonNull final View rootView) {
    // A null root fails at once with NullPointerException("rootView"). A root that is not a
    // TextView fails on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // durationTv is the root itself, not a child, so both fields point to one view.
    final TextView durationTv = (TextView) rootView;

    return new SectorTabItemBinding((TextView) rootView, durationTv);
  }
}
