/*
 * Wraps the recent-search row layout. inflate builds the view tree, and bind looks up its single
 * TextView and keeps it with the LinearLayout root. If the view is absent, bind throws with the
 * view's resource name.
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

public final class AddScriptWatchlistSearchRecentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddWatchlistRcom;

  private AddScriptWatchlistSearchRecentItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAddWatchlistRcom) {
    this.rootView = rootView;
    this.tvAddWatchlistRcom = tvAddWatchlistRcom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddScriptWatchlistSearchRecentItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddScriptWatchlistSearchRecentItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that its layout params apply to the root. Attaching is done
    // separately, so a non-null parent is needed whenever attachToParent is true.
    View root = inflater.inflate(R.layout.add_script_watchlist_search_recent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddScriptWatchlistSearchRecentItemBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // A break leaves the labeled block and skips the return, landing on the exception with id set
    // to the view that was not found.
    missingId: {
      id = R.id.tv_add_watchlist_rcom;
      TextView tvAddWatchlistRcom = ViewBindings.findChildViewById(rootView, id);
      if (tvAddWatchlistRcom == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise a ClassCastException is
      // thrown.
      return new AddScriptWatchlistSearchRecentItemBinding((LinearLayout) rootView,
          tvAddWatchlistRcom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
