/*
 * Binds the fragment_cg_watchlist_parent layout, whose root is also its only exposed view:
 * frameParentWatchlist and getRoot return the same FrameLayout. bind does no child lookup, so it
 * cannot fail on a missing ID.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class FragmentCgWatchlistParentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameParentWatchlist;

  @NonNull
  public static FragmentCgWatchlistParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCgWatchlistParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cg_watchlist_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private FragmentCgWatchlistParentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameParentWatchlist) {
    this.rootView = rootView;
    this.frameParentWatchlist = frameParentWatchlist;
  }

  @NonNull
  public static FragmentCgWatchlistParentBinding bind(@NonNull View rootView) {
    // With no child lookup to touch rootView first, this check makes a null view fail with the
    // message "rootView" instead of inside a cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as frameParentWatchlist, so a root that is not a FrameLayout fails with
    // ClassCastException here.
    FrameLayout frameParentWatchlist = (FrameLayout) rootView;

    return new FragmentCgWatchlistParentBinding((FrameLayout) rootView, frameParentWatchlist);
  }
}
