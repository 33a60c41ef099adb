/*
 * Wraps the layout_withdraw_fund_transaction layout, whose ConstraintLayout root holds one Group
 * and ten TextViews that are exposed as final fields. Callers either inflate the layout or bind an
 * existing view. bind resolves the eleven children in declaration order and passes them, together
 * with the root, to the private constructor. Because the fields are final, an instance refers to
 * the same views for its whole life. Any absent child aborts binding with a NullPointerException
 * naming its resource.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutWithdrawFundTransactionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group sets the visibility of all the views it references together, so
   * hiding it hides each referenced view rather than one child.
   */
  @NonNull
  public final Group pendingTransactionActions;

  @NonNull
  public final TextView tvAmtapp;

  @NonNull
  public final TextView tvAmtrequested;

  @NonNull
  public final TextView txtAccountType;

  @NonNull
  public final TextView txtAmountApprovedValue;

  @NonNull
  public final TextView txtAmountRequestedValue;

  @NonNull
  public final TextView txtBankNameAccNum;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtEditWithdrawTransaction;

  @NonNull
  public final TextView txtReqDate;

  @NonNull
  public final TextView txtWithdrawTransactionStatus;

  /**
   * Private, so instances come only from inflate or bind, which have already checked every
   * argument for null.
   */
  private LayoutWithdrawFundTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group pendingTransactionActions, @NonNull TextView tvAmtapp,
      @NonNull TextView tvAmtrequested, @NonNull TextView txtAccountType,
      @NonNull TextView txtAmountApprovedValue, @NonNull TextView txtAmountRequestedValue,
      @NonNull TextView txtBankNameAccNum, @NonNull TextView txtCancel,
      @NonNull TextView txtEditWithdrawTransaction, @NonNull TextView txtReqDate,
      @NonNull TextView txtWithdrawTransactionStatus) {
    this.rootView = rootView;
    this.pendingTransactionActions = pendingTransactionActions;
    this.tvAmtapp = tvAmtapp;
    this.tvAmtrequested = tvAmtrequested;
    this.txtAccountType = txtAccountType;
    this.txtAmountApprovedValue = txtAmountApprovedValue;
    this.txtAmountRequestedValue = txtAmountRequestedValue;
    this.txtBankNameAccNum = txtBankNameAccNum;
    this.txtCancel = txtCancel;
    this.txtEditWithdrawTransaction = txtEditWithdrawTransaction;
    this.txtReqDate = txtReqDate;
    this.txtWithdrawTransactionStatus = txtWithdrawTransactionStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWithdrawFundTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWithdrawFundTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build fitting LayoutParams. Attaching is done by addView below so
    // that bind gets the row root rather than the parent, and a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.layout_withdraw_fund_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWithdrawFundTransactionBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in a fixed order. For example, if txt_cancel is absent, id was last set
    // to R.id.txt_cancel, and the break skips the remaining lookups and the return, so the message
    // names txt_cancel.
    missingId: {
      id = R.id.pending_transaction_actions;
      Group pendingTransactionActions = ViewBindings.findChildViewById(rootView, id);
      if (pendingTransactionActions == null) {
        break missingId;
      }

      id = R.id.tv_amtapp;
      TextView tvAmtapp = ViewBindings.findChildViewById(rootView, id);
      if (tvAmtapp == null) {
        break missingId;
      }

      id = R.id.tv_amtrequested;
      TextView tvAmtrequested = ViewBindings.findChildViewById(rootView, id);
      if (tvAmtrequested == null) {
        break missingId;
      }

      id = R.id.txt_account_type;
      TextView txtAccountType = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountType == null) {
        break missingId;
      }

      id = R.id.txt_amount_approved_value;
      TextView txtAmountApprovedValue = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountApprovedValue == null) {
        break missingId;
      }

      id = R.id.txt_amount_requested_value;
      TextView txtAmountRequestedValue = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountRequestedValue == null) {
        break missingId;
      }

      id = R.id.txt_bank_name_acc_num;
      TextView txtBankNameAccNum = ViewBindings.findChildViewById(rootView, id);
      if (txtBankNameAccNum == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_edit_withdraw_transaction;
      TextView txtEditWithdrawTransaction = ViewBindings.findChildViewById(rootView, id);
      if (txtEditWithdrawTransaction == null) {
        break missingId;
      }

      id = R.id.txt_req_date;
      TextView txtReqDate = ViewBindings.findChildViewById(rootView, id);
      if (txtReqDate == null) {
        break missingId;
      }

      id = R.id.txt_withdraw_transaction_status;
      TextView txtWithdrawTransactionStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtWithdrawTransactionStatus == null) {
        break missingId;
      }

      // The root cast succeeds only when the layout's top element is a ConstraintLayout.
      return new LayoutWithdrawFundTransactionBinding((ConstraintLayout) rootView,
          pendingTransactionActions, tvAmtapp, tvAmtrequested, txtAccountType,
          txtAmountApprovedValue, txtAmountRequestedValue, txtBankNameAccNum, txtCancel,
          txtEditWithdrawTransaction, txtReqDate, txtWithdrawTransactionStatus);
    }
    // The ID is converted to its full resource name so the exception message is readable, for
    // example ending in id/txt_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
