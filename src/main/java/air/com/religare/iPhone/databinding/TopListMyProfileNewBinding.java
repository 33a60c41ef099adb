/*
 * Gives typed, non-null access to the views of the top_list_my_profile_new layout. Either inflate
 * overload inflates that layout and passes its root to bind, or a caller hands bind a root it
 * already has. bind looks up 32 child views by id in a fixed order. If every one is found, it
 * builds the binding; otherwise it stops at the first id it cannot find and throws an exception
 * naming that id. All fields are final and are set once by the private constructor, so a binding
 * never holds a partial set of views.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

/**
 * Only holds references to views and adds no behaviour; it does not own them, and their lifetime
 * follows the inflated root.
 */
public final class TopListMyProfileNewBinding implements ViewBinding {
  /**
   * Set from the view given to bind, cast to LinearLayout, and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChipGroup activeChipGroup;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button btnModifyStatus;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView inInfo;

  @NonNull
  public final ChipGroup inactiveChipGroup;

  @NonNull
  public final ImageView ivDormant;

  @NonNull
  public final LinearLayout llInActive;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final LinearLayout llUserDetail;

  /**
   * Declared as RelativeLayout even though other ll-prefixed fields are LinearLayout; the layout's
   * view with id llUserID must be that class or bind fails.
   */
  @NonNull
  public final RelativeLayout llUserID;

  @NonNull
  public final ProgressBar progressActive;

  @NonNull
  public final RelativeLayout rlDDPI;

  /**
   * Must be a RelativeLayout in the layout file, just like rlDDPI above.
   */
  @NonNull
  public final RelativeLayout segDetail;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView tvActivateDDPI;

  @NonNull
  public final TextView tvProfileUserId;

  @NonNull
  public final TextView tvProfileUserIdTitle;

  @NonNull
  public final TextView tvProfileUserName;

  @NonNull
  public final TextView tvSegment;

  @NonNull
  public final TextView tvSegmentInProgress;

  @NonNull
  public final TextView txtActivateDdpi;

  @NonNull
  public final TextView txtActivateProgress;

  @NonNull
  public final TextView txtBankAcc;

  @NonNull
  public final TextView txtChangeProfile;

  @NonNull
  public final TextView txtDpCode;

  @NonNull
  public final TextView txtDpId;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtMailingAdd;

  @NonNull
  public final TextView txtMobile;

  /**
   * Private, so the only way to get an instance is through bind, which checks every argument for
   * null before calling this.
   */
  private TopListMyProfileNewBinding(@NonNull LinearLayout rootView,
      @NonNull ChipGroup activeChipGroup, @NonNull Barrier barrier,
      @NonNull Button btnModifyStatus, @NonNull View dividerView, @NonNull ImageView imageView2,
      @NonNull ImageView inInfo, @NonNull ChipGroup inactiveChipGroup,
      @NonNull ImageView ivDormant, @NonNull LinearLayout llInActive,
      @NonNull LinearLayout llStatus, @NonNull LinearLayout llUserDetail,
      @NonNull RelativeLayout llUserID, @NonNull ProgressBar progressActive,
      @NonNull RelativeLayout rlDDPI, @NonNull RelativeLayout segDetail,
      @NonNull TextView textView21, @NonNull TextView textView23, @NonNull TextView tvActivateDDPI,
      @NonNull TextView tvProfileUserId, @NonNull TextView tvProfileUserIdTitle,
      @NonNull TextView tvProfileUserName, @NonNull TextView tvSegment,
      @NonNull TextView tvSegmentInProgress, @NonNull TextView txtActivateDdpi,
      @NonNull TextView txtActivateProgress, @NonNull TextView txtBankAcc,
      @NonNull TextView txtChangeProfile, @NonNull TextView txtDpCode, @NonNull TextView txtDpId,
      @NonNull TextView txtEmail, @NonNull TextView txtMailingAdd, @NonNull TextView txtMobile) {
    this.rootView = rootView;
    this.activeChipGroup = activeChipGroup;
    this.barrier = barrier;
    this.btnModifyStatus = btnModifyStatus;
    this.dividerView = dividerView;
    this.imageView2 = imageView2;
    this.inInfo = inInfo;
    this.inactiveChipGroup = inactiveChipGroup;
    this.ivDormant = ivDormant;
    this.llInActive = llInActive;
    this.llStatus = llStatus;
    this.llUserDetail = llUserDetail;
    this.llUserID = llUserID;
    this.progressActive = progressActive;
    this.rlDDPI = rlDDPI;
    this.segDetail = segDetail;
    this.textView21 = textView21;
    this.textView23 = textView23;
    this.tvActivateDDPI = tvActivateDDPI;
    this.tvProfileUserId = tvProfileUserId;
    this.tvProfileUserIdTitle = tvProfileUserIdTitle;
    this.tvProfileUserName = tvProfileUserName;
    this.tvSegment = tvSegment;
    this.tvSegmentInProgress = tvSegmentInProgress;
    this.txtActivateDdpi = txtActivateDdpi;
    this.txtActivateProgress = txtActivateProgress;
    this.txtBankAcc = txtBankAcc;
    this.txtChangeProfile = txtChangeProfile;
    this.txtDpCode = txtDpCode;
    this.txtDpId = txtDpId;
    this.txtEmail = txtEmail;
    this.txtMailingAdd = txtMailingAdd;
    this.txtMobile = txtMobile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the same object that bind cast to LinearLayout, so a root of any other class never
    // reaches here; bind throws ClassCastException first.
    return rootView;
  }

  @NonNull
  public static TopListMyProfileNewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no LayoutParams from a parent, so layout_
    // attributes on the layout's root element are ignored until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopListMyProfileNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when attaching is wanted. Here the parent only
    // supplies LayoutParams. Attaching by hand afterwards means root stays the layout's own root,
    // not the parent, which bind needs to find the children under it.
    View root = inflater.inflate(R.layout.top_list_my_profile_new, parent, false);
    if (attachToParent) {
      // A caller passing true must also pass a non-null parent; with a null parent and true this
      // line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopListMyProfileNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // Each failed lookup breaks out of this labelled block and leaves id holding the failing id;
    // only code that finds all 32 views reaches the return at the end of the block.
    missingId: {
      id = R.id.activeChipGroup;
      // findChildViewById searches rootView's descendants, and the result is cast to the declared
      // type on assignment. A view that has this id but a different class therefore throws
      // ClassCastException here instead of being reported as missing.
      ChipGroup activeChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (activeChipGroup == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btnModifyStatus;
      Button btnModifyStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnModifyStatus == null) {
        break missingId;
      }

      id = R.id.dividerView;
      // Typed as plain View, so any view class with this id is accepted.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.inInfo;
      ImageView inInfo = ViewBindings.findChildViewById(rootView, id);
      if (inInfo == null) {
        break missingId;
      }

      id = R.id.inactiveChipGroup;
      ChipGroup inactiveChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (inactiveChipGroup == null) {
        break missingId;
      }

      // The resource id is iv_dormant while the field is ivDormant; renaming the id in the layout
      // requires changing this lookup to match.
      id = R.id.iv_dormant;
      ImageView ivDormant = ViewBindings.findChildViewById(rootView, id);
      if (ivDormant == null) {
        break missingId;
      }

      // The id's mixed case (ll_inActive) must match the layout exactly, because R.id names are
      // case-sensitive.
      id = R.id.ll_inActive;
      LinearLayout llInActive = ViewBindings.findChildViewById(rootView, id);
      if (llInActive == null) {
        break missingId;
      }

      id = R.id.llStatus;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.llUserDetail;
      LinearLayout llUserDetail = ViewBindings.findChildViewById(rootView, id);
      if (llUserDetail == null) {
        break missingId;
      }

      id = R.id.llUserID;
      RelativeLayout llUserID = ViewBindings.findChildViewById(rootView, id);
      if (llUserID == null) {
        break missingId;
      }

      // Found as ProgressBar, so any ProgressBar subclass in the layout also passes the type
      // check.
      id = R.id.progress_active;
      ProgressBar progressActive = ViewBindings.findChildViewById(rootView, id);
      if (progressActive == null) {
        break missingId;
      }

      id = R.id.rlDDPI;
      RelativeLayout rlDDPI = ViewBindings.findChildViewById(rootView, id);
      if (rlDDPI == null) {
        break missingId;
      }

      id = R.id.segDetail;
      RelativeLayout segDetail = ViewBindings.findChildViewById(rootView, id);
      if (segDetail == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.tvActivateDDPI;
      TextView tvActivateDDPI = ViewBindings.findChildViewById(rootView, id);
      if (tvActivateDDPI == null) {
        break missingId;
      }

      // These three lookups use underscore ids (tv_profile_user_id, tv_profile_user_id_title,
      // tv_profile_user_name) that become the camelCase fields below.
      id = R.id.tv_profile_user_id;
      TextView tvProfileUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileUserId == null) {
        break missingId;
      }

      id = R.id.tv_profile_user_id_title;
      TextView tvProfileUserIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileUserIdTitle == null) {
        break missingId;
      }

      id = R.id.tv_profile_user_name;
      TextView tvProfileUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileUserName == null) {
        break missingId;
      }

      id = R.id.tvSegment;
      TextView tvSegment = ViewBindings.findChildViewById(rootView, id);
      if (tvSegment == null) {
        break missingId;
      }

      id = R.id.tvSegmentInProgress;
      TextView tvSegmentInProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvSegmentInProgress == null) {
        break missingId;
      }

      // txt_activate_ddpi and tvActivateDDPI above are separate ids and separate fields, and both
      // must be present.
      id = R.id.txt_activate_ddpi;
      TextView txtActivateDdpi = ViewBindings.findChildViewById(rootView, id);
      if (txtActivateDdpi == null) {
        break missingId;
      }

      id = R.id.txt_activate_progress;
      TextView txtActivateProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtActivateProgress == null) {
        break missingId;
      }

      id = R.id.txt_bank_acc;
      TextView txtBankAcc = ViewBindings.findChildViewById(rootView, id);
      if (txtBankAcc == null) {
        break missingId;
      }

      id = R.id.txt_change_profile;
      TextView txtChangeProfile = ViewBindings.findChildViewById(rootView, id);
      if (txtChangeProfile == null) {
        break missingId;
      }

      id = R.id.txt_dp_code;
      TextView txtDpCode = ViewBindings.findChildViewById(rootView, id);
      if (txtDpCode == null) {
        break missingId;
      }

      id = R.id.txt_dp_id;
      TextView txtDpId = ViewBindings.findChildViewById(rootView, id);
      if (txtDpId == null) {
        break missingId;
      }

      id = R.id.txt_email;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txt_mailing_add;
      TextView txtMailingAdd = ViewBindings.findChildViewById(rootView, id);
      if (txtMailingAdd == null) {
        break missingId;
      }

      // Last lookup. For example, if only txt_mobile is absent, the 31 earlier lookups succeed, id
      // ends up as R.id.txt_mobile, and the exception names that id.
      id = R.id.txt_mobile;
      TextView txtMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtMobile == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly. Many parameters
      // share the type TextView, so swapping two of them still compiles but binds the wrong view
      // to a field.
      return new TopListMyProfileNewBinding((LinearLayout) rootView, activeChipGroup, barrier,
          btnModifyStatus, dividerView, imageView2, inInfo, inactiveChipGroup, ivDormant,
          llInActive, llStatus, llUserDetail, llUserID, progressActive, rlDDPI, segDetail,
          textView21, textView23, tvActivateDDPI, tvProfileUserId, tvProfileUserIdTitle,
          tvProfileUserName, tvSegment, tvSegmentInProgress, txtActivateDdpi, txtActivateProgress,
          txtBankAcc, txtChangeProfile, txtDpCode, txtDpId, txtEmail, txtMailingAdd, txtMobile);
    }
    // Converts the numeric id back to its full resource name, such as package:id/barrier when the
    // barrier lookup broke out, so the message shows a readable name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers get no compile-time warning; any layout variant passed to
    // bind must contain every one of the 32 ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
