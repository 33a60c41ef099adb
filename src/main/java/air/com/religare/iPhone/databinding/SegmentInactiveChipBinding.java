/*
 * Wraps the segment_inactive_chip layout. inflate creates the view tree and bind checks it,
 * returning an object that holds the ConstraintLayout root and its required Chip. The root is
 * stored twice, as rootView and as segmentStatusChip. Every inflate path ends in bind, so a layout
 * without the chip fails the same way wherever it is created.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;

public final class SegmentInactiveChipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip chip;

  @NonNull
  public final ConstraintLayout segmentStatusChip;

  @NonNull
  public static SegmentInactiveChipBinding inflate(@NonNull final LayoutInflater inflater) {
    return SegmentInactiveChipBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static SegmentInactiveChipBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attach set to false keeps the parent's layout params. The view is then added
    // by hand, and a null parent with attachToParent true throws.
    final View root = inflater.inflate(R.layout.segment_inactive_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return SegmentInactiveChipBinding.bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private SegmentInactiveChipBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Chip chip, @NonNull final ConstraintLayout segmentStatusChip) {
    this.rootView = rootView;
    this.chip = chip;
    this.segmentStatusChip = segmentStatusChip;
  }

  @NonNull
  public static SegmentInactiveChipBinding bind(@NonNull final View rootView) {
    int id;
    // The labeled block sends any failed lookup to one shared error path, and id records which
    // lookup failed.
    missingId: {
      id = R.id.chip;
      // Searches the root's descendants for R.id.chip. A null result means the layout lacks the
      // chip.
      final Chip chip = ViewBindings.findChildViewById(rootView, id);
      if (chip == null) {
        break missingId;
      }

      // The root doubles as the segmentStatusChip container. A root that is not a ConstraintLayout
      // fails this cast.
      final ConstraintLayout containerSegmentStatus = (ConstraintLayout) rootView;

      return new SegmentInactiveChipBinding((ConstraintLayout) rootView, chip,
          containerSegmentStatus);
    }
    // Turns the numeric id into its resource name, so the exception message names the missing
    // view.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
