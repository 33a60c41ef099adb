/*
 * Gives typed access to the bank type dropdown layout, whose ConstraintLayout root holds a
 * down-arrow image and a text view. inflate builds the hierarchy and delegates to bind, which
 * finds both children by id and only then constructs the binding. A layout lacking either child
 * therefore never yields an instance.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutBankTypeDropdownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrowDown;

  @NonNull
  public final TextView txtRblRcl;

  @NonNull
  public static LayoutBankTypeDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against the parent without attaching lets the inflater give the root layout params
   * from that parent. The later addView call needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static LayoutBankTypeDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bank_type_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private LayoutBankTypeDropdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrowDown, @NonNull TextView txtRblRcl) {
    this.rootView = rootView;
    this.ivArrowDown = ivArrowDown;
    this.txtRblRcl = txtRblRcl;
  }

  @NonNull
  public static LayoutBankTypeDropdownBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The arrow is checked before the text view, so when both are missing the message names
    // iv_arrow_down.
    missingId: {
      id = R.id.iv_arrow_down;
      ImageView ivArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDown == null) {
        break missingId;
      }

      id = R.id.txt_rbl_rcl;
      TextView txtRblRcl = ViewBindings.findChildViewById(rootView, id);
      if (txtRblRcl == null) {
        break missingId;
      }

      return new LayoutBankTypeDropdownBinding((ConstraintLayout) rootView, ivArrowDown,
          txtRblRcl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
