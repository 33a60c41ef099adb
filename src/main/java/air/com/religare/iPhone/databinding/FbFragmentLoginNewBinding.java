/*
 * Binds the login screen layout into one object that exposes its sixteen child views. These are
 * the user id and password fields, two TextInputLayouts, the login, sign-up and guest buttons, the
 * two forgot links, the terms checkbox and text, an error text, a logo, an inner layout, a scroll
 * view and a RecyclerView. Callers get an instance from inflate, which inflates the layout and
 * calls bind, or by calling bind on an existing root. bind searches the root for each id in a
 * fixed order and builds the object only when all sixteen are found; otherwise it throws with the
 * name of the first absent id.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

public final class FbFragmentLoginNewBinding implements ViewBinding {
  /**
   * Top view returned by getRoot; bind casts its argument to LinearLayout, so the layout's root
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so the view at btn_forgot_password only has to be a TextView for the lookup
   * to succeed, not a Button.
   */
  @NonNull
  public final TextView btnForgotPassword;

  @NonNull
  public final TextView btnForgotUserId;

  @NonNull
  public final Button btnGuestUser;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnSignUp;

  @NonNull
  public final AppCompatCheckBox chkTermsCondition;

  @NonNull
  public final EditText etxtPassword;

  @NonNull
  public final EditText etxtUserId;

  @NonNull
  public final ImageView ivReligareLogo;

  @NonNull
  public final LinearLayout layoutLogin;

  @NonNull
  public final RecyclerView recyclerviewLogin;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextInputLayout txtIpName;

  @NonNull
  public final TextInputLayout txtIpPassword;

  @NonNull
  public final TextView txtTermsCondidtion;

  /**
   * Private; only bind calls it, after confirming each of the sixteen views exists, so no field is
   * ever null.
   */
  private FbFragmentLoginNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnForgotPassword, @NonNull TextView btnForgotUserId,
      @NonNull Button btnGuestUser, @NonNull Button btnLogin, @NonNull Button btnSignUp,
      @NonNull AppCompatCheckBox chkTermsCondition, @NonNull EditText etxtPassword,
      @NonNull EditText etxtUserId, @NonNull ImageView ivReligareLogo,
      @NonNull LinearLayout layoutLogin, @NonNull RecyclerView recyclerviewLogin,
      @NonNull ScrollView scrollView, @NonNull TextView tvErrorMessage,
      @NonNull TextInputLayout txtIpName, @NonNull TextInputLayout txtIpPassword,
      @NonNull TextView txtTermsCondidtion) {
    this.rootView = rootView;
    this.btnForgotPassword = btnForgotPassword;
    this.btnForgotUserId = btnForgotUserId;
    this.btnGuestUser = btnGuestUser;
    this.btnLogin = btnLogin;
    this.btnSignUp = btnSignUp;
    this.chkTermsCondition = chkTermsCondition;
    this.etxtPassword = etxtPassword;
    this.etxtUserId = etxtUserId;
    this.ivReligareLogo = ivReligareLogo;
    this.layoutLogin = layoutLogin;
    this.recyclerviewLogin = recyclerviewLogin;
    this.scrollView = scrollView;
    this.tvErrorMessage = tvErrorMessage;
    this.txtIpName = txtIpName;
    this.txtIpPassword = txtIpPassword;
    this.txtTermsCondidtion = txtTermsCondidtion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FbFragmentLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is inflated without container layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FbFragmentLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root that bind casts; attaching
    // separately through addView means parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.fb_fragment_login_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FbFragmentLoginNewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id still naming that view. For example, if only
    // tv_error_message is absent, the first twelve lookups succeed, the message names
    // tv_error_message, and txt_ip_name and the views after it are never searched.
    missingId: {
      id = R.id.btn_forgot_password;
      TextView btnForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPassword == null) {
        break missingId;
      }

      id = R.id.btn_forgot_user_id;
      TextView btnForgotUserId = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotUserId == null) {
        break missingId;
      }

      id = R.id.btn_guest_user;
      Button btnGuestUser = ViewBindings.findChildViewById(rootView, id);
      if (btnGuestUser == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_sign_up;
      Button btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.chk_terms_condition;
      AppCompatCheckBox chkTermsCondition = ViewBindings.findChildViewById(rootView, id);
      if (chkTermsCondition == null) {
        break missingId;
      }

      id = R.id.etxt_password;
      EditText etxtPassword = ViewBindings.findChildViewById(rootView, id);
      if (etxtPassword == null) {
        break missingId;
      }

      id = R.id.etxt_user_id;
      EditText etxtUserId = ViewBindings.findChildViewById(rootView, id);
      if (etxtUserId == null) {
        break missingId;
      }

      id = R.id.iv_religare_logo;
      ImageView ivReligareLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivReligareLogo == null) {
        break missingId;
      }

      id = R.id.layout_login;
      LinearLayout layoutLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogin == null) {
        break missingId;
      }

      id = R.id.recyclerview_login;
      RecyclerView recyclerviewLogin = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewLogin == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_error_message;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.txt_ip_name;
      TextInputLayout txtIpName = ViewBindings.findChildViewById(rootView, id);
      if (txtIpName == null) {
        break missingId;
      }

      id = R.id.txt_ip_password;
      TextInputLayout txtIpPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtIpPassword == null) {
        break missingId;
      }

      id = R.id.txt_terms_condidtion;
      TextView txtTermsCondidtion = ViewBindings.findChildViewById(rootView, id);
      if (txtTermsCondidtion == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned non-null views. The argument order must
      // match the constructor's parameter order, because several parameters share a type, such as
      // the three Buttons or the two EditTexts, and a swap would still compile but assign the
      // wrong fields.
      return new FbFragmentLoginNewBinding((LinearLayout) rootView, btnForgotPassword,
          btnForgotUserId, btnGuestUser, btnLogin, btnSignUp, chkTermsCondition, etxtPassword,
          etxtUserId, ivReligareLogo, layoutLogin, recyclerviewLogin, scrollView, tvErrorMessage,
          txtIpName, txtIpPassword, txtTermsCondidtion);
    }
    // getResourceName yields the full package:type/entry name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
