/*
 * Binds the help-and-support fragment layout, a LinearLayout root with a single RecyclerView, into
 * one holder object. The inflate methods inflate the layout and pass its root to bind. bind either
 * returns the holder or throws, naming the RecyclerView's id, if that view is absent.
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

public final class FbFragmentHelpAndSupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewHelpAndSupport;

  private FbFragmentHelpAndSupportBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerviewHelpAndSupport) {
    this.rootView = rootView;
    this.recyclerviewHelpAndSupport = recyclerviewHelpAndSupport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FbFragmentHelpAndSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FbFragmentHelpAndSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the return value is the layout root, not parent; parent must
    // be non-null if attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.fb_fragment_help_and_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FbFragmentHelpAndSupportBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recyclerview_help_and_support;
      RecyclerView recyclerviewHelpAndSupport = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewHelpAndSupport == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so binding a view of any other type throws
      // ClassCastException.
      return new FbFragmentHelpAndSupportBinding((LinearLayout) rootView,
          recyclerviewHelpAndSupport);
    }
    // With only one lookup in the block, id here is always R.id.recyclerview_help_and_support.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
