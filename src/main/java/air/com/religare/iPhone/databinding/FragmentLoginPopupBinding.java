/*
 * Gives typed access to the views of the fragment_login_popup layout, whose root is a ScrollView.
 * Callers can inflate the layout through either inflate overload, or pass an already inflated root
 * to bind. Both paths end in bind, which looks up each required child by resource id and builds an
 * immutable holder. If a child is absent, bind stops at the first missing one and throws with that
 * id's resource name, so a layout edit that drops or renames a view fails as soon as the popup is
 * bound.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

public final class FragmentLoginPopupBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextView btnForgotPassword;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etxt2fa;

  @NonNull
  public final EditText etxtPassword;

  @NonNull
  public final LinearLayout layoutLogin;

  /**
   * Holds the same object as rootView, because bind casts the root itself instead of looking up a
   * child with this id.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextInputLayout txtIp2fa;

  @NonNull
  public final TextInputLayout txtIpPassword;

  private FragmentLoginPopupBinding(@NonNull ScrollView rootView, @NonNull Button btnCancel,
      @NonNull TextView btnForgotPassword, @NonNull Button btnLogin, @NonNull EditText etxt2fa,
      @NonNull EditText etxtPassword, @NonNull LinearLayout layoutLogin,
      @NonNull ScrollView scrollView, @NonNull TextView tvUserId,
      @NonNull TextInputLayout txtIp2fa, @NonNull TextInputLayout txtIpPassword) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnForgotPassword = btnForgotPassword;
    this.btnLogin = btnLogin;
    this.etxt2fa = etxt2fa;
    this.etxtPassword = etxtPassword;
    this.layoutLogin = layoutLogin;
    this.scrollView = scrollView;
    this.tvUserId = tvUserId;
    this.txtIp2fa = txtIp2fa;
    this.txtIpPassword = txtIpPassword;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the XML are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and then added by hand, so parent must be non-null
    // whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.fragment_login_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginPopupBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path. id always
    // holds the last id tried, which is the view that was not found.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_forgot_password;
      TextView btnForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPassword == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.etxt_2fa;
      EditText etxt2fa = ViewBindings.findChildViewById(rootView, id);
      if (etxt2fa == null) {
        break missingId;
      }

      id = R.id.etxt_password;
      EditText etxtPassword = ViewBindings.findChildViewById(rootView, id);
      if (etxtPassword == null) {
        break missingId;
      }

      id = R.id.layout_login;
      LinearLayout layoutLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogin == null) {
        break missingId;
      }

      // The root is cast here, not looked up, so a root that is not a ScrollView throws
      // ClassCastException rather than the missing-view error.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.tvUserId;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.txt_ip_2fa;
      TextInputLayout txtIp2fa = ViewBindings.findChildViewById(rootView, id);
      if (txtIp2fa == null) {
        break missingId;
      }

      id = R.id.txt_ip_password;
      TextInputLayout txtIpPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtIpPassword == null) {
        break missingId;
      }

      return new FragmentLoginPopupBinding((ScrollView) rootView, btnCancel, btnForgotPassword,
          btnLogin, etxt2fa, etxtPassword, layoutLogin, scrollView, tvUserId, txtIp2fa,
          txtIpPassword);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // full resource name, so a missing btn_login is reported by name rather than as a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
