/*
 * Binds the fragment_contact_information layout: a LinearLayout root with three LinearLayout rows
 * and four TextViews, all required. bind looks them up by ID in a fixed order inside a labeled
 * block. The first one not found breaks out, and its ID becomes a resource name in the
 * NullPointerException. A layout lacking several of them therefore reports only the earliest in
 * that order. inflate always inflates detached, then optionally adds the root to the parent before
 * binding.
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

public final class FragmentContactInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmailAdd;

  @NonNull
  public final LinearLayout llMailingAdd;

  @NonNull
  public final LinearLayout llMobilePhone;

  @NonNull
  public final TextView tvProfileEmailAdd;

  @NonNull
  public final TextView tvProfileEmailAddPrimary;

  @NonNull
  public final TextView tvProfileMailingAdd;

  @NonNull
  public final TextView tvProfileMobilePhone;

  @NonNull
  public static FragmentContactInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // while leaving attachment to the step below.
    View root = inflater.inflate(R.layout.fragment_contact_information, parent, false);
    if (attachToParent) {
      // Runs before bind, so if bind then throws, the partly bound view has already been added to
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentContactInformationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEmailAdd, @NonNull LinearLayout llMailingAdd,
      @NonNull LinearLayout llMobilePhone, @NonNull TextView tvProfileEmailAdd,
      @NonNull TextView tvProfileEmailAddPrimary, @NonNull TextView tvProfileMailingAdd,
      @NonNull TextView tvProfileMobilePhone) {
    this.rootView = rootView;
    this.llEmailAdd = llEmailAdd;
    this.llMailingAdd = llMailingAdd;
    this.llMobilePhone = llMobilePhone;
    this.tvProfileEmailAdd = tvProfileEmailAdd;
    this.tvProfileEmailAddPrimary = tvProfileEmailAddPrimary;
    this.tvProfileMailingAdd = tvProfileMailingAdd;
    this.tvProfileMobilePhone = tvProfileMobilePhone;
  }

  @NonNull
  public static FragmentContactInformationBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    missingId: {
      // The order of these lookups decides which ID is reported when several are missing;
      // ll_email_add is checked first and tv_profile_mobile_phone last.
      id = R.id.ll_email_add;
      // findChildViewById searches below the root rather than the root itself, so a view nested
      // deeper in the tree is still found.
      LinearLayout llEmailAdd = ViewBindings.findChildViewById(rootView, id);
      if (llEmailAdd == null) {
        break missingId;
      }

      id = R.id.ll_mailing_add;
      LinearLayout llMailingAdd = ViewBindings.findChildViewById(rootView, id);
      if (llMailingAdd == null) {
        break missingId;
      }

      id = R.id.ll_mobile_phone;
      LinearLayout llMobilePhone = ViewBindings.findChildViewById(rootView, id);
      if (llMobilePhone == null) {
        break missingId;
      }

      id = R.id.tv_profile_email_add;
      TextView tvProfileEmailAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileEmailAdd == null) {
        break missingId;
      }

      id = R.id.tv_profile_email_add_primary;
      TextView tvProfileEmailAddPrimary = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileEmailAddPrimary == null) {
        break missingId;
      }

      id = R.id.tv_profile_mailing_add;
      TextView tvProfileMailingAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileMailingAdd == null) {
        break missingId;
      }

      id = R.id.tv_profile_mobile_phone;
      TextView tvProfileMobilePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileMobilePhone == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout, matching the rootView field type.
      return new FragmentContactInformationBinding((LinearLayout) rootView, llEmailAdd,
          llMailingAdd, llMobilePhone, tvProfileEmailAdd, tvProfileEmailAddPrimary,
          tvProfileMailingAdd, tvProfileMobilePhone);
    }
    // Example: if tv_profile_mailing_add is absent but all earlier views exist, id holds
    // R.id.tv_profile_mailing_add here and the message ends with its full resource name;
    // tv_profile_mobile_phone is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
