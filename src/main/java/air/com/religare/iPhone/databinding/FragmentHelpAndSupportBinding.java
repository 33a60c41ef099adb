/*
 * Binds the fragment_help_and_support layout, a LinearLayout root with one required RecyclerView
 * child. inflate creates the tree and delegates to bind, which looks up the RecyclerView by ID and
 * either returns a binding holding both views or throws a NullPointerException naming the missing
 * ID.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentHelpAndSupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvHelpSupport;

  private FragmentHelpAndSupportBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvHelpSupport) {
    this.rootView = rootView;
    this.rvHelpSupport = rvHelpSupport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpAndSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpAndSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's own root is returned for bind; when
    // attachToParent is true, a null parent makes the addView call below fail.
    View root = inflater.inflate(R.layout.fragment_help_and_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpAndSupportBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported.
    int id;
    missingId: {
      id = R.id.rv_help_support;
      RecyclerView rvHelpSupport = ViewBindings.findChildViewById(rootView, id);
      if (rvHelpSupport == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a LinearLayout, otherwise
      // ClassCastException is thrown.
      return new FragmentHelpAndSupportBinding((LinearLayout) rootView, rvHelpSupport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
