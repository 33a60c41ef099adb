/*
 * Wraps the LinearLayout root of R.layout.layout_set_preference_remind_later with a typed
 * reference to its btn_ok TextView. The inflate overloads inflate the layout, attach it when
 * asked, and pass the root to bind. bind looks up btn_ok once and throws a NullPointerException
 * naming the id if it is absent.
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

public final class LayoutSetPreferenceRemindLaterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOk;

  private LayoutSetPreferenceRemindLaterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnOk) {
    this.rootView = rootView;
    this.btnOk = btnOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSetPreferenceRemindLaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSetPreferenceRemindLaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout params match the parent. The addView
    // below does the attaching, and only when it is requested.
    View root = inflater.inflate(R.layout.layout_set_preference_remind_later, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSetPreferenceRemindLaterBinding bind(@NonNull View rootView) {
    int id = R.id.btn_ok;
    TextView btnOk = ViewBindings.findChildViewById(rootView, id);
    if (btnOk == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the root to be a LinearLayout. btnOk has already been checked for null.
    return new LayoutSetPreferenceRemindLaterBinding((LinearLayout) rootView, btnOk);
  }
}
