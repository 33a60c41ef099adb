/*
 * Binds the fragment_index_technicals layout: a progress bar, a sort button with its label and
 * container, a constituents list, a list/card toggle and an error text. inflate builds the view
 * tree without attaching it, optionally adds it to the parent, then calls bind, which resolves the
 * seven children by id one by one. A single missing child stops the search and raises an exception
 * naming it, so every field of a returned binding is non-null.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentIndexTechnicalsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar genericProgressBar;

  @NonNull
  public final ImageButton imgbtnWatchlistSort;

  @NonNull
  public final RelativeLayout llPreWatchlistSorting;

  @NonNull
  public final RecyclerView rvIndexConstituents;

  @NonNull
  public final TextView textWatchlistSort;

  @NonNull
  public final ToggleButton tglBtnSwitchListCardView;

  @NonNull
  public final TextView tvError;

  private FragmentIndexTechnicalsBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar genericProgressBar, @NonNull ImageButton imgbtnWatchlistSort,
      @NonNull RelativeLayout llPreWatchlistSorting, @NonNull RecyclerView rvIndexConstituents,
      @NonNull TextView textWatchlistSort, @NonNull ToggleButton tglBtnSwitchListCardView,
      @NonNull TextView tvError) {
    this.rootView = rootView;
    this.genericProgressBar = genericProgressBar;
    this.imgbtnWatchlistSort = imgbtnWatchlistSort;
    this.llPreWatchlistSorting = llPreWatchlistSorting;
    this.rvIndexConstituents = rvIndexConstituents;
    this.textWatchlistSort = textWatchlistSort;
    this.tglBtnSwitchListCardView = tglBtnSwitchListCardView;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndexTechnicalsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexTechnicalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build LayoutParams. Attaching is done below, so the value returned by
    // inflate is always the layout root.
    View root = inflater.inflate(R.layout.fragment_index_technicals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndexTechnicalsBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure path knows which id failed.
    int id;
    // Any break leaves this block and skips the return, falling through to the exception below.
    missingId: {
      id = R.id.genericProgressBar;
      ProgressBar genericProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (genericProgressBar == null) {
        break missingId;
      }

      id = R.id.imgbtn_watchlist_sort;
      ImageButton imgbtnWatchlistSort = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnWatchlistSort == null) {
        break missingId;
      }

      id = R.id.ll_PreWatchlist_sorting;
      RelativeLayout llPreWatchlistSorting = ViewBindings.findChildViewById(rootView, id);
      if (llPreWatchlistSorting == null) {
        break missingId;
      }

      // Lookups run in field order and the first missing id wins. A layout missing both
      // rv_index_constituents and tv_error reports rv_index_constituents.
      id = R.id.rv_index_constituents;
      RecyclerView rvIndexConstituents = ViewBindings.findChildViewById(rootView, id);
      if (rvIndexConstituents == null) {
        break missingId;
      }

      id = R.id.textWatchlist_sort;
      TextView textWatchlistSort = ViewBindings.findChildViewById(rootView, id);
      if (textWatchlistSort == null) {
        break missingId;
      }

      id = R.id.tglBtnSwitchListCardView;
      ToggleButton tglBtnSwitchListCardView = ViewBindings.findChildViewById(rootView, id);
      if (tglBtnSwitchListCardView == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // All seven views exist at this point. The root is cast to LinearLayout, so a different
      // top-level type would throw ClassCastException.
      return new FragmentIndexTechnicalsBinding((LinearLayout) rootView, genericProgressBar,
          imgbtnWatchlistSort, llPreWatchlistSorting, rvIndexConstituents, textWatchlistSort,
          tglBtnSwitchListCardView, tvError);
    }
    // Resolves the failing id to its resource name. For example, a layout without tv_error ends
    // here with id equal to R.id.tv_error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
