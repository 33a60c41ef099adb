/*
 * Binds the fb_layout_my_watchlist_spinner layout, a ConstraintLayout root with three required
 * TextViews, to typed final fields. The inflate overloads feed the inflated root to bind. bind
 * finds each child in order and throws a NullPointerException naming the first ID it cannot find.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FbLayoutMyWatchlistSpinnerBinding implements ViewBinding {
  /**
   * No public field exposes the root; it is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView txtNoOfWatchlists;

  @NonNull
  public final TextView txtSelectedWatchlistName;

  private FbLayoutMyWatchlistSpinnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDefault, @NonNull TextView txtNoOfWatchlists,
      @NonNull TextView txtSelectedWatchlistName) {
    this.rootView = rootView;
    this.tvDefault = tvDefault;
    this.txtNoOfWatchlists = txtNoOfWatchlists;
    this.txtSelectedWatchlistName = txtSelectedWatchlistName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FbLayoutMyWatchlistSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FbLayoutMyWatchlistSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false supplies layout parameters without attaching, so bind gets
    // this layout's root. A null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.fb_layout_my_watchlist_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FbLayoutMyWatchlistSpinnerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The root is not cast until all three children are found. A root of the wrong type with
      // every child present therefore fails with ClassCastException only at the constructor call.
      id = R.id.tvDefault;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.txt_no_of_watchlists;
      TextView txtNoOfWatchlists = ViewBindings.findChildViewById(rootView, id);
      if (txtNoOfWatchlists == null) {
        break missingId;
      }

      // If this last lookup fails, id already holds txt_selected_watchlist_name, which the message
      // then reports.
      id = R.id.txt_selected_watchlist_name;
      TextView txtSelectedWatchlistName = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedWatchlistName == null) {
        break missingId;
      }

      return new FbLayoutMyWatchlistSpinnerBinding((ConstraintLayout) rootView, tvDefault,
          txtNoOfWatchlists, txtSelectedWatchlistName);
    }
    // Only reached via break, so id is the ID of the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
