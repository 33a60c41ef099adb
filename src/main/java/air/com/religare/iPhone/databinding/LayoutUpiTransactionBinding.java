/*
 * Holds typed references to a ConstraintLayout from R.layout.layout_upi_transaction and eight
 * required views within it: one Guideline and seven TextViews. inflate creates the layout,
 * attaches it to a parent only on request, and hands the root to bind. bind resolves each id once
 * in a fixed order, starting with guideline and ending with txt_vpa. It either passes all eight to
 * the private constructor or throws a NullPointerException naming the first id not found. The
 * fields are final, so they keep the views found at bind time.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutUpiTransactionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Guideline is required just like the text views, so bind fails if the layout drops it, even
   * though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView txtAccountType;

  @NonNull
  public final TextView txtArrow;

  @NonNull
  public final TextView txtRetryTransaction;

  @NonNull
  public final TextView txtTransactionAmount;

  @NonNull
  public final TextView txtTransactionTime;

  @NonNull
  public final TextView txtUpiTransactionStatus;

  @NonNull
  public final TextView txtVpa;

  /**
   * Called only from bind after every lookup has succeeded, so no field is ever null.
   */
  private LayoutUpiTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull TextView txtAccountType, @NonNull TextView txtArrow,
      @NonNull TextView txtRetryTransaction, @NonNull TextView txtTransactionAmount,
      @NonNull TextView txtTransactionTime, @NonNull TextView txtUpiTransactionStatus,
      @NonNull TextView txtVpa) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.txtAccountType = txtAccountType;
    this.txtArrow = txtArrow;
    this.txtRetryTransaction = txtRetryTransaction;
    this.txtTransactionAmount = txtTransactionAmount;
    this.txtTransactionTime = txtTransactionTime;
    this.txtUpiTransactionStatus = txtUpiTransactionStatus;
    this.txtVpa = txtVpa;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpiTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpiTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if any, supplies layout params only. The false here leaves attaching to the addView
    // below.
    View root = inflater.inflate(R.layout.layout_upi_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws after the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static LayoutUpiTransactionBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      // guideline is checked first, so a layout missing it reports R.id.guideline even if text
      // views are absent too.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.txt_account_type;
      TextView txtAccountType = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountType == null) {
        break missingId;
      }

      id = R.id.txt_arrow;
      TextView txtArrow = ViewBindings.findChildViewById(rootView, id);
      if (txtArrow == null) {
        break missingId;
      }

      id = R.id.txt_retry_transaction;
      TextView txtRetryTransaction = ViewBindings.findChildViewById(rootView, id);
      if (txtRetryTransaction == null) {
        break missingId;
      }

      id = R.id.txt_transaction_amount;
      TextView txtTransactionAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionAmount == null) {
        break missingId;
      }

      id = R.id.txt_transaction_time;
      TextView txtTransactionTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionTime == null) {
        break missingId;
      }

      id = R.id.txt_upi_transaction_status;
      TextView txtUpiTransactionStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtUpiTransactionStatus == null) {
        break missingId;
      }

      id = R.id.txt_vpa;
      TextView txtVpa = ViewBindings.findChildViewById(rootView, id);
      if (txtVpa == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all eight children are found. A root of
      // another type throws a ClassCastException here.
      return new LayoutUpiTransactionBinding((ConstraintLayout) rootView, guideline, txtAccountType,
          txtArrow, txtRetryTransaction, txtTransactionAmount, txtTransactionTime,
          txtUpiTransactionStatus, txtVpa);
    }
    // Reached only through a break, with id holding the value from the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
