/*
 * Binds eleven required views of the fragment_sign_up layout to final fields on a RelativeLayout
 * root: two buttons, three EditTexts, three TextInputLayouts, an image, a LinearLayout and a
 * TextView. inflate reads the layout and hands its root to bind. bind resolves each id in a fixed
 * order and either passes all eleven views to the private constructor or throws naming the first
 * id it could not find.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

public final class FragmentSignUpBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBackLogin;

  @NonNull
  public final Button btnMainSignUp;

  @NonNull
  public final EditText edTxEmailAdd;

  @NonNull
  public final EditText edTxFullName;

  @NonNull
  public final EditText edTxMobileNo;

  @NonNull
  public final ImageView ivCreateAccount;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final TextView txtFragAccount;

  /**
   * TextInputLayout is a Material Components widget, so the layout must declare that class under
   * these ids. Otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextInputLayout txtIpEmail;

  @NonNull
  public final TextInputLayout txtIpMobile;

  @NonNull
  public final TextInputLayout txtIpName;

  /**
   * Only stores references. bind is its sole caller and passes views already checked against null.
   */
  private FragmentSignUpBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBackLogin,
      @NonNull Button btnMainSignUp, @NonNull EditText edTxEmailAdd, @NonNull EditText edTxFullName,
      @NonNull EditText edTxMobileNo, @NonNull ImageView ivCreateAccount,
      @NonNull LinearLayout llLogin, @NonNull TextView txtFragAccount,
      @NonNull TextInputLayout txtIpEmail, @NonNull TextInputLayout txtIpMobile,
      @NonNull TextInputLayout txtIpName) {
    this.rootView = rootView;
    this.btnBackLogin = btnBackLogin;
    this.btnMainSignUp = btnMainSignUp;
    this.edTxEmailAdd = edTxEmailAdd;
    this.edTxFullName = edTxFullName;
    this.edTxMobileNo = edTxMobileNo;
    this.ivCreateAccount = ivCreateAccount;
    this.llLogin = llLogin;
    this.txtFragAccount = txtFragAccount;
    this.txtIpEmail = txtIpEmail;
    this.txtIpMobile = txtIpMobile;
    this.txtIpName = txtIpName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from the parent but
    // returns the root itself. Attaching happens below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups run in the same order as the constructor's arguments, and the first null ends
    // the search. A layout missing both ed_tx_full_name and txt_ip_name therefore reports only
    // ed_tx_full_name, since id still holds that value when the block exits.
    missingId: {
      id = R.id.btn_back_login;
      Button btnBackLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnBackLogin == null) {
        break missingId;
      }

      id = R.id.btn_main_sign_up;
      Button btnMainSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnMainSignUp == null) {
        break missingId;
      }

      id = R.id.ed_tx_email_add;
      EditText edTxEmailAdd = ViewBindings.findChildViewById(rootView, id);
      if (edTxEmailAdd == null) {
        break missingId;
      }

      id = R.id.ed_tx_full_name;
      EditText edTxFullName = ViewBindings.findChildViewById(rootView, id);
      if (edTxFullName == null) {
        break missingId;
      }

      id = R.id.ed_tx_mobile_no;
      EditText edTxMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (edTxMobileNo == null) {
        break missingId;
      }

      id = R.id.iv_create_account;
      ImageView ivCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateAccount == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.txt_frag_account;
      TextView txtFragAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtFragAccount == null) {
        break missingId;
      }

      id = R.id.txt_ip_email;
      TextInputLayout txtIpEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtIpEmail == null) {
        break missingId;
      }

      id = R.id.txt_ip_mobile;
      TextInputLayout txtIpMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtIpMobile == null) {
        break missingId;
      }

      id = R.id.txt_ip_name;
      TextInputLayout txtIpName = ViewBindings.findChildViewById(rootView, id);
      if (txtIpName == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views. The cast needs the layout's root to
      // be a RelativeLayout, or it throws ClassCastException.
      return new FragmentSignUpBinding((RelativeLayout) rootView, btnBackLogin, btnMainSignUp,
          edTxEmailAdd, edTxFullName, edTxMobileNo, ivCreateAccount, llLogin, txtFragAccount,
          txtIpEmail, txtIpMobile, txtIpName);
    }
    // getResourceName gives the package:type/entry form of id, so the message ends with a name
    // such as id/txt_ip_email rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
