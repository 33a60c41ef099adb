/*
 * Holds typed references to the views of the holdings fragment layout: a FrameLayout root and
 * eight required children. The children include a sort button, an empty-state layout, a progress
 * bar, a recycler list and a swipe-to-refresh container. Instances come only from bind, which both
 * inflate methods call after inflating the layout. Callers then read the public final fields and
 * getRoot. Lookups run in a fixed order and stop at the first child that cannot be found.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCgHoldingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton imgbtnHoldingsSort;

  @NonNull
  public final LinearLayout layoutNoHolding;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout relativeCurrVal;

  @NonNull
  public final RecyclerView stockRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshHolding;

  @NonNull
  public final TextView textGoToPortfolio;

  @NonNull
  public final TextView textMarketVal;

  /**
   * The constructor is private, so every instance goes through bind, and bind only reaches it
   * after all eight lookups return non-null.
   */
  private FragmentCgHoldingsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton imgbtnHoldingsSort, @NonNull LinearLayout layoutNoHolding,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout relativeCurrVal,
      @NonNull RecyclerView stockRecyclerView, @NonNull SwipeRefreshLayout swipeRefreshHolding,
      @NonNull TextView textGoToPortfolio, @NonNull TextView textMarketVal) {
    this.rootView = rootView;
    this.imgbtnHoldingsSort = imgbtnHoldingsSort;
    this.layoutNoHolding = layoutNoHolding;
    this.progressBar = progressBar;
    this.relativeCurrVal = relativeCurrVal;
    this.stockRecyclerView = stockRecyclerView;
    this.swipeRefreshHolding = swipeRefreshHolding;
    this.textGoToPortfolio = textGoToPortfolio;
    this.textMarketVal = textMarketVal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCgHoldingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached, so the caller must add getRoot to a
    // view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCgHoldingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater does not attach the view. Attaching is left to addView
    // below, which avoids adding the root twice. That call also means parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_cg_holdings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCgHoldingsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups follow the constructor's parameter order. If imgbtn_holdings_sort is found but
      // layout_no_holding is not, id still holds R.id.layout_no_holding at the break. The
      // exception then names layout_no_holding, and the six later lookups never run.
      id = R.id.imgbtn_holdings_sort;
      ImageButton imgbtnHoldingsSort = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnHoldingsSort == null) {
        break missingId;
      }

      id = R.id.layout_no_holding;
      LinearLayout layoutNoHolding = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoHolding == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.relative_curr_val;
      LinearLayout relativeCurrVal = ViewBindings.findChildViewById(rootView, id);
      if (relativeCurrVal == null) {
        break missingId;
      }

      id = R.id.stock_recycler_view;
      RecyclerView stockRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stockRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_holding;
      SwipeRefreshLayout swipeRefreshHolding = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshHolding == null) {
        break missingId;
      }

      id = R.id.text_go_to_portfolio;
      TextView textGoToPortfolio = ViewBindings.findChildViewById(rootView, id);
      if (textGoToPortfolio == null) {
        break missingId;
      }

      id = R.id.text_market_val;
      TextView textMarketVal = ViewBindings.findChildViewById(rootView, id);
      if (textMarketVal == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException instead of the missing-view message.
      return new FragmentCgHoldingsBinding((FrameLayout) rootView, imgbtnHoldingsSort,
          layoutNoHolding, progressBar, relativeCurrVal, stockRecyclerView, swipeRefreshHolding,
          textGoToPortfolio, textMarketVal);
    }
    // getResourceName turns the int id into its full resource name for the message. Because the
    // thrown NullPointerException is unchecked, callers of bind and inflate do not declare it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
