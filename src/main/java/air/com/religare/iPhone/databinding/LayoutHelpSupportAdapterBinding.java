/*
 * Wraps the help-support row layout, a LinearLayout root holding one TextView, and gives callers
 * direct references to both. Both inflate overloads build the view tree and pass it to bind, which
 * finds the child once so later code does not repeat the lookup.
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

public final class LayoutHelpSupportAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHelpSupport;

  @NonNull
  public static LayoutHelpSupportAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHelpSupportAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_help_support_adapter, parent, false);
    if (attachToParent) {
      // Passing true for attachToParent needs a non-null parent, because addView is called on it
      // directly. The inflate call itself always passes false, so this line is the only place the
      // view is attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private LayoutHelpSupportAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvHelpSupport) {
    this.rootView = rootView;
    this.tvHelpSupport = tvHelpSupport;
  }

  @NonNull
  public static LayoutHelpSupportAdapterBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be reported by name.
    int id;
    // If a lookup fails, the labeled block jumps straight to the error path below, and id still
    // holds the ID that was not found.
    missingId: {
      id = R.id.tv_help_support;
      TextView tvHelpSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpSupport == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutHelpSupportAdapterBinding((LinearLayout) rootView, tvHelpSupport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
