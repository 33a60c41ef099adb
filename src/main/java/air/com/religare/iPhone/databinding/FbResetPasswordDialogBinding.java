/*
 * Gives typed access to the views of the reset-password dialog layout, so callers do not look them
 * up one by one. A caller either inflates the layout with one of the inflate methods or passes an
 * already inflated root to bind. Both paths end in bind, which finds every required child by ID
 * before it calls the private constructor. Each field is final and set once, so a built binding
 * never changes which views it points to. If any child is absent, bind returns nothing and throws
 * an error that names that ID.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FbResetPasswordDialogBinding implements ViewBinding {
  /**
   * Outermost view of the layout. bind casts its argument to ConstraintLayout, so a root of any
   * other type fails with ClassCastException and this field is never set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnResetpass;

  /**
   * A ConstraintLayout nested inside the root, separate from rootView: rootView comes from the
   * argument to bind, while this one is found by its ID.
   */
  @NonNull
  public final ConstraintLayout cllResetPass;

  @NonNull
  public final LinearLayout linearLayout15;

  @NonNull
  public final LinearLayout linearLayout17;

  @NonNull
  public final LinearLayout linearLayout18;

  @NonNull
  public final LinearLayout linearLayout19;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvUserEmail;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserMobile;

  @NonNull
  public final TextView txtResetEmailMobNo;

  @NonNull
  public final TextView txtResetUidTitle;

  @NonNull
  public final TextView userInformation;

  /**
   * Private, so instances come only from bind after all thirteen lookups succeeded; that is what
   * lets every field carry NonNull.
   */
  private FbResetPasswordDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnResetpass, @NonNull ConstraintLayout cllResetPass,
      @NonNull LinearLayout linearLayout15, @NonNull LinearLayout linearLayout17,
      @NonNull LinearLayout linearLayout18, @NonNull LinearLayout linearLayout19,
      @NonNull ProgressBar progressBar, @NonNull TextView tvUserEmail, @NonNull TextView tvUserId,
      @NonNull TextView tvUserMobile, @NonNull TextView txtResetEmailMobNo,
      @NonNull TextView txtResetUidTitle, @NonNull TextView userInformation) {
    this.rootView = rootView;
    this.btnResetpass = btnResetpass;
    this.cllResetPass = cllResetPass;
    this.linearLayout15 = linearLayout15;
    this.linearLayout17 = linearLayout17;
    this.linearLayout18 = linearLayout18;
    this.linearLayout19 = linearLayout19;
    this.progressBar = progressBar;
    this.tvUserEmail = tvUserEmail;
    this.tvUserId = tvUserId;
    this.tvUserMobile = tvUserMobile;
    this.txtResetEmailMobNo = txtResetEmailMobNo;
    this.txtResetUidTitle = txtResetUidTitle;
    this.userInformation = userInformation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FbResetPasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout parameters are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FbResetPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters that suit it; the false stops
    // the inflater from attaching, and the flag below decides that instead.
    View root = inflater.inflate(R.layout.fb_reset_password_dialog, parent, false);
    // A true flag needs a non-null parent, because it is used directly here. The view is added
    // before bind runs, so if bind throws, the view stays in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FbResetPasswordDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block, keeping its ID for the error below.
    int id;
    // Lookups run in this fixed order and stop at the first miss, so only one absent view is
    // reported even when several are missing.
    missingId: {
      id = R.id.btn_resetpass;
      // findChildViewById infers its return type from the variable, so a view with this ID but a
      // different class fails with ClassCastException here instead of returning null.
      Button btnResetpass = ViewBindings.findChildViewById(rootView, id);
      if (btnResetpass == null) {
        break missingId;
      }

      id = R.id.cll_resetPass;
      ConstraintLayout cllResetPass = ViewBindings.findChildViewById(rootView, id);
      if (cllResetPass == null) {
        break missingId;
      }

      id = R.id.linearLayout15;
      LinearLayout linearLayout15 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout15 == null) {
        break missingId;
      }

      id = R.id.linearLayout17;
      LinearLayout linearLayout17 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout17 == null) {
        break missingId;
      }

      id = R.id.linearLayout18;
      LinearLayout linearLayout18 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout18 == null) {
        break missingId;
      }

      id = R.id.linearLayout19;
      LinearLayout linearLayout19 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout19 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_user_email;
      TextView tvUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEmail == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_mobile;
      TextView tvUserMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMobile == null) {
        break missingId;
      }

      id = R.id.txt_reset_email_mob_no;
      TextView txtResetEmailMobNo = ViewBindings.findChildViewById(rootView, id);
      if (txtResetEmailMobNo == null) {
        break missingId;
      }

      id = R.id.txt_reset_uid_title;
      TextView txtResetUidTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtResetUidTitle == null) {
        break missingId;
      }

      id = R.id.user_information;
      TextView userInformation = ViewBindings.findChildViewById(rootView, id);
      if (userInformation == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a missing child is reported before a
      // wrong root type.
      return new FbResetPasswordDialogBinding((ConstraintLayout) rootView, btnResetpass,
          cllResetPass, linearLayout15, linearLayout17, linearLayout18, linearLayout19, progressBar,
          tvUserEmail, tvUserId, tvUserMobile, txtResetEmailMobNo, txtResetUidTitle,
          userInformation);
    }
    // Turns the numeric ID into its full resource name in package:type/entry form; for example, a
    // miss on user_information gives a message ending in id/user_information.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
