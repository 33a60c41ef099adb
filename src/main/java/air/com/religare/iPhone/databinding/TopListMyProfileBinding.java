/*
 * Holds direct references to the views of the `top_list_my_profile` layout. `inflate` creates the
 * layout and `bind` locates each required child by id. The constructor is private, so `bind` is
 * the only way to obtain an instance, and every field it sets is non-null. `bind` checks the
 * children in a fixed order and stops at the first one that cannot be found. It then throws a
 * `NullPointerException` naming that id's resource.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TopListMyProfileBinding implements ViewBinding {
  /**
   * Returned by `getRoot`. It is the same object stored in `layoutNameDetail`, because `bind`
   * casts `rootView` for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child lookup: `bind` assigns the root layout itself here, so changes to it affect the
   * whole layout.
   */
  @NonNull
  public final LinearLayout layoutNameDetail;

  @NonNull
  public final LinearLayout llTopListMyProfileDetail;

  @NonNull
  public final LinearLayout llUserId;

  @NonNull
  public final TextView profileAvailableMarginMainValue;

  @NonNull
  public final TextView profileMainValue;

  @NonNull
  public final TextView profileWithdrawableValue;

  @NonNull
  public final TextView titleProfileAvailableMargin;

  @NonNull
  public final TextView titleProfileValue;

  @NonNull
  public final TextView titleProfileWithdrawable;

  /**
   * Typed as plain `View`, so any view with this id satisfies the lookup.
   */
  @NonNull
  public final View topListMyProfileView;

  @NonNull
  public final TextView tvProfileUserId;

  @NonNull
  public final TextView tvProfileUserIdTitle;

  @NonNull
  public final TextView tvProfileUserName;

  @NonNull
  public final TextView updatePercentage;

  @NonNull
  public final TextView updateValue;

  /**
   * Private, so every instance comes from `bind` after all thirteen child lookups have succeeded.
   */
  private TopListMyProfileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutNameDetail, @NonNull LinearLayout llTopListMyProfileDetail,
      @NonNull LinearLayout llUserId, @NonNull TextView profileAvailableMarginMainValue,
      @NonNull TextView profileMainValue, @NonNull TextView profileWithdrawableValue,
      @NonNull TextView titleProfileAvailableMargin, @NonNull TextView titleProfileValue,
      @NonNull TextView titleProfileWithdrawable, @NonNull View topListMyProfileView,
      @NonNull TextView tvProfileUserId, @NonNull TextView tvProfileUserIdTitle,
      @NonNull TextView tvProfileUserName, @NonNull TextView updatePercentage,
      @NonNull TextView updateValue) {
    this.rootView = rootView;
    this.layoutNameDetail = layoutNameDetail;
    this.llTopListMyProfileDetail = llTopListMyProfileDetail;
    this.llUserId = llUserId;
    this.profileAvailableMarginMainValue = profileAvailableMarginMainValue;
    this.profileMainValue = profileMainValue;
    this.profileWithdrawableValue = profileWithdrawableValue;
    this.titleProfileAvailableMargin = titleProfileAvailableMargin;
    this.titleProfileValue = titleProfileValue;
    this.titleProfileWithdrawable = titleProfileWithdrawable;
    this.topListMyProfileView = topListMyProfileView;
    this.tvProfileUserId = tvProfileUserId;
    this.tvProfileUserIdTitle = tvProfileUserIdTitle;
    this.tvProfileUserName = tvProfileUserName;
    this.updatePercentage = updatePercentage;
    this.updateValue = updateValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Lets callers such as an activity's `setContentView` use the inflated tree without knowing
    // its type.
    return rootView;
  }

  @NonNull
  public static TopListMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root element's layout parameters from the XML are not applied by
    // `LayoutInflater`.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopListMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so `inflate` returns the layout's own root rather
    // than the parent. Attaching is done separately below.
    View root = inflater.inflate(R.layout.top_list_my_profile, parent, false);
    if (attachToParent) {
      // A true `attachToParent` with a null `parent` fails here with a `NullPointerException`.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopListMyProfileBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with `id` still holding the id that was not
    // found, which the code after the block reports.
    missingId: {
      // Throws `ClassCastException` if `rootView` is not a `LinearLayout`, before any child is
      // checked.
      LinearLayout layoutNameDetail = (LinearLayout) rootView;

      id = R.id.ll_top_list_my_profile_detail;
      // `findChildViewById` searches the descendants of `rootView`, not the root itself, and
      // returns null when nothing matches.
      LinearLayout llTopListMyProfileDetail = ViewBindings.findChildViewById(rootView, id);
      if (llTopListMyProfileDetail == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so if several views are missing only the first one in the
      // order is reported.
      id = R.id.llUserId;
      LinearLayout llUserId = ViewBindings.findChildViewById(rootView, id);
      if (llUserId == null) {
        break missingId;
      }

      id = R.id.profile_available_margin_main_value;
      TextView profileAvailableMarginMainValue = ViewBindings.findChildViewById(rootView, id);
      if (profileAvailableMarginMainValue == null) {
        break missingId;
      }

      id = R.id.profile_main_value;
      TextView profileMainValue = ViewBindings.findChildViewById(rootView, id);
      if (profileMainValue == null) {
        break missingId;
      }

      id = R.id.profile_withdrawable_value;
      TextView profileWithdrawableValue = ViewBindings.findChildViewById(rootView, id);
      if (profileWithdrawableValue == null) {
        break missingId;
      }

      id = R.id.title_profile_available_margin;
      TextView titleProfileAvailableMargin = ViewBindings.findChildViewById(rootView, id);
      if (titleProfileAvailableMargin == null) {
        break missingId;
      }

      id = R.id.title_profile_value;
      TextView titleProfileValue = ViewBindings.findChildViewById(rootView, id);
      if (titleProfileValue == null) {
        break missingId;
      }

      id = R.id.title_profile_withdrawable;
      TextView titleProfileWithdrawable = ViewBindings.findChildViewById(rootView, id);
      if (titleProfileWithdrawable == null) {
        break missingId;
      }

      id = R.id.top_list_my_profile_view;
      View topListMyProfileView = ViewBindings.findChildViewById(rootView, id);
      if (topListMyProfileView == null) {
        break missingId;
      }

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

      id = R.id.update_percentage;
      TextView updatePercentage = ViewBindings.findChildViewById(rootView, id);
      if (updatePercentage == null) {
        break missingId;
      }

      // This is the last required view; passing this check means all thirteen children exist.
      id = R.id.update_value;
      TextView updateValue = ViewBindings.findChildViewById(rootView, id);
      if (updateValue == null) {
        break missingId;
      }

      // `rootView` is passed twice, as the root and as `layoutNameDetail`, so both fields refer to
      // the same layout.
      return new TopListMyProfileBinding((LinearLayout) rootView, layoutNameDetail,
          llTopListMyProfileDetail, llUserId, profileAvailableMarginMainValue, profileMainValue,
          profileWithdrawableValue, titleProfileAvailableMargin, titleProfileValue,
          titleProfileWithdrawable, topListMyProfileView, tvProfileUserId, tvProfileUserIdTitle,
          tvProfileUserName, updatePercentage, updateValue);
    }
    // `getResourceName` returns the full package, type and entry name of the missing id, which
    // makes the error message identify exactly which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
