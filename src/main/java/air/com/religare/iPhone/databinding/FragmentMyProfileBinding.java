/*
 * Builds the profile screen's view tree from R.layout.fragment_my_profile and exposes its 38
 * required child views as typed final fields, so callers skip repeated id lookups. Both inflate
 * overloads produce the tree and pass it to bind. bind resolves every child by id and calls the
 * private constructor only when all of them are present, so a constructed binding never holds a
 * null field. If any id is absent, bind throws a NullPointerException naming that resource, and a
 * root that is not a NestedScrollView fails at the cast. Nothing changes after construction: the
 * object only keeps the references it was given.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMyProfileBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot, which is declared with the NestedScrollView
   * type instead of plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field is assigned once, from the lookup of the matching id in bind, and the names
   * follow the layout ids; for example, ivAlert comes from R.id.iv_alert and tvNavIpo from
   * R.id.tv_nav_ipo.
   */
  @NonNull
  public final ImageView ivAlert;

  @NonNull
  public final ImageView ivAlertArrow;

  @NonNull
  public final ImageView ivConnectArrow;

  @NonNull
  public final ImageView ivFb;

  @NonNull
  public final ImageView ivHelpArrow;

  @NonNull
  public final ImageView ivIpo;

  @NonNull
  public final ImageView ivLogout;

  @NonNull
  public final ImageView ivMyProfile;

  @NonNull
  public final ImageView ivPref;

  @NonNull
  public final ImageView ivPrefArrow;

  @NonNull
  public final ImageView ivPwd;

  @NonNull
  public final LinearLayout llAlertHiddenLayout;

  @NonNull
  public final LinearLayout llAlertLayout;

  @NonNull
  public final LinearLayout llHelpHiddenLayout;

  @NonNull
  public final LinearLayout llHelpLayout;

  @NonNull
  public final LinearLayout llPasswordSecurityLayout;

  @NonNull
  public final LinearLayout llPrefHiddenLayout;

  @NonNull
  public final LinearLayout llPreferenceLayout;

  @NonNull
  public final LinearLayout llPwSecurityHiddenLayout;

  @NonNull
  public final RecyclerView myProfileRecylerView;

  @NonNull
  public final RelativeLayout rlChangeMpin;

  @NonNull
  public final RelativeLayout rlChangePassword;

  @NonNull
  public final RelativeLayout rlConnect;

  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final RelativeLayout rlFingerprint;

  @NonNull
  public final RelativeLayout rlHelp;

  /**
   * Bound from R.id.rlLogout, whose id is written in camel case rather than the underscore form
   * most ids here use, so a search for rl_logout will not find it.
   */
  @NonNull
  public final RelativeLayout rlLogout;

  @NonNull
  public final RelativeLayout rlMyAlert;

  @NonNull
  public final RelativeLayout rlNewAlert;

  @NonNull
  public final RelativeLayout rlNotPref;

  @NonNull
  public final RelativeLayout rlPwdSecurity;

  @NonNull
  public final RelativeLayout rlTakeMeTo;

  @NonNull
  public final RelativeLayout rlTradPref;

  /**
   * Bound from R.id.switchFingerprint, another camel-case id; its type must stay SwitchCompat, or
   * the assignment in bind will fail at runtime.
   */
  @NonNull
  public final SwitchCompat switchFingerprint;

  @NonNull
  public final Spinner takeToMeSpinner;

  @NonNull
  public final TextView tvMyProfile;

  @NonNull
  public final TextView tvNavAlert;

  @NonNull
  public final TextView tvNavIpo;

  /**
   * Private, so bind is the only way to create an instance. Many parameters share a type, so
   * swapping two ImageView or RelativeLayout arguments here or in the call in bind would still
   * compile but wire fields to the wrong views; keep both lists in the same order.
   */
  private FragmentMyProfileBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivAlert,
      @NonNull ImageView ivAlertArrow, @NonNull ImageView ivConnectArrow, @NonNull ImageView ivFb,
      @NonNull ImageView ivHelpArrow, @NonNull ImageView ivIpo, @NonNull ImageView ivLogout,
      @NonNull ImageView ivMyProfile, @NonNull ImageView ivPref, @NonNull ImageView ivPrefArrow,
      @NonNull ImageView ivPwd, @NonNull LinearLayout llAlertHiddenLayout,
      @NonNull LinearLayout llAlertLayout, @NonNull LinearLayout llHelpHiddenLayout,
      @NonNull LinearLayout llHelpLayout, @NonNull LinearLayout llPasswordSecurityLayout,
      @NonNull LinearLayout llPrefHiddenLayout, @NonNull LinearLayout llPreferenceLayout,
      @NonNull LinearLayout llPwSecurityHiddenLayout, @NonNull RecyclerView myProfileRecylerView,
      @NonNull RelativeLayout rlChangeMpin, @NonNull RelativeLayout rlChangePassword,
      @NonNull RelativeLayout rlConnect, @NonNull RelativeLayout rlFeedback,
      @NonNull RelativeLayout rlFingerprint, @NonNull RelativeLayout rlHelp,
      @NonNull RelativeLayout rlLogout, @NonNull RelativeLayout rlMyAlert,
      @NonNull RelativeLayout rlNewAlert, @NonNull RelativeLayout rlNotPref,
      @NonNull RelativeLayout rlPwdSecurity, @NonNull RelativeLayout rlTakeMeTo,
      @NonNull RelativeLayout rlTradPref, @NonNull SwitchCompat switchFingerprint,
      @NonNull Spinner takeToMeSpinner, @NonNull TextView tvMyProfile,
      @NonNull TextView tvNavAlert, @NonNull TextView tvNavIpo) {
    // Stores the references without null checks, because bind has already checked each lookup
    // before calling.
    this.rootView = rootView;
    this.ivAlert = ivAlert;
    this.ivAlertArrow = ivAlertArrow;
    this.ivConnectArrow = ivConnectArrow;
    this.ivFb = ivFb;
    this.ivHelpArrow = ivHelpArrow;
    this.ivIpo = ivIpo;
    this.ivLogout = ivLogout;
    this.ivMyProfile = ivMyProfile;
    this.ivPref = ivPref;
    this.ivPrefArrow = ivPrefArrow;
    this.ivPwd = ivPwd;
    this.llAlertHiddenLayout = llAlertHiddenLayout;
    this.llAlertLayout = llAlertLayout;
    this.llHelpHiddenLayout = llHelpHiddenLayout;
    this.llHelpLayout = llHelpLayout;
    this.llPasswordSecurityLayout = llPasswordSecurityLayout;
    this.llPrefHiddenLayout = llPrefHiddenLayout;
    this.llPreferenceLayout = llPreferenceLayout;
    this.llPwSecurityHiddenLayout = llPwSecurityHiddenLayout;
    this.myProfileRecylerView = myProfileRecylerView;
    this.rlChangeMpin = rlChangeMpin;
    this.rlChangePassword = rlChangePassword;
    this.rlConnect = rlConnect;
    this.rlFeedback = rlFeedback;
    this.rlFingerprint = rlFingerprint;
    this.rlHelp = rlHelp;
    this.rlLogout = rlLogout;
    this.rlMyAlert = rlMyAlert;
    this.rlNewAlert = rlNewAlert;
    this.rlNotPref = rlNotPref;
    this.rlPwdSecurity = rlPwdSecurity;
    this.rlTakeMeTo = rlTakeMeTo;
    this.rlTradPref = rlTradPref;
    this.switchFingerprint = switchFingerprint;
    this.takeToMeSpinner = takeToMeSpinner;
    this.tvMyProfile = tvMyProfile;
    this.tvNavAlert = tvNavAlert;
    this.tvNavIpo = tvNavIpo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same NestedScrollView that was passed to bind, which is the top of the inflated
    // layout.
    return rootView;
  }

  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container; the caller
    // must attach it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that fit it, but attach is
    // always false. With false, inflate returns the layout's own root rather than the parent,
    // which is the view bind needs to cast and search.
    View root = inflater.inflate(R.layout.fragment_my_profile, parent, false);
    // Attaching is done by hand after inflation. Calling with attachToParent true and a null
    // parent reaches addView on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child view fails here, after the root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMyProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break leaves this block with id still holding the id that failed, which skips the return
    // and reaches the exception code below the block.
    missingId: {
      // The id is set before each lookup so that a failed lookup leaves it behind. For example, if
      // iv_alert is found but iv_alert_arrow is not, id equals R.id.iv_alert_arrow when the
      // exception is built. When several ids are missing, only the first one in this order is
      // reported.
      id = R.id.iv_alert;
      // Searches the children of rootView for the id and returns null when no view carries it; the
      // result is assigned to whatever type the local variable declares.
      ImageView ivAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivAlert == null) {
        break missingId;
      }

      id = R.id.iv_alert_arrow;
      ImageView ivAlertArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAlertArrow == null) {
        break missingId;
      }

      id = R.id.iv_connect_arrow;
      ImageView ivConnectArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectArrow == null) {
        break missingId;
      }

      id = R.id.iv_fb;
      ImageView ivFb = ViewBindings.findChildViewById(rootView, id);
      if (ivFb == null) {
        break missingId;
      }

      id = R.id.iv_help_arrow;
      ImageView ivHelpArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpArrow == null) {
        break missingId;
      }

      id = R.id.iv_ipo;
      ImageView ivIpo = ViewBindings.findChildViewById(rootView, id);
      if (ivIpo == null) {
        break missingId;
      }

      id = R.id.iv_logout;
      ImageView ivLogout = ViewBindings.findChildViewById(rootView, id);
      if (ivLogout == null) {
        break missingId;
      }

      id = R.id.iv_my_profile;
      ImageView ivMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivMyProfile == null) {
        break missingId;
      }

      id = R.id.iv_pref;
      ImageView ivPref = ViewBindings.findChildViewById(rootView, id);
      if (ivPref == null) {
        break missingId;
      }

      id = R.id.iv_pref_arrow;
      ImageView ivPrefArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPrefArrow == null) {
        break missingId;
      }

      id = R.id.iv_pwd;
      ImageView ivPwd = ViewBindings.findChildViewById(rootView, id);
      if (ivPwd == null) {
        break missingId;
      }

      id = R.id.ll_alert_hidden_layout;
      LinearLayout llAlertHiddenLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAlertHiddenLayout == null) {
        break missingId;
      }

      id = R.id.ll_alert_layout;
      LinearLayout llAlertLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAlertLayout == null) {
        break missingId;
      }

      id = R.id.ll_help_hidden_layout;
      LinearLayout llHelpHiddenLayout = ViewBindings.findChildViewById(rootView, id);
      if (llHelpHiddenLayout == null) {
        break missingId;
      }

      id = R.id.ll_help_layout;
      LinearLayout llHelpLayout = ViewBindings.findChildViewById(rootView, id);
      if (llHelpLayout == null) {
        break missingId;
      }

      id = R.id.ll_password_security_layout;
      LinearLayout llPasswordSecurityLayout = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordSecurityLayout == null) {
        break missingId;
      }

      id = R.id.ll_pref_hidden_layout;
      LinearLayout llPrefHiddenLayout = ViewBindings.findChildViewById(rootView, id);
      if (llPrefHiddenLayout == null) {
        break missingId;
      }

      id = R.id.ll_preference_layout;
      LinearLayout llPreferenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (llPreferenceLayout == null) {
        break missingId;
      }

      id = R.id.ll_pw_security_hidden_layout;
      LinearLayout llPwSecurityHiddenLayout = ViewBindings.findChildViewById(rootView, id);
      if (llPwSecurityHiddenLayout == null) {
        break missingId;
      }

      id = R.id.my_profile_recyler_view;
      RecyclerView myProfileRecylerView = ViewBindings.findChildViewById(rootView, id);
      if (myProfileRecylerView == null) {
        break missingId;
      }

      id = R.id.rl_change_mpin;
      RelativeLayout rlChangeMpin = ViewBindings.findChildViewById(rootView, id);
      if (rlChangeMpin == null) {
        break missingId;
      }

      id = R.id.rl_change_password;
      RelativeLayout rlChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (rlChangePassword == null) {
        break missingId;
      }

      id = R.id.rl_connect;
      RelativeLayout rlConnect = ViewBindings.findChildViewById(rootView, id);
      if (rlConnect == null) {
        break missingId;
      }

      id = R.id.rl_feedback;
      RelativeLayout rlFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedback == null) {
        break missingId;
      }

      id = R.id.rl_fingerprint;
      RelativeLayout rlFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (rlFingerprint == null) {
        break missingId;
      }

      id = R.id.rl_help;
      RelativeLayout rlHelp = ViewBindings.findChildViewById(rootView, id);
      if (rlHelp == null) {
        break missingId;
      }

      id = R.id.rlLogout;
      RelativeLayout rlLogout = ViewBindings.findChildViewById(rootView, id);
      if (rlLogout == null) {
        break missingId;
      }

      id = R.id.rl_my_alert;
      RelativeLayout rlMyAlert = ViewBindings.findChildViewById(rootView, id);
      if (rlMyAlert == null) {
        break missingId;
      }

      id = R.id.rl_new_alert;
      RelativeLayout rlNewAlert = ViewBindings.findChildViewById(rootView, id);
      if (rlNewAlert == null) {
        break missingId;
      }

      id = R.id.rl_not_pref;
      RelativeLayout rlNotPref = ViewBindings.findChildViewById(rootView, id);
      if (rlNotPref == null) {
        break missingId;
      }

      id = R.id.rl_pwd_security;
      RelativeLayout rlPwdSecurity = ViewBindings.findChildViewById(rootView, id);
      if (rlPwdSecurity == null) {
        break missingId;
      }

      id = R.id.rl_take_me_to;
      RelativeLayout rlTakeMeTo = ViewBindings.findChildViewById(rootView, id);
      if (rlTakeMeTo == null) {
        break missingId;
      }

      id = R.id.rl_trad_pref;
      RelativeLayout rlTradPref = ViewBindings.findChildViewById(rootView, id);
      if (rlTradPref == null) {
        break missingId;
      }

      id = R.id.switchFingerprint;
      SwitchCompat switchFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (switchFingerprint == null) {
        break missingId;
      }

      id = R.id.take_to_me_spinner;
      Spinner takeToMeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (takeToMeSpinner == null) {
        break missingId;
      }

      id = R.id.tv_my_profile;
      TextView tvMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvMyProfile == null) {
        break missingId;
      }

      id = R.id.tv_nav_alert;
      TextView tvNavAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvNavAlert == null) {
        break missingId;
      }

      id = R.id.tv_nav_ipo;
      TextView tvNavIpo = ViewBindings.findChildViewById(rootView, id);
      if (tvNavIpo == null) {
        break missingId;
      }

      // Reached only after all 38 lookups succeed. The cast assumes the layout's root element is a
      // NestedScrollView and throws ClassCastException otherwise.
      return new FragmentMyProfileBinding((NestedScrollView) rootView, ivAlert, ivAlertArrow,
          ivConnectArrow, ivFb, ivHelpArrow, ivIpo, ivLogout, ivMyProfile, ivPref, ivPrefArrow,
          ivPwd, llAlertHiddenLayout, llAlertLayout, llHelpHiddenLayout, llHelpLayout,
          llPasswordSecurityLayout, llPrefHiddenLayout, llPreferenceLayout, llPwSecurityHiddenLayout,
          myProfileRecylerView, rlChangeMpin, rlChangePassword, rlConnect, rlFeedback, rlFingerprint,
          rlHelp, rlLogout, rlMyAlert, rlNewAlert, rlNotPref, rlPwdSecurity, rlTakeMeTo, rlTradPref,
          switchFingerprint, takeToMeSpinner, tvMyProfile, tvNavAlert, tvNavIpo);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so the
    // message names the view in the layout (for example one ending in id/iv_pwd).
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never see a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
