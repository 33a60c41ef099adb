/*
 * Wraps a search-result row whose FrameLayout root holds a LinearLayout and two TextViews. inflate
 * creates the views and hands the root to bind. bind checks each child by id and returns all three
 * together, or throws an exception naming the first child it could not find.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AddScriptWatchlistSearchResultItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llSearchResults;

  @NonNull
  public final TextView tvScriptMain;

  @NonNull
  public final TextView tvSearchExchangeName;

  private AddScriptWatchlistSearchResultItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llSearchResults, @NonNull TextView tvScriptMain,
      @NonNull TextView tvSearchExchangeName) {
    this.rootView = rootView;
    this.llSearchResults = llSearchResults;
    this.tvScriptMain = tvScriptMain;
    this.tvSearchExchangeName = tvSearchExchangeName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddScriptWatchlistSearchResultItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddScriptWatchlistSearchResultItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true the root is added
    // by hand, so the parent must then be non-null.
    View root = inflater.inflate(R.layout.add_script_watchlist_search_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddScriptWatchlistSearchResultItemBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // Views are looked up in order, and id is updated before each lookup. If ll_search_results is
    // found but tv_script_main is not, the exception names tv_script_main and the third lookup
    // never runs.
    missingId: {
      id = R.id.ll_search_results;
      LinearLayout llSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (llSearchResults == null) {
        break missingId;
      }

      id = R.id.tv_script_main;
      TextView tvScriptMain = ViewBindings.findChildViewById(rootView, id);
      if (tvScriptMain == null) {
        break missingId;
      }

      id = R.id.tv_search_exchange_name;
      TextView tvSearchExchangeName = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchExchangeName == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws.
      return new AddScriptWatchlistSearchResultItemBinding((FrameLayout) rootView, llSearchResults,
          tvScriptMain, tvSearchExchangeName);
    }
    // getResourceName turns the numeric id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
