/*
 * Holds the two views of the fragment_global_market_item layout, a ProgressBar and a RecyclerView
 * under a RelativeLayout root. inflate always inflates detached, adds the root to the parent
 * itself when asked, and then hands it to bind. bind resolves both children by id and builds the
 * instance only when both exist.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentGlobalMarketItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressbarMkt;

  @NonNull
  public final RecyclerView rvGlobalMarket;

  private FragmentGlobalMarketItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressbarMkt, @NonNull RecyclerView rvGlobalMarket) {
    this.rootView = rootView;
    this.progressbarMkt = progressbarMkt;
    this.rvGlobalMarket = rvGlobalMarket;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGlobalMarketItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGlobalMarketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attaching happens through addView below. That call
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_global_market_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGlobalMarketItemBinding bind(@NonNull View rootView) {
    int id;
    // The progress bar is looked up first, so if both views are absent the error names
    // progressbar_mkt.
    missingId: {
      id = R.id.progressbar_mkt;
      ProgressBar progressbarMkt = ViewBindings.findChildViewById(rootView, id);
      if (progressbarMkt == null) {
        break missingId;
      }

      id = R.id.rv_global_market;
      RecyclerView rvGlobalMarket = ViewBindings.findChildViewById(rootView, id);
      if (rvGlobalMarket == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentGlobalMarketItemBinding((RelativeLayout) rootView, progressbarMkt,
          rvGlobalMarket);
    }
    // Only reached after a break, while id still holds the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
