/*
 * Wraps the segment_status_chip layout. inflate builds the view tree and bind checks that a Chip
 * with id chip exists under the ConstraintLayout root. The result holds the chip and the root, and
 * the root is exposed both as rootView and as segmentStatusChip. All creation goes through bind,
 * so a missing chip always ends in the same exception.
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

public final class SegmentStatusChipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip chip;

  @NonNull
  public final ConstraintLayout segmentStatusChip;

  @NonNull
  public static SegmentStatusChipBinding inflate(@NonNull final LayoutInflater inflater) {
    return SegmentStatusChipBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static SegmentStatusChipBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed only for layout params, and the view is attached by hand afterwards.
    // attachToParent true with a null parent throws.
    final View root = inflater.inflate(R.layout.segment_status_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return SegmentStatusChipBinding.bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private SegmentStatusChipBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Chip chip, @NonNull final ConstraintLayout segmentStatusChip) {
    this.rootView = rootView;
    this.chip = chip;
    this.segmentStatusChip = segmentStatusChip;
  }

  @NonNull
  public static SegmentStatusChipBinding bind(@NonNull final View rootView) {
    int id;
    // Breaking out of this block is the only way to reach the exception below, and id still holds
    // the id that was not found.
    missingId: {
      id = R.id.chip;
      // Looks below the root for R.id.chip. Null means the required chip is absent.
      final Chip chip = ViewBindings.findChildViewById(rootView, id);
      if (chip == null) {
        break missingId;
      }

      // The root itself serves as the status container, so a non-ConstraintLayout root throws
      // ClassCastException.
      final ConstraintLayout containerSegmentStatus = (ConstraintLayout) rootView;

      return new SegmentStatusChipBinding((ConstraintLayout) rootView, chip,
          containerSegmentStatus);
    }
    // Resolves the id to its resource name for a readable message in the NullPointerException.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
