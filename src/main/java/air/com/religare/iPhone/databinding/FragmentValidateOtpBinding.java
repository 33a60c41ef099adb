/*
 * Gives typed, non-null access to the sixteen views of the fragment_validate_otp layout under a
 * ConstraintLayout root. The inflate overloads create the view tree and hand its root to bind.
 * bind looks up each view by id in a fixed sequence and only then calls the private constructor.
 * The first lookup that comes back null stops the sequence, and its id is reported by resource
 * name in an exception, so a binding object never exists with a missing field.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.login.mpin.PinEntryEditText;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentValidateOtpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFingerprint;

  @NonNull
  public final Button btnOtp;

  @NonNull
  public final PinEntryEditText etPin;

  /**
   * A ConstraintLayout Group is itself a View, so it is looked up and held like the others;
   * changing its visibility also changes the views it references.
   */
  @NonNull
  public final Group groupResend;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGuestLoginBanner;

  @NonNull
  public final LinearLayout layoutLoginOption;

  /**
   * A ConstraintLayout separate from rootView even though both share a type; getRoot returns the
   * outer one, not this.
   */
  @NonNull
  public final ConstraintLayout layoutOtp;

  @NonNull
  public final ProgressBar loginProgressBar;

  @NonNull
  public final TextView tv2FA;

  @NonNull
  public final TextView tv2FAs;

  @NonNull
  public final TextView tvOTP;

  @NonNull
  public final TextView tvOTPMsg;

  @NonNull
  public final TextView tvResendOtp;

  @NonNull
  public final TextView tvSubText;

  @NonNull
  public final TextView tvTimer;

  /**
   * Called only from bind after all sixteen lookups succeeded, so each argument is already known
   * to be non-null.
   */
  private FragmentValidateOtpBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnFingerprint, @NonNull Button btnOtp, @NonNull PinEntryEditText etPin,
      @NonNull Group groupResend, @NonNull ImageView ivClose, @NonNull ImageView ivGuestLoginBanner,
      @NonNull LinearLayout layoutLoginOption, @NonNull ConstraintLayout layoutOtp,
      @NonNull ProgressBar loginProgressBar, @NonNull TextView tv2FA, @NonNull TextView tv2FAs,
      @NonNull TextView tvOTP, @NonNull TextView tvOTPMsg, @NonNull TextView tvResendOtp,
      @NonNull TextView tvSubText, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.btnFingerprint = btnFingerprint;
    this.btnOtp = btnOtp;
    this.etPin = etPin;
    this.groupResend = groupResend;
    this.ivClose = ivClose;
    this.ivGuestLoginBanner = ivGuestLoginBanner;
    this.layoutLoginOption = layoutLoginOption;
    this.layoutOtp = layoutOtp;
    this.loginProgressBar = loginProgressBar;
    this.tv2FA = tv2FA;
    this.tv2FAs = tv2FAs;
    this.tvOTP = tvOTP;
    this.tvOTPMsg = tvOTPMsg;
    this.tvResendOtp = tvResendOtp;
    this.tvSubText = tvSubText;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentValidateOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no container layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentValidateOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root itself, which bind needs
    // for its lookups and its cast; attachment, if asked for, happens next.
    View root = inflater.inflate(R.layout.fragment_validate_otp, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValidateOtpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block to the exception below; id keeps the value from
    // the failing step, which is why it is assigned before each lookup.
    missingId: {
      // Resource ids written in snake_case map to camelCase fields, so a failure at this step is
      // reported as btn_fingerprint, not btnFingerprint.
      id = R.id.btn_fingerprint;
      Button btnFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (btnFingerprint == null) {
        break missingId;
      }

      id = R.id.btn_otp;
      Button btnOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnOtp == null) {
        break missingId;
      }

      id = R.id.etPin;
      PinEntryEditText etPin = ViewBindings.findChildViewById(rootView, id);
      if (etPin == null) {
        break missingId;
      }

      id = R.id.groupResend;
      Group groupResend = ViewBindings.findChildViewById(rootView, id);
      if (groupResend == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivGuestLoginBanner;
      ImageView ivGuestLoginBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivGuestLoginBanner == null) {
        break missingId;
      }

      id = R.id.layout_login_option;
      LinearLayout layoutLoginOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginOption == null) {
        break missingId;
      }

      id = R.id.layout_otp;
      ConstraintLayout layoutOtp = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtp == null) {
        break missingId;
      }

      id = R.id.login_progress_bar;
      ProgressBar loginProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loginProgressBar == null) {
        break missingId;
      }

      id = R.id.tv2FA;
      TextView tv2FA = ViewBindings.findChildViewById(rootView, id);
      if (tv2FA == null) {
        break missingId;
      }

      id = R.id.tv2FAs;
      TextView tv2FAs = ViewBindings.findChildViewById(rootView, id);
      if (tv2FAs == null) {
        break missingId;
      }

      id = R.id.tvOTP;
      TextView tvOTP = ViewBindings.findChildViewById(rootView, id);
      if (tvOTP == null) {
        break missingId;
      }

      id = R.id.tvOTPMsg;
      TextView tvOTPMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvOTPMsg == null) {
        break missingId;
      }

      id = R.id.tvResendOtp;
      TextView tvResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvResendOtp == null) {
        break missingId;
      }

      id = R.id.tv_sub_text;
      TextView tvSubText = ViewBindings.findChildViewById(rootView, id);
      if (tvSubText == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new FragmentValidateOtpBinding((ConstraintLayout) rootView, btnFingerprint, btnOtp,
          etPin, groupResend, ivClose, ivGuestLoginBanner, layoutLoginOption, layoutOtp,
          loginProgressBar, tv2FA, tv2FAs, tvOTP, tvOTPMsg, tvResendOtp, tvSubText, tvTimer);
    }
    // If etPin is absent while btnFingerprint and btnOtp exist, id is R.id.etPin and the message
    // names it as package:id/etPin; lookups after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
