/*
 * Holds typed references to the bank account info layout: a ConstraintLayout root with an arrow
 * image and two text views for account number and bank name. inflate creates the views and passes
 * them to bind. bind looks up all three children by id and builds the object only when every one
 * exists, so the public final fields are never null once an instance exists.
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

public final class LayoutBankAccountInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final TextView txtAccountNo;

  @NonNull
  public final TextView txtBankName;

  @NonNull
  public static LayoutBankAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must not be null, because the root is added by an explicit
   * addView after inflating rather than by the inflater.
   */
  @NonNull
  public static LayoutBankAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bank_account_info, parent, false);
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

  private LayoutBankAccountInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrowRight, @NonNull TextView txtAccountNo, @NonNull TextView txtBankName) {
    this.rootView = rootView;
    this.ivArrowRight = ivArrowRight;
    this.txtAccountNo = txtAccountNo;
    this.txtBankName = txtBankName;
  }

  @NonNull
  public static LayoutBankAccountInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order arrow, account number, bank name, so if several are missing the
    // error names the arrow first. The final cast throws ClassCastException if the root is not a
    // ConstraintLayout.
    missingId: {
      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.txt_account_no;
      TextView txtAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountNo == null) {
        break missingId;
      }

      id = R.id.txt_bank_name;
      TextView txtBankName = ViewBindings.findChildViewById(rootView, id);
      if (txtBankName == null) {
        break missingId;
      }

      return new LayoutBankAccountInfoBinding((ConstraintLayout) rootView, ivArrowRight,
          txtAccountNo, txtBankName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
