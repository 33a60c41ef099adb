/*
 * Inflates the password change layout, or wraps one that is already inflated, and exposes its
 * LinearLayout root with ten child references: nine plain views and one nested binding for an
 * included profile layout. Either inflate overload delegates to bind, which is the only caller of
 * the private constructor, so no field is ever null. bind resolves the ids in a fixed order and
 * hands the included view to TopListMyProfileBinding.bind before it continues. It throws with the
 * resource name of the first required id it cannot find.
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

import com.google.android.material.textfield.TextInputLayout;

public final class FragmentPasswordSecurityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText edTxConfirmPswd;

  @NonNull
  public final EditText edTxNewPswd;

  @NonNull
  public final EditText edTxOldPswd;

  /**
   * Typed as the included layout's binding rather than as a View, so that layout's children are
   * reached through that binding's fields.
   */
  @NonNull
  public final TopListMyProfileBinding includeProfile;

  @NonNull
  public final LinearLayout llChangePasssword;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextInputLayout txtInputOldpass;

  /**
   * Private, so every instance comes from bind after all ten references are resolved.
   */
  private FragmentPasswordSecurityBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull EditText edTxConfirmPswd, @NonNull EditText edTxNewPswd,
      @NonNull EditText edTxOldPswd, @NonNull TopListMyProfileBinding includeProfile,
      @NonNull LinearLayout llChangePasssword, @NonNull TextView tvErrorMsg, @NonNull TextView tvInfo,
      @NonNull TextInputLayout txtInputOldpass) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.edTxConfirmPswd = edTxConfirmPswd;
    this.edTxNewPswd = edTxNewPswd;
    this.edTxOldPswd = edTxOldPswd;
    this.includeProfile = includeProfile;
    this.llChangePasssword = llChangePasssword;
    this.tvErrorMsg = tvErrorMsg;
    this.tvInfo = tvInfo;
    this.txtInputOldpass = txtInputOldpass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout parameters are created for the root, so the root's layout
    // attributes take effect only once a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded; the parent only supplies layout parameters, and attaching
    // happens below, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_password_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordSecurityBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    // Lookups run in the order below and the first null one jumps to the error path, so a layout
    // missing several views reports only the earliest.
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById searches rootView's descendants, and its generic result is cast to the
      // declared type, so a view of another type fails with ClassCastException rather than null.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.include_profile;
      // Looked up as a plain View because it serves only as the root handed to the nested binding
      // on the next lines.
      View includeProfile = ViewBindings.findChildViewById(rootView, id);
      if (includeProfile == null) {
        break missingId;
      }
      // If the nested bind throws, the exception propagates from here and the remaining four
      // lookups never run.
      TopListMyProfileBinding binding_includeProfile = TopListMyProfileBinding.bind(includeProfile);

      id = R.id.ll_change_passsword;
      LinearLayout llChangePasssword = ViewBindings.findChildViewById(rootView, id);
      if (llChangePasssword == null) {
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

      // The cast requires the layout's root element to be a LinearLayout; a different root throws
      // ClassCastException even though every child was found.
      return new FragmentPasswordSecurityBinding((LinearLayout) rootView, btnCancel, btnSave,
          edTxConfirmPswd, edTxNewPswd, edTxOldPswd, binding_includeProfile, llChangePasssword,
          tvErrorMsg, tvInfo, txtInputOldpass);
    }
    // Example: with tv_info absent, id is left as R.id.tv_info and the message ends with its full
    // package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
