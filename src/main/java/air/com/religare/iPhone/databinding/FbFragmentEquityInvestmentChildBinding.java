/*
 * Binds the views of the equity investment child fragment into one object: a CoordinatorLayout
 * root holding filter and sort floating buttons, a progress bar, a RecyclerView and a no-data
 * text. Both inflate methods end in bind. bind checks each child id in order and either returns
 * the holder with every field set or throws naming the first id not found.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FbFragmentEquityInvestmentChildBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts its argument to CoordinatorLayout, so the layout's top
   * view must be that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fabFilter;

  @NonNull
  public final FloatingActionButton fabSort;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textNoData;

  /**
   * Private; only bind calls it, after every lookup has returned a non-null view.
   */
  private FbFragmentEquityInvestmentChildBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fabFilter, @NonNull FloatingActionButton fabSort,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView textNoData) {
    this.rootView = rootView;
    this.fabFilter = fabFilter;
    this.fabSort = fabSort;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.textNoData = textNoData;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FbFragmentEquityInvestmentChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, so the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FbFragmentEquityInvestmentChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than parent; attaching
    // happens through addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fb_fragment_equity_investment_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FbFragmentEquityInvestmentChildBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    // The order of lookups fixes which id gets reported: if both fab_sort and text_no_data are
    // absent, the break happens at fab_sort and the message names it.
    missingId: {
      id = R.id.fab_filter;
      FloatingActionButton fabFilter = ViewBindings.findChildViewById(rootView, id);
      if (fabFilter == null) {
        break missingId;
      }

      id = R.id.fab_sort;
      FloatingActionButton fabSort = ViewBindings.findChildViewById(rootView, id);
      if (fabSort == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_no_data;
      TextView textNoData = ViewBindings.findChildViewById(rootView, id);
      if (textNoData == null) {
        break missingId;
      }

      return new FbFragmentEquityInvestmentChildBinding((CoordinatorLayout) rootView, fabFilter,
          fabSort, progressBar, recyclerView, textNoData);
    }
    // id still holds the failed lookup, and this converts it into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
