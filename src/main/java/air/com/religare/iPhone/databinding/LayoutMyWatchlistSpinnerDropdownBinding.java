/*
 * Binds the layout_my_watchlist_spinner_dropdown layout, exposing two text views under a
 * ConstraintLayout root. inflate creates the tree and bind finds both children by id, throwing a
 * NullPointerException naming the first absent one. Otherwise the private constructor keeps them
 * in final fields.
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

public final class LayoutMyWatchlistSpinnerDropdownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvWatchlist;

  private LayoutMyWatchlistSpinnerDropdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDefault, @NonNull TextView tvWatchlist) {
    this.rootView = rootView;
    this.tvDefault = tvDefault;
    this.tvWatchlist = tvWatchlist;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyWatchlistSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyWatchlistSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root for bind; a given parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.layout_my_watchlist_spinner_dropdown, parent, false);
    // A null parent with this flag set fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyWatchlistSpinnerDropdownBinding bind(@NonNull View rootView) {
    // The first required child that is missing breaks out and is reported by its resource name.
    int id;
    // tvDefault is checked first, so when both ids are missing the message names tvDefault, not
    // tvWatchlist.
    missingId: {
      id = R.id.tvDefault;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tvWatchlist;
      TextView tvWatchlist = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchlist == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new LayoutMyWatchlistSpinnerDropdownBinding((ConstraintLayout) rootView, tvDefault,
          tvWatchlist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
