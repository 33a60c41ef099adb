/*
 * Holds typed references to the views of the guest login layout, built by inflate or bind because
 * the constructor is private. bind looks up each required child of the root by id in a fixed
 * order, wraps the OTP section in its own LayoutGuestLoginOtpBinding and casts the root to
 * ScrollView. The first view it cannot find stops the lookup and raises a NullPointerException
 * naming that view's resource.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Every field is non-null once built, since bind returns an instance only after each lookup
 * succeeds.
 */
public final class FragmentGuestLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final TextInputEditText edtxtEmail;

  @NonNull
  public final TextInputEditText edtxtMobile;

  @NonNull
  public final TextInputEditText etReferBy;

  @NonNull
  public final ImageView ivGuestLoginBanner;

  @NonNull
  public final Button ivSignUp;

  @NonNull
  public final ConstraintLayout layoutGuest;

  /**
   * A nested binding rather than a view; its root is the view with id layoutOTP, found in bind.
   */
  @NonNull
  public final LayoutGuestLoginOtpBinding layoutOTP;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilMobile;

  @NonNull
  public final TextInputLayout tilReferBy;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView txtTermsCondidtion;

  private FragmentGuestLoginBinding(@NonNull ScrollView rootView, @NonNull Button btnLogin,
      @NonNull TextInputEditText edtxtEmail, @NonNull TextInputEditText edtxtMobile,
      @NonNull TextInputEditText etReferBy, @NonNull ImageView ivGuestLoginBanner,
      @NonNull Button ivSignUp, @NonNull ConstraintLayout layoutGuest,
      @NonNull LayoutGuestLoginOtpBinding layoutOTP, @NonNull TextInputLayout tilEmail,
      @NonNull TextInputLayout tilMobile, @NonNull TextInputLayout tilReferBy,
      @NonNull TextView tvLogin, @NonNull TextView txtTermsCondidtion) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.edtxtEmail = edtxtEmail;
    this.edtxtMobile = edtxtMobile;
    this.etReferBy = etReferBy;
    this.ivGuestLoginBanner = ivGuestLoginBanner;
    this.ivSignUp = ivSignUp;
    this.layoutGuest = layoutGuest;
    this.layoutOTP = layoutOTP;
    this.tilEmail = tilEmail;
    this.tilMobile = tilMobile;
    this.tilReferBy = tilReferBy;
    this.tvLogin = tvLogin;
    this.txtTermsCondidtion = txtTermsCondidtion;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuestLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuestLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view afterwards, so the parent only
    // supplies layout params to the inflater. With attachToParent true and a null parent, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_guest_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuestLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.edtxt_email;
      TextInputEditText edtxtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtxtEmail == null) {
        break missingId;
      }

      id = R.id.edtxt_mobile;
      TextInputEditText edtxtMobile = ViewBindings.findChildViewById(rootView, id);
      if (edtxtMobile == null) {
        break missingId;
      }

      id = R.id.etReferBy;
      TextInputEditText etReferBy = ViewBindings.findChildViewById(rootView, id);
      if (etReferBy == null) {
        break missingId;
      }

      id = R.id.ivGuestLoginBanner;
      ImageView ivGuestLoginBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivGuestLoginBanner == null) {
        break missingId;
      }

      id = R.id.ivSignUp;
      Button ivSignUp = ViewBindings.findChildViewById(rootView, id);
      if (ivSignUp == null) {
        break missingId;
      }

      id = R.id.layoutGuest;
      ConstraintLayout layoutGuest = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuest == null) {
        break missingId;
      }

      id = R.id.layoutOTP;
      // Looked up as a plain View because it is the root of an included layout; it is then passed
      // to LayoutGuestLoginOtpBinding.bind to get its own typed fields.
      View layoutOTP = ViewBindings.findChildViewById(rootView, id);
      if (layoutOTP == null) {
        break missingId;
      }
      LayoutGuestLoginOtpBinding binding_layoutOTP = LayoutGuestLoginOtpBinding.bind(layoutOTP);

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tilMobile;
      TextInputLayout tilMobile = ViewBindings.findChildViewById(rootView, id);
      if (tilMobile == null) {
        break missingId;
      }

      id = R.id.tilReferBy;
      TextInputLayout tilReferBy = ViewBindings.findChildViewById(rootView, id);
      if (tilReferBy == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.txt_terms_condidtion;
      TextView txtTermsCondidtion = ViewBindings.findChildViewById(rootView, id);
      if (txtTermsCondidtion == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a ScrollView.
      return new FragmentGuestLoginBinding((ScrollView) rootView, btnLogin, edtxtEmail, edtxtMobile,
          etReferBy, ivGuestLoginBanner, ivSignUp, layoutGuest, binding_layoutOTP, tilEmail,
          tilMobile, tilReferBy, tvLogin, txtTermsCondidtion);
    }
    // id holds the first lookup that failed, in the order above. If btn_login is found but
    // edtxt_email is not, id is R.id.edtxt_email, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
