/*
 * Holds typed references to the views of the trade book fragment layout: a LinearLayout root and
 * seven required children. The children include a sort button, an empty-state layout, a filter
 * row, a spinner, a recycler list and a swipe-to-refresh container. Both inflate methods inflate
 * the layout and pass the root to bind, the only path to the private constructor. bind checks each
 * child in turn and throws at the first one absent.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCgTradeBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton imgBtnOrderSort;

  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final LinearLayout layoutOrderFilter;

  @NonNull
  public final RecyclerView recyclerViewOrder;

  @NonNull
  public final Spinner spinnerTradeBook;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textGoToPlaceOrder;

  /**
   * Every argument has already been checked non-null by bind, so the public fields never hold
   * null.
   */
  private FragmentCgTradeBookBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton imgBtnOrderSort, @NonNull LinearLayout layoutNoData,
      @NonNull LinearLayout layoutOrderFilter, @NonNull RecyclerView recyclerViewOrder,
      @NonNull Spinner spinnerTradeBook, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView textGoToPlaceOrder) {
    this.rootView = rootView;
    this.imgBtnOrderSort = imgBtnOrderSort;
    this.layoutNoData = layoutNoData;
    this.layoutOrderFilter = layoutOrderFilter;
    this.recyclerViewOrder = recyclerViewOrder;
    this.spinnerTradeBook = spinnerTradeBook;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textGoToPlaceOrder = textGoToPlaceOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCgTradeBookBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must place getRoot into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCgTradeBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that addView below is the single point where the root
    // joins the parent. That step makes a non-null parent required when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_cg_trade_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCgTradeBookBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in constructor-parameter order. If every view except swipe_refresh_layout
      // exists, the five lookups before it succeed and id is left at R.id.swipe_refresh_layout. In
      // that case text_go_to_place_order is never looked up.
      id = R.id.img_btn_order_sort;
      ImageButton imgBtnOrderSort = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnOrderSort == null) {
        break missingId;
      }

      id = R.id.layout_no_data;
      LinearLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.layout_order_filter;
      LinearLayout layoutOrderFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderFilter == null) {
        break missingId;
      }

      id = R.id.recycler_view_order;
      RecyclerView recyclerViewOrder = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOrder == null) {
        break missingId;
      }

      id = R.id.spinner_trade_book;
      Spinner spinnerTradeBook = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTradeBook == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.text_go_to_place_order;
      TextView textGoToPlaceOrder = ViewBindings.findChildViewById(rootView, id);
      if (textGoToPlaceOrder == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentCgTradeBookBinding((LinearLayout) rootView, imgBtnOrderSort, layoutNoData,
          layoutOrderFilter, recyclerViewOrder, spinnerTradeBook, swipeRefreshLayout,
          textGoToPlaceOrder);
    }
    // Only the first missing id in lookup order is reported, even when several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
