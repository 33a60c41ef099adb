/*
 * Holds typed references to a ConstraintLayout row from R.layout.layout_upi_net_banking_row and
 * its three required children: two ImageViews and one TextView. Both inflate overloads end in
 * bind, which finds imgView, iv_arrow_right and textView in that order. bind builds the binding
 * only if all three are present; otherwise it throws a NullPointerException naming the first
 * missing id.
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

public final class LayoutUpiNetBankingRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final TextView textView;

  /**
   * Private, so instances come only from bind, with every field already checked for null.
   */
  private LayoutUpiNetBankingRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgView, @NonNull ImageView ivArrowRight, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imgView = imgView;
    this.ivArrowRight = ivArrowRight;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpiNetBankingRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpiNetBankingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a parent, when given, only supplies layout params. Attaching
    // happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_upi_net_banking_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpiNetBankingRowBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.imgView;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      // If iv_arrow_right and textView were both missing, the earlier break means only
      // iv_arrow_right is reported.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new LayoutUpiNetBankingRowBinding((ConstraintLayout) rootView, imgView, ivArrowRight,
          textView);
    }
    // id still holds the value set just before the failing lookup, and getResourceName turns it
    // into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
