/*
 * Binds the fragment_add_watchlists layout into one object of typed final fields. Its
 * CoordinatorLayout root holds a text field, a floating action button and a title text view.
 * inflate passes a fresh root to bind. bind finds each child by its ID in order and throws a
 * NullPointerException naming the first absent ID.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentAddWatchlistsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Looked up under R.id.ed_tx_watchlist_search. The field name is the camel-case form of that ID.
   */
  @NonNull
  public final EditText edTxWatchlistSearch;

  @NonNull
  public final FloatingActionButton fabSave;

  @NonNull
  public final TextView tvWatchlistTitle;

  private FragmentAddWatchlistsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EditText edTxWatchlistSearch, @NonNull FloatingActionButton fabSave,
      @NonNull TextView tvWatchlistTitle) {
    this.rootView = rootView;
    this.edTxWatchlistSearch = edTxWatchlistSearch;
    this.fabSave = fabSave;
    this.tvWatchlistTitle = tvWatchlistTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddWatchlistsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent, so it is neither attached nor given container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddWatchlistsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_watchlists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddWatchlistsBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.ed_tx_watchlist_search;
      EditText edTxWatchlistSearch = ViewBindings.findChildViewById(rootView, id);
      if (edTxWatchlistSearch == null) {
        break missingId;
      }

      id = R.id.fab_save;
      FloatingActionButton fabSave = ViewBindings.findChildViewById(rootView, id);
      if (fabSave == null) {
        break missingId;
      }

      id = R.id.tv_watchlist_title;
      TextView tvWatchlistTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchlistTitle == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a CoordinatorLayout throws
      // ClassCastException only after all three children were found.
      return new FragmentAddWatchlistsBinding((CoordinatorLayout) rootView, edTxWatchlistSearch,
          fabSave, tvWatchlistTitle);
    }
    // Only the first missing view is reported. If both fab_save and tv_watchlist_title are absent,
    // the message names fab_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
