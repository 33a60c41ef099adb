/*
 * Binds the activity_new_login layout, whose RelativeLayout root is itself exposed as
 * activityNewLogin, and checks that its one required child, new_login_frame, exists. Both inflate
 * overloads feed bind, which throws, naming the id, when that child is absent.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityNewLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind casts the root rather than searching for it.
   */
  @NonNull
  public final RelativeLayout activityNewLogin;

  @NonNull
  public final FrameLayout newLoginFrame;

  private ActivityNewLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityNewLogin, @NonNull FrameLayout newLoginFrame) {
    this.rootView = rootView;
    this.activityNewLogin = activityNewLogin;
    this.newLoginFrame = newLoginFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. Attaching, when asked,
    // happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root of any other type fails here with ClassCastException before the child lookup runs.
      RelativeLayout activityNewLogin = (RelativeLayout) rootView;

      id = R.id.new_login_frame;
      FrameLayout newLoginFrame = ViewBindings.findChildViewById(rootView, id);
      if (newLoginFrame == null) {
        break missingId;
      }

      return new ActivityNewLoginBinding((RelativeLayout) rootView, activityNewLogin,
          newLoginFrame);
    }
    // Reached only when new_login_frame was not found. id still holds R.id.new_login_frame, whose
    // full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
