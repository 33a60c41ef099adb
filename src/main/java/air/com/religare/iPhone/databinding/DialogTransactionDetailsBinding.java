/*
 * Holds typed references to the nine TextViews of the transaction details dialog under its
 * LinearLayout root: seven that show transaction fields and two used as text buttons. A binding
 * comes from inflate, which inflates the layout and passes its root to bind, or from bind directly
 * on an existing view. bind resolves each id in declaration order and constructs the holder only
 * when every view exists; the first missing one aborts with a NullPointerException carrying its
 * resource name. References are final and fixed at construction.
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

public final class DialogTransactionDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Cancel and repeat actions are TextViews, not Buttons, so any click handling has to be attached
   * by the caller to these views.
   */
  @NonNull
  public final TextView txtBtnCancel;

  @NonNull
  public final TextView txtBtnRepeat;

  @NonNull
  public final TextView txtTransactionAmount;

  @NonNull
  public final TextView txtTransactionBankAccNumber;

  @NonNull
  public final TextView txtTransactionBankName;

  @NonNull
  public final TextView txtTransactionDateTime;

  @NonNull
  public final TextView txtTransactionReferenceNumber;

  @NonNull
  public final TextView txtTransactionStatus;

  @NonNull
  public final TextView txtTransactionUpiId;

  /**
   * Reached only from bind once all nine lookups are non-null.
   */
  private DialogTransactionDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtBtnCancel, @NonNull TextView txtBtnRepeat,
      @NonNull TextView txtTransactionAmount, @NonNull TextView txtTransactionBankAccNumber,
      @NonNull TextView txtTransactionBankName, @NonNull TextView txtTransactionDateTime,
      @NonNull TextView txtTransactionReferenceNumber, @NonNull TextView txtTransactionStatus,
      @NonNull TextView txtTransactionUpiId) {
    this.rootView = rootView;
    this.txtBtnCancel = txtBtnCancel;
    this.txtBtnRepeat = txtBtnRepeat;
    this.txtTransactionAmount = txtTransactionAmount;
    this.txtTransactionBankAccNumber = txtTransactionBankAccNumber;
    this.txtTransactionBankName = txtTransactionBankName;
    this.txtTransactionDateTime = txtTransactionDateTime;
    this.txtTransactionReferenceNumber = txtTransactionReferenceNumber;
    this.txtTransactionStatus = txtTransactionStatus;
    this.txtTransactionUpiId = txtTransactionUpiId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root view's layout parameters from XML are not applied to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so root is the layout's top view; when attaching,
    // it is added to parent explicitly, and a null parent then fails with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_transaction_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even when the view was just attached, so a malformed layout still throws after
    // addView has already happened.
    return bind(root);
  }

  @NonNull
  public static DialogTransactionDetailsBinding bind(@NonNull View rootView) {
    // Looks up every required child; on the first missing one, reports its resource name.
    int id;
    // Each failed lookup breaks out with id set to the failing id; if txt_transaction_status alone
    // is missing, the seven lookups before it succeed and the exception names
    // txt_transaction_status, while txt_transaction_upi_id is never checked.
    missingId: {
      id = R.id.txt_btn_cancel;
      TextView txtBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtBtnCancel == null) {
        break missingId;
      }

      id = R.id.txt_btn_repeat;
      TextView txtBtnRepeat = ViewBindings.findChildViewById(rootView, id);
      if (txtBtnRepeat == null) {
        break missingId;
      }

      id = R.id.txt_transaction_amount;
      TextView txtTransactionAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionAmount == null) {
        break missingId;
      }

      id = R.id.txt_transaction_bank_acc_number;
      TextView txtTransactionBankAccNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionBankAccNumber == null) {
        break missingId;
      }

      id = R.id.txt_transaction_bank_name;
      TextView txtTransactionBankName = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionBankName == null) {
        break missingId;
      }

      id = R.id.txt_transaction_date_time;
      TextView txtTransactionDateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionDateTime == null) {
        break missingId;
      }

      id = R.id.txt_transaction_reference_number;
      TextView txtTransactionReferenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionReferenceNumber == null) {
        break missingId;
      }

      id = R.id.txt_transaction_status;
      TextView txtTransactionStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionStatus == null) {
        break missingId;
      }

      id = R.id.txt_transaction_upi_id;
      TextView txtTransactionUpiId = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionUpiId == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after every child check has passed.
      return new DialogTransactionDetailsBinding((LinearLayout) rootView, txtBtnCancel, txtBtnRepeat,
          txtTransactionAmount, txtTransactionBankAccNumber, txtTransactionBankName,
          txtTransactionDateTime, txtTransactionReferenceNumber, txtTransactionStatus,
          txtTransactionUpiId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message includes the package-qualified resource name returned by getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
