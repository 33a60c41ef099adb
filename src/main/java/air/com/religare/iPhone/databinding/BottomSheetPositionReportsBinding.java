/*
 * View binding for the bottom_sheet_position_reports layout, holding direct references to its
 * apply button, close icon, two chip groups, two chips, three text views and one plain view. Both
 * inflate overloads inflate the layout and pass the root to bind. bind finds each child by id and
 * builds the instance, so a binding only exists once every reference has been found. If any id is
 * absent, no binding is returned; a NullPointerException names the first missing resource instead.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class BottomSheetPositionReportsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btApply;

  @NonNull
  public final Chip chipCurCombined;

  @NonNull
  public final Chip chipEqCombined;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ChipGroup productChipGroup;

  @NonNull
  public final ChipGroup segmentChipGroup;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView54;

  @NonNull
  public final View view15;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after every
   * lookup succeeded; none of the public fields can therefore be null.
   */
  private BottomSheetPositionReportsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btApply, @NonNull Chip chipCurCombined, @NonNull Chip chipEqCombined,
      @NonNull ImageView ivClose, @NonNull ChipGroup productChipGroup,
      @NonNull ChipGroup segmentChipGroup, @NonNull TextView textView15,
      @NonNull TextView textView18, @NonNull TextView textView54, @NonNull View view15) {
    this.rootView = rootView;
    this.btApply = btApply;
    this.chipCurCombined = chipCurCombined;
    this.chipEqCombined = chipEqCombined;
    this.ivClose = ivClose;
    this.productChipGroup = productChipGroup;
    this.segmentChipGroup = segmentChipGroup;
    this.textView15 = textView15;
    this.textView18 = textView18;
    this.textView54 = textView54;
    this.view15 = view15;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPositionReportsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root's layout parameters are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPositionReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, even when attachToParent is true; parent then only
    // supplies layout parameters. Attaching is done by the explicit addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_position_reports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPositionReportsBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing id is reported.
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the id that failed. A full
    // success returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.btApply;
      Button btApply = ViewBindings.findChildViewById(rootView, id);
      if (btApply == null) {
        break missingId;
      }

      id = R.id.chipCurCombined;
      Chip chipCurCombined = ViewBindings.findChildViewById(rootView, id);
      if (chipCurCombined == null) {
        break missingId;
      }

      id = R.id.chipEqCombined;
      Chip chipEqCombined = ViewBindings.findChildViewById(rootView, id);
      if (chipEqCombined == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.productChipGroup;
      ChipGroup productChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (productChipGroup == null) {
        break missingId;
      }

      id = R.id.segmentChipGroup;
      ChipGroup segmentChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (segmentChipGroup == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView54;
      TextView textView54 = ViewBindings.findChildViewById(rootView, id);
      if (textView54 == null) {
        break missingId;
      }

      // Typed as plain View, so any view class with this id satisfies the lookup.
      id = R.id.view15;
      View view15 = ViewBindings.findChildViewById(rootView, id);
      if (view15 == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; otherwise this cast throws ClassCastException
      // even when every child was found.
      return new BottomSheetPositionReportsBinding((ConstraintLayout) rootView, btApply,
          chipCurCombined, chipEqCombined, ivClose, productChipGroup, segmentChipGroup, textView15,
          textView18, textView54, view15);
    }
    // Turns the numeric id into its full "package:type/name" resource name, so the message
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
