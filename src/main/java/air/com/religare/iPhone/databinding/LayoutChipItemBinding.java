/*
 * Binds a layout whose only view is a Material Chip, so the root and chipsItemFilter are the same
 * Chip object. bind does no id lookup; it only casts the root, so any other view type fails with
 * ClassCastException.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

public final class LayoutChipItemBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  /**
   * Same reference as rootView, so changes made through either field affect the one Chip.
   */
  @NonNull
  public final Chip chipsItemFilter;

  @NonNull
  public static LayoutChipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_chip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  private LayoutChipItemBinding(@NonNull Chip rootView, @NonNull Chip chipsItemFilter) {
    this.rootView = rootView;
    this.chipsItemFilter = chipsItemFilter;
  }

  @NonNull
  public static LayoutChipItemBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass through both casts and be stored, since casting
    // null does not throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    Chip chipsItemFilter = (Chip) rootView;

    return new LayoutChipItemBinding((Chip) rootView, chipsItemFilter);
  }
}
