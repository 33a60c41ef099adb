/*
 * Holds typed references to the six required views of the verify_number_dialog layout: cancel,
 * resend and verify buttons, an OTP text field and two labels, under a LinearLayout root. inflate
 * creates the layout and hands its root to bind, which finds each child by id and either builds
 * the holder or throws naming the first id not found.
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

public final class VerifyNumberDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnResendOtp;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final EditText edTxOtp;

  @NonNull
  public final TextView tvOtpSmsSent;

  @NonNull
  public final TextView tvVerifyNumberTitle;

  private VerifyNumberDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnResendOtp, @NonNull Button btnVerify, @NonNull EditText edTxOtp,
      @NonNull TextView tvOtpSmsSent, @NonNull TextView tvVerifyNumberTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnResendOtp = btnResendOtp;
    this.btnVerify = btnVerify;
    this.edTxOtp = edTxOtp;
    this.tvOtpSmsSent = tvOtpSmsSent;
    this.tvVerifyNumberTitle = tvVerifyNumberTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyNumberDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyNumberDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root itself is returned, then adds it to parent by
    // hand when asked; bind therefore always receives the layout root, never the parent.
    View root = inflater.inflate(R.layout.verify_number_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyNumberDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error below with id still
    // holding the id that was not found; reaching the return means all six views exist.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_resend_otp;
      Button btnResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnResendOtp == null) {
        break missingId;
      }

      id = R.id.btn_verify;
      Button btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.ed_tx_otp;
      EditText edTxOtp = ViewBindings.findChildViewById(rootView, id);
      if (edTxOtp == null) {
        break missingId;
      }

      id = R.id.tv_otp_sms_sent;
      TextView tvOtpSmsSent = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpSmsSent == null) {
        break missingId;
      }

      id = R.id.tv_verify_number_title;
      TextView tvVerifyNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyNumberTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view whose root has another type fails with
      // ClassCastException.
      return new VerifyNumberDialogBinding((LinearLayout) rootView, btnCancel, btnResendOtp,
          btnVerify, edTxOtp, tvOtpSmsSent, tvVerifyNumberTitle);
    }
    // getResourceName turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
