/*
 * Holds typed references to the bottom menu layout's CardView and its six text labels, so callers
 * do not repeat view lookups. Both inflate methods end in bind, and a caller that already has an
 * inflated root can call bind directly. bind resolves each child by ID in a fixed order and only
 * then calls the private constructor, so every returned instance has all seven views set. If any
 * view is absent, bind throws instead of returning a partial binding.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * getRoot returns the FrameLayout that bind cast the passed root to; the root is not among the IDs
 * searched for.
 */
public final class FragmentBottomMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView bottomCardView;

  @NonNull
  public final TextView tvFunds;

  @NonNull
  public final TextView tvMutualFunds;

  @NonNull
  public final TextView tvOrders;

  @NonNull
  public final TextView tvPortfolio;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvWatchlist;

  /**
   * Private, so the only way to get an instance is through bind after every lookup has succeeded.
   */
  private FragmentBottomMenuBinding(@NonNull FrameLayout rootView,
      @NonNull CardView bottomCardView, @NonNull TextView tvFunds,
      @NonNull TextView tvMutualFunds, @NonNull TextView tvOrders,
      @NonNull TextView tvPortfolio, @NonNull TextView tvPosition,
      @NonNull TextView tvWatchlist) {
    this.rootView = rootView;
    this.bottomCardView = bottomCardView;
    this.tvFunds = tvFunds;
    this.tvMutualFunds = tvMutualFunds;
    this.tvOrders = tvOrders;
    this.tvPortfolio = tvPortfolio;
    this.tvPosition = tvPosition;
    this.tvWatchlist = tvWatchlist;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachment is always refused here, so the root can take layout
    // parameters from the parent while attachment happens below; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomMenuBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup and left unchanged on break, so after the block it holds
    // the first ID not found; for example, if tvOrders is absent, id is R.id.tvOrders and the
    // three later lookups never run.
    missingId: {
      id = R.id.bottomCardView;
      CardView bottomCardView = ViewBindings.findChildViewById(rootView, id);
      if (bottomCardView == null) {
        break missingId;
      }

      id = R.id.tvFunds;
      TextView tvFunds = ViewBindings.findChildViewById(rootView, id);
      if (tvFunds == null) {
        break missingId;
      }

      id = R.id.tvMutualFunds;
      TextView tvMutualFunds = ViewBindings.findChildViewById(rootView, id);
      if (tvMutualFunds == null) {
        break missingId;
      }

      id = R.id.tvOrders;
      TextView tvOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvOrders == null) {
        break missingId;
      }

      id = R.id.tvPortfolio;
      TextView tvPortfolio = ViewBindings.findChildViewById(rootView, id);
      if (tvPortfolio == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tvWatchlist;
      TextView tvWatchlist = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchlist == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, even when every child
      // was found.
      return new FragmentBottomMenuBinding((FrameLayout) rootView, bottomCardView, tvFunds,
          tvMutualFunds, tvOrders, tvPortfolio, tvPosition, tvWatchlist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
