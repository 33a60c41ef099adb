/*
 * Binds the recover-user-ID dialog layout: a LinearLayout root with PAN and date-of-birth inputs,
 * an error text, two label texts, and verify and cancel buttons. inflate produces the tree and
 * bind pulls out all seven required children by ID, throwing if any is absent. Callers therefore
 * get either a complete binding or an exception. getRoot returns the LinearLayout root.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The class is final and its constructor private, so bind is the only way to build one.
 */
public final class FbRecoverUserIdDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final EditText etxtDob;

  @NonNull
  public final EditText etxtPan;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final TextView txtRecoverPanDob;

  @NonNull
  public final TextView txtRecoverUidTitle;

  private FbRecoverUserIdDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnVerify, @NonNull EditText etxtDob, @NonNull EditText etxtPan,
      @NonNull TextView tvErrorMsg, @NonNull TextView txtRecoverPanDob,
      @NonNull TextView txtRecoverUidTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnVerify = btnVerify;
    this.etxtDob = etxtDob;
    this.etxtPan = etxtPan;
    this.tvErrorMsg = tvErrorMsg;
    this.txtRecoverPanDob = txtRecoverPanDob;
    this.txtRecoverUidTitle = txtRecoverUidTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FbRecoverUserIdDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FbRecoverUserIdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the layout root itself, which bind needs.
    // The optional addView afterwards throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.fb_recover_user_id_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FbRecoverUserIdDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id is set before each lookup, so a failure reports the right view. For example, a missing
    // etxt_pan is named in the message even though btn_cancel, btn_verify and etxt_dob were
    // already found.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_verify;
      Button btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.etxt_dob;
      EditText etxtDob = ViewBindings.findChildViewById(rootView, id);
      if (etxtDob == null) {
        break missingId;
      }

      id = R.id.etxt_pan;
      EditText etxtPan = ViewBindings.findChildViewById(rootView, id);
      if (etxtPan == null) {
        break missingId;
      }

      id = R.id.tvErrorMsg;
      TextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id = R.id.txt_recover_pan_dob;
      TextView txtRecoverPanDob = ViewBindings.findChildViewById(rootView, id);
      if (txtRecoverPanDob == null) {
        break missingId;
      }

      id = R.id.txt_recover_uid_title;
      TextView txtRecoverUidTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtRecoverUidTitle == null) {
        break missingId;
      }

      // Casting requires a LinearLayout root; any other type throws ClassCastException.
      return new FbRecoverUserIdDialogBinding((LinearLayout) rootView, btnCancel, btnVerify,
          etxtDob, etxtPan, tvErrorMsg, txtRecoverPanDob, txtRecoverUidTitle);
    }
    // Reached only by break, with id still holding the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
