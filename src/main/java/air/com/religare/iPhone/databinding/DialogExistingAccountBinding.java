/*
 * Holds the existing-account dialog's ConstraintLayout root together with a login button, a cancel
 * image, two text views and a plain view, looked up once so callers use fields instead of
 * findViewById. inflate produces the view tree from R.layout.dialog_existing_account and passes it
 * to bind, and bind validates all five children in a fixed order before the private constructor
 * stores them.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogExistingAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final TextView txtTermsCondidtion;

  /**
   * Kept as a bare View, so no widget-specific cast applies and any view type with id view2
   * satisfies the lookup.
   */
  @NonNull
  public final View view2;

  private DialogExistingAccountBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
      @NonNull ImageView ivCancel, @NonNull TextView tvAlert, @NonNull TextView txtTermsCondidtion,
      @NonNull View view2) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.ivCancel = ivCancel;
    this.tvAlert = tvAlert;
    this.txtTermsCondidtion = txtTermsCondidtion;
    this.view2 = view2;
  }

  /**
   * Returns the same view that bind received, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExistingAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExistingAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachment happens only through the addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_existing_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExistingAccountBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tv_alert;
      TextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.txt_terms_condidtion;
      TextView txtTermsCondidtion = ViewBindings.findChildViewById(rootView, id);
      if (txtTermsCondidtion == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new DialogExistingAccountBinding((ConstraintLayout) rootView, btnLogin, ivCancel,
          tvAlert, txtTermsCondidtion, view2);
    }
    // Reached only by a break; getResourceName turns the last assigned id into its full resource
    // name, so after a missing iv_cancel the message ends in that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
