/*
 * Binds the notification child fragment layout to typed fields: a CoordinatorLayout root holding a
 * filter button, a search view, a list and a no-data message. inflate builds the view tree and
 * hands its root to bind. bind looks up each required child by ID and throws as soon as one is
 * absent. getRoot then returns that root for the caller to attach or show.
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
import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Instances can only come from bind, so every public field holds a non-null view found under the
 * same root.
 */
public final class FbNotificationChildFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fabFilter;

  @NonNull
  public final LinearLayout layoutNoDataFound;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchview;

  @NonNull
  public final TextView txtNoDataFound;

  private FbNotificationChildFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fabFilter, @NonNull LinearLayout layoutNoDataFound,
      @NonNull RecyclerView recyclerView, @NonNull SearchView searchview,
      @NonNull TextView txtNoDataFound) {
    this.rootView = rootView;
    this.fabFilter = fabFilter;
    this.layoutNoDataFound = layoutNoDataFound;
    this.recyclerView = recyclerView;
    this.searchview = searchview;
    this.txtNoDataFound = txtNoDataFound;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FbNotificationChildFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FbNotificationChildFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root instead of
    // the parent, so bind receives the right view; the parent still supplies layout params.
    // Passing true for attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fb_notification_child_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FbNotificationChildFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each lookup first stores its ID in id, so a break out of the block reports exactly the view
    // that failed. Lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.fab_filter;
      FloatingActionButton fabFilter = ViewBindings.findChildViewById(rootView, id);
      if (fabFilter == null) {
        break missingId;
      }

      id = R.id.layout_no_data_found;
      LinearLayout layoutNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoDataFound == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchview;
      SearchView searchview = ViewBindings.findChildViewById(rootView, id);
      if (searchview == null) {
        break missingId;
      }

      id = R.id.txt_no_data_found;
      TextView txtNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (txtNoDataFound == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new FbNotificationChildFragmentBinding((CoordinatorLayout) rootView, fabFilter,
          layoutNoDataFound, recyclerView, searchview, txtNoDataFound);
    }
    // getResourceName turns the numeric ID into its full resource name, so the exception message
    // names the view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
