/*
 * Binds a layout rooted in a LinearLayout to typed fields. Those fields cover a chip group with an
 * all chip, filter and sort buttons, several containers, a progress bar, a list inside a
 * swipe-refresh layout and four text views. inflate builds the tree and passes it to bind, which
 * looks up each child by id in a fixed order. Once all fourteen are found, bind builds the
 * immutable holder. The first missing id stops the lookup and is reported in a
 * NullPointerException, so a layout change that drops or renames any of these ids fails at bind
 * time rather than later.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/**
 * Every view field is non-null after construction, because bind calls the constructor only after
 * all fourteen lookups succeed.
 */
public final class FragmentCgNetPositionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field shares its name with its type; inside this class the simple name ChipGroup in an
   * expression means this field, while in a declaration it still means the type.
   */
  @NonNull
  public final ChipGroup ChipGroup;

  @NonNull
  public final Chip chipAll;

  @NonNull
  public final ImageButton imgBtnFilter;

  @NonNull
  public final ImageButton imgBtnSort;

  @NonNull
  public final LinearLayout layoutCurrVal;

  @NonNull
  public final RelativeLayout layoutFilter;

  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewOrder;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textGainLoss;

  @NonNull
  public final TextView textGoToPlaceOrder;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvSegment;

  /**
   * Parameter order matches both the field order and the argument order in bind; swapping two
   * same-typed arguments, such as two of the four TextViews, would compile and silently attach the
   * wrong views.
   */
  private FragmentCgNetPositionBinding(@NonNull LinearLayout rootView,
      @NonNull ChipGroup ChipGroup, @NonNull Chip chipAll, @NonNull ImageButton imgBtnFilter,
      @NonNull ImageButton imgBtnSort, @NonNull LinearLayout layoutCurrVal,
      @NonNull RelativeLayout layoutFilter, @NonNull LinearLayout layoutNoData,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewOrder,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textGainLoss,
      @NonNull TextView textGoToPlaceOrder, @NonNull TextView tvProduct,
      @NonNull TextView tvSegment) {
    this.rootView = rootView;
    this.ChipGroup = ChipGroup;
    this.chipAll = chipAll;
    this.imgBtnFilter = imgBtnFilter;
    this.imgBtnSort = imgBtnSort;
    this.layoutCurrVal = layoutCurrVal;
    this.layoutFilter = layoutFilter;
    this.layoutNoData = layoutNoData;
    this.progressBar = progressBar;
    this.recyclerViewOrder = recyclerViewOrder;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textGainLoss = textGainLoss;
    this.textGoToPlaceOrder = textGoToPlaceOrder;
    this.tvProduct = tvProduct;
    this.tvSegment = tvSegment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCgNetPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCgNetPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding by hand keeps the layout's own root as the result;
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_cg_net_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCgNetPositionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in constructor-argument order; if several ids are absent, only the first in this
    // order is reported.
    missingId: {
      id = R.id.ChipGroup;
      // The local is named like its type: in this declaration ChipGroup is the type, and
      // afterwards the name refers to the found view.
      ChipGroup ChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (ChipGroup == null) {
        break missingId;
      }

      id = R.id.chipAll;
      Chip chipAll = ViewBindings.findChildViewById(rootView, id);
      if (chipAll == null) {
        break missingId;
      }

      id = R.id.img_btn_filter;
      ImageButton imgBtnFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnFilter == null) {
        break missingId;
      }

      id = R.id.img_btn_sort;
      ImageButton imgBtnSort = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnSort == null) {
        break missingId;
      }

      id = R.id.layout_curr_val;
      LinearLayout layoutCurrVal = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrVal == null) {
        break missingId;
      }

      id = R.id.layout_filter;
      RelativeLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.layout_no_data;
      LinearLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      // The lookup only searches under this root, so a view with the same id elsewhere in the
      // window does not match.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view_order;
      RecyclerView recyclerViewOrder = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOrder == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.text_gain_loss;
      TextView textGainLoss = ViewBindings.findChildViewById(rootView, id);
      if (textGainLoss == null) {
        break missingId;
      }

      id = R.id.text_go_to_place_order;
      TextView textGoToPlaceOrder = ViewBindings.findChildViewById(rootView, id);
      if (textGoToPlaceOrder == null) {
        break missingId;
      }

      id = R.id.tvProduct;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tvSegment;
      TextView tvSegment = ViewBindings.findChildViewById(rootView, id);
      if (tvSegment == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; getRoot later returns this same
      // instance.
      return new FragmentCgNetPositionBinding((LinearLayout) rootView, ChipGroup, chipAll,
          imgBtnFilter, imgBtnSort, layoutCurrVal, layoutFilter, layoutNoData, progressBar,
          recyclerViewOrder, swipeRefreshLayout, textGainLoss, textGoToPlaceOrder, tvProduct,
          tvSegment);
    }
    // id is the last value assigned before the break, which is the missing view's id; it is
    // converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
