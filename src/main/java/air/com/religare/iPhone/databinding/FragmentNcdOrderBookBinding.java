/*
 * Wraps the order-book layout. Its root is a swipe-refresh container holding a progress bar, a
 * recycler list and an empty-state text view. inflate builds the view tree and passes it to bind.
 * bind looks up each required child in a fixed order and throws on the first one absent, so a
 * returned binding has every field set.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Final with a private constructor, so instances come only from inflate or bind.
 */
public final class FragmentNcdOrderBookBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ProgressBar genericProgressBar;

  @NonNull
  public final RecyclerView rvNcdOb;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvNoItem;

  private FragmentNcdOrderBookBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ProgressBar genericProgressBar, @NonNull RecyclerView rvNcdOb,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvNoItem) {
    this.rootView = rootView;
    this.genericProgressBar = genericProgressBar;
    this.rvNcdOb = rvNcdOb;
    this.swipeRefresh = swipeRefresh;
    this.tvNoItem = tvNoItem;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNcdOrderBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNcdOrderBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but attach false: the parent supplies layout parameters, while
    // the add is left to the caller's attachToParent choice.
    View root = inflater.inflate(R.layout.fragment_ncd_order_book, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNcdOrderBookBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.genericProgressBar;
      // findChildViewById searches below the root rather than the root itself, which is why the
      // root is cast further down instead of looked up.
      ProgressBar genericProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (genericProgressBar == null) {
        break missingId;
      }

      id = R.id.rv_ncd_ob;
      RecyclerView rvNcdOb = ViewBindings.findChildViewById(rootView, id);
      if (rvNcdOb == null) {
        break missingId;
      }

      // The root is the swipe-refresh view itself, so rootView and swipeRefresh end up as the same
      // object; a root of another type throws ClassCastException here.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.tvNoItem;
      TextView tvNoItem = ViewBindings.findChildViewById(rootView, id);
      if (tvNoItem == null) {
        break missingId;
      }

      return new FragmentNcdOrderBookBinding((SwipeRefreshLayout) rootView, genericProgressBar,
          rvNcdOb, swipeRefresh, tvNoItem);
    }
    // id still holds the last id tried, so the message names the first missing child; for example,
    // if the progress bar was found but the list was not, it names the list's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
