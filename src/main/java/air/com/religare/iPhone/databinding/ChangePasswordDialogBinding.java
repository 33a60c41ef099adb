/*
 * Holds direct references to the views of the change_password_dialog layout, found by id rather
 * than through data binding. inflate always inflates without attaching and then calls bind. bind
 * looks up each required child in a fixed order and builds the binding only when all of them are
 * present; the first missing one ends the search and raises a NullPointerException naming its
 * resource. llChangePasssword is the layout root itself, the same object getRoot returns.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

public final class ChangePasswordDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText edTxConfirmPswd;

  @NonNull
  public final EditText edTxNewPswd;

  @NonNull
  public final EditText edTxOldPswd;

  /**
   * Not a child lookup: bind stores the root view itself here.
   */
  @NonNull
  public final ConstraintLayout llChangePasssword;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextInputLayout textInputLayout2;

  @NonNull
  public final TextView tvChangeUidTitle;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextInputLayout txtInputOldpass;

  private ChangePasswordDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnCancel, @NonNull Button btnSave,
      @NonNull EditText edTxConfirmPswd, @NonNull EditText edTxNewPswd,
      @NonNull EditText edTxOldPswd, @NonNull ConstraintLayout llChangePasssword,
      @NonNull TextInputLayout textInputLayout, @NonNull TextInputLayout textInputLayout2,
      @NonNull TextView tvChangeUidTitle, @NonNull TextView tvErrorMsg, @NonNull TextView tvInfo,
      @NonNull TextInputLayout txtInputOldpass) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.edTxConfirmPswd = edTxConfirmPswd;
    this.edTxNewPswd = edTxNewPswd;
    this.edTxOldPswd = edTxOldPswd;
    this.llChangePasssword = llChangePasssword;
    this.textInputLayout = textInputLayout;
    this.textInputLayout2 = textInputLayout2;
    this.tvChangeUidTitle = tvChangeUidTitle;
    this.tvErrorMsg = tvErrorMsg;
    this.tvInfo = tvInfo;
    this.txtInputOldpass = txtInputOldpass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false always returns the layout's own root, which bind needs;
    // when attaching is requested, the root is added to parent afterwards instead.
    View root = inflater.inflate(R.layout.change_password_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePasswordDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break the thrown message names exactly
    // the view that was not found.
    int id;
    // Every failed lookup breaks out of this labelled block, skipping the return and reaching the
    // throw below.
    missingId: {
      id = R.id.btn_cancel;
      AppCompatImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ed_tx_confirm_pswd;
      EditText edTxConfirmPswd = ViewBindings.findChildViewById(rootView, id);
      if (edTxConfirmPswd == null) {
        break missingId;
      }

      id = R.id.ed_tx_new_pswd;
      EditText edTxNewPswd = ViewBindings.findChildViewById(rootView, id);
      if (edTxNewPswd == null) {
        break missingId;
      }

      id = R.id.ed_tx_old_pswd;
      EditText edTxOldPswd = ViewBindings.findChildViewById(rootView, id);
      if (edTxOldPswd == null) {
        break missingId;
      }

      // This casts the root itself, so a layout whose root is not a ConstraintLayout fails here
      // with a ClassCastException instead of the missing-id error.
      ConstraintLayout llChangePasssword = (ConstraintLayout) rootView;

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.textInputLayout2;
      TextInputLayout textInputLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout2 == null) {
        break missingId;
      }

      id = R.id.tv_change_uid_title;
      TextView tvChangeUidTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeUidTitle == null) {
        break missingId;
      }

      id = R.id.tv_error_msg;
      TextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.txt_input_oldpass;
      TextInputLayout txtInputOldpass = ViewBindings.findChildViewById(rootView, id);
      if (txtInputOldpass == null) {
        break missingId;
      }

      // Reached only when all eleven child lookups have found a view.
      return new ChangePasswordDialogBinding((ConstraintLayout) rootView, btnCancel, btnSave,
          edTxConfirmPswd, edTxNewPswd, edTxOldPswd, llChangePasssword, textInputLayout,
          textInputLayout2, tvChangeUidTitle, tvErrorMsg, tvInfo, txtInputOldpass);
    }
    // getResourceName returns the full package:type/entry name, so for R.id.btn_save the message
    // ends in a name ending with id/btn_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
