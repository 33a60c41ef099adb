/*
 * Holds the guest profile layout's root RelativeLayout and its single user name TextView. inflate
 * builds the view, and bind checks that the name view is present before building the holder.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentGuestProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvProfileUserName;

  private FragmentGuestProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvProfileUserName) {
    this.rootView = rootView;
    this.tvProfileUserName = tvProfileUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuestProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuestProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to the parent only when attachToParent is true; the inflater itself never
    // attaches it, so a null parent with true throws NullPointerException here.
    View root = inflater.inflate(R.layout.fragment_guest_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuestProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.tv_profile_user_name;
      TextView tvProfileUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileUserName == null) {
        break missingId;
      }

      return new FragmentGuestProfileBinding((RelativeLayout) rootView, tvProfileUserName);
    }
    // Reached only when tv_profile_user_name is not found, so the message always ends with that
    // id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
