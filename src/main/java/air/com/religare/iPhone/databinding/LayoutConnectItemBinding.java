/*
 * Holds typed references to the connect item layout, a LinearLayout root with an image, a
 * RelativeLayout and a text view. Both inflate overloads end in bind, which fetches the three
 * children by id. It creates the binding only when every one is present, so the public final
 * fields are never null once an instance exists.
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

public final class LayoutConnectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMyProfile;

  @NonNull
  public final RelativeLayout rrChangePassword;

  @NonNull
  public final TextView tvMyProfile;

  /**
   * Inflates with no parent and no attachment, so the inflater has no parent to derive the root's
   * layout params from.
   */
  @NonNull
  public static LayoutConnectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConnectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_connect_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private LayoutConnectItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMyProfile,
      @NonNull RelativeLayout rrChangePassword, @NonNull TextView tvMyProfile) {
    this.rootView = rootView;
    this.ivMyProfile = ivMyProfile;
    this.rrChangePassword = rrChangePassword;
    this.tvMyProfile = tvMyProfile;
  }

  @NonNull
  public static LayoutConnectItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookup order (image, RelativeLayout, text view) decides which id the exception reports
    // when several are missing. The id variable is reassigned before each lookup, so it always
    // matches the last view tried.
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

      // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException is
      // thrown here after all lookups have succeeded.
      return new LayoutConnectItemBinding((LinearLayout) rootView, ivMyProfile, rrChangePassword,
          tvMyProfile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
