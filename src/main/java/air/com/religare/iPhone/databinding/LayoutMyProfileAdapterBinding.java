/*
 * Binds the layout_my_profile_adapter layout, holding an ImageView, a RelativeLayout and a
 * TextView found by id beneath a LinearLayout root. inflate builds the tree and bind resolves the
 * three children, throwing a NullPointerException naming the first missing one. If all three are
 * found, the private constructor fixes them in final fields.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutMyProfileAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMyProfile;

  @NonNull
  public final RelativeLayout rrChangePassword;

  @NonNull
  public final TextView tvMyProfile;

  private LayoutMyProfileAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMyProfile, @NonNull RelativeLayout rrChangePassword,
      @NonNull TextView tvMyProfile) {
    this.rootView = rootView;
    this.ivMyProfile = ivMyProfile;
    this.rrChangePassword = rrChangePassword;
    this.tvMyProfile = tvMyProfile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyProfileAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, so the root comes back detached with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyProfileAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return this layout's root, which bind
    // requires, even when a parent is given.
    View root = inflater.inflate(R.layout.layout_my_profile_adapter, parent, false);
    // Needs a non-null parent; addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyProfileAdapterBinding bind(@NonNull View rootView) {
    // The first required child that is missing breaks out and is reported by its resource name.
    int id;
    // If tv_my_profile alone is absent, both earlier lookups succeed, id ends as
    // R.id.tv_my_profile and the exception names that id.
    missingId: {
      id = R.id.iv_my_profile;
      ImageView ivMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivMyProfile == null) {
        break missingId;
      }

      id = R.id.rr_change_password;
      RelativeLayout rrChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (rrChangePassword == null) {
        break missingId;
      }

      id = R.id.tv_my_profile;
      TextView tvMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvMyProfile == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutMyProfileAdapterBinding((LinearLayout) rootView, ivMyProfile,
          rrChangePassword, tvMyProfile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
