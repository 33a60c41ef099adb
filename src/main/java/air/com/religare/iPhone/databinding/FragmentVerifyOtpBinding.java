/*
 * Binds the twelve views of the fragment_verify_otp layout to public fields under a
 * ConstraintLayout root. inflate creates the tree and then calls bind. bind fetches each view by
 * id in order and builds the object only if none is missing. Otherwise it throws with the resource
 * name of the first id it could not find.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.login.mpin.PinEntryEditText;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentVerifyOtpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PinEntryEditText etPin;

  @NonNull
  public final Group groupResend;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGuestLoginBanner;

  /**
   * Nested ConstraintLayout distinct from rootView, which only getRoot exposes.
   */
  @NonNull
  public final ConstraintLayout layoutOtp;

  @NonNull
  public final TextView tv2FA;

  @NonNull
  public final TextView tvOTP;

  @NonNull
  public final TextView tvOTPMsg;

  @NonNull
  public final TextView tvResendOtp;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView txtTermsCondidtion;

  @NonNull
  public final ProgressBar verifyProgressBar;

  /**
   * Reached only from bind once every lookup has returned a view, so these fields are never null.
   */
  private FragmentVerifyOtpBinding(@NonNull ConstraintLayout rootView,
      @NonNull PinEntryEditText etPin, @NonNull Group groupResend, @NonNull ImageView ivClose,
      @NonNull ImageView ivGuestLoginBanner, @NonNull ConstraintLayout layoutOtp,
      @NonNull TextView tv2FA, @NonNull TextView tvOTP, @NonNull TextView tvOTPMsg,
      @NonNull TextView tvResendOtp, @NonNull TextView tvTimer,
      @NonNull TextView txtTermsCondidtion, @NonNull ProgressBar verifyProgressBar) {
    this.rootView = rootView;
    this.etPin = etPin;
    this.groupResend = groupResend;
    this.ivClose = ivClose;
    this.ivGuestLoginBanner = ivGuestLoginBanner;
    this.layoutOtp = layoutOtp;
    this.tv2FA = tv2FA;
    this.tvOTP = tvOTP;
    this.tvOTPMsg = tvOTPMsg;
    this.tvResendOtp = tvResendOtp;
    this.tvTimer = tvTimer;
    this.txtTermsCondidtion = txtTermsCondidtion;
    this.verifyProgressBar = verifyProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attachment; the caller
    // adds getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the inflated root rather than the parent,
    // keeping bind's lookups and cast on the right view.
    View root = inflater.inflate(R.layout.fragment_verify_otp, parent, false);
    if (attachToParent) {
      // Fails with NullPointerException if attaching was requested without a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyOtpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block skips construction; the current value of id then names the view
    // that was not found.
    missingId: {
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

      id = R.id.layout_otp;
      ConstraintLayout layoutOtp = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtp == null) {
        break missingId;
      }

      id = R.id.tv2FA;
      TextView tv2FA = ViewBindings.findChildViewById(rootView, id);
      if (tv2FA == null) {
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

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // The field keeps the resource id's spelling, only converted to camelCase.
      id = R.id.txt_terms_condidtion;
      TextView txtTermsCondidtion = ViewBindings.findChildViewById(rootView, id);
      if (txtTermsCondidtion == null) {
        break missingId;
      }

      id = R.id.verify_progress_bar;
      ProgressBar verifyProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (verifyProgressBar == null) {
        break missingId;
      }

      // ClassCastException results if rootView is not a ConstraintLayout.
      return new FragmentVerifyOtpBinding((ConstraintLayout) rootView, etPin, groupResend, ivClose,
          ivGuestLoginBanner, layoutOtp, tv2FA, tvOTP, tvOTPMsg, tvResendOtp, tvTimer,
          txtTermsCondidtion, verifyProgressBar);
    }
    // If everything up to tvTimer is found but txt_terms_condidtion is not, id is
    // R.id.txt_terms_condidtion, and the message reports it in package:id/txt_terms_condidtion
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
