/*
 * Holds direct references to the views of the layout_non_poa_child layout, whose root is a
 * RelativeLayout, so callers reach them without repeated lookups. Both inflate overloads create
 * the view tree and pass it to bind. bind looks up each required child by id in a fixed order and
 * builds the instance only when all ten are found. The first lookup that returns null stops the
 * search and throws a NullPointerException naming that id, so a layout that lacks or renames one
 * of these views fails at bind time rather than at first use.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * All references are final and set once in the private constructor, so an instance always reflects
 * the one view tree it was bound to.
 */
public final class LayoutNonPoaChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonQuickBuy;

  @NonNull
  public final RelativeLayout framelayoutPortfolioGroupContainer;

  @NonNull
  public final EditText mktValue;

  @NonNull
  public final TextView opId;

  @NonNull
  public final TextView tvBlockedQty;

  @NonNull
  public final TextView tvBlockedQtyValue;

  @NonNull
  public final TextView tvFreeQty;

  @NonNull
  public final TextView tvFreeQtyValue;

  @NonNull
  public final TextView tvTotalQty;

  @NonNull
  public final TextView tvTotalQtyValue;

  private LayoutNonPoaChildBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonQuickBuy, @NonNull RelativeLayout framelayoutPortfolioGroupContainer,
      @NonNull EditText mktValue, @NonNull TextView opId, @NonNull TextView tvBlockedQty,
      @NonNull TextView tvBlockedQtyValue, @NonNull TextView tvFreeQty,
      @NonNull TextView tvFreeQtyValue, @NonNull TextView tvTotalQty,
      @NonNull TextView tvTotalQtyValue) {
    this.rootView = rootView;
    this.buttonQuickBuy = buttonQuickBuy;
    this.framelayoutPortfolioGroupContainer = framelayoutPortfolioGroupContainer;
    this.mktValue = mktValue;
    this.opId = opId;
    this.tvBlockedQty = tvBlockedQty;
    this.tvBlockedQtyValue = tvBlockedQtyValue;
    this.tvFreeQty = tvFreeQty;
    this.tvFreeQtyValue = tvFreeQtyValue;
    this.tvTotalQty = tvTotalQty;
    this.tvTotalQtyValue = tvTotalQtyValue;
  }

  /**
   * Returns the same RelativeLayout that bind received, narrowed from View by the cast at
   * construction.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNonPoaChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNonPoaChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated with attachToParent false so that parent only supplies layout params;
    // the attach is done by addView instead, so bind always gets the layout's own root rather than
    // the parent, which inflate returns when it attaches.
    View root = inflater.inflate(R.layout.layout_non_poa_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNonPoaChildBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error below.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it; reaching
    // the return inside means all ten views were found.
    missingId: {
      // Lookups run in this order, so when several views are missing the error names the first one
      // in this sequence, for example button_quick_buy before mkt_value.
      id = R.id.button_quick_buy;
      Button buttonQuickBuy = ViewBindings.findChildViewById(rootView, id);
      if (buttonQuickBuy == null) {
        break missingId;
      }

      id = R.id.framelayout_portfolio_group_container;
      RelativeLayout framelayoutPortfolioGroupContainer = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutPortfolioGroupContainer == null) {
        break missingId;
      }

      id = R.id.mkt_value;
      EditText mktValue = ViewBindings.findChildViewById(rootView, id);
      if (mktValue == null) {
        break missingId;
      }

      id = R.id.op_id;
      TextView opId = ViewBindings.findChildViewById(rootView, id);
      if (opId == null) {
        break missingId;
      }

      id = R.id.tvBlockedQty;
      TextView tvBlockedQty = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockedQty == null) {
        break missingId;
      }

      id = R.id.tvBlockedQtyValue;
      TextView tvBlockedQtyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockedQtyValue == null) {
        break missingId;
      }

      id = R.id.tvFreeQty;
      TextView tvFreeQty = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeQty == null) {
        break missingId;
      }

      id = R.id.tvFreeQtyValue;
      TextView tvFreeQtyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeQtyValue == null) {
        break missingId;
      }

      id = R.id.tvTotalQty;
      TextView tvTotalQty = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalQty == null) {
        break missingId;
      }

      id = R.id.tvTotalQtyValue;
      TextView tvTotalQtyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalQtyValue == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new LayoutNonPoaChildBinding((RelativeLayout) rootView, buttonQuickBuy,
          framelayoutPortfolioGroupContainer, mktValue, opId, tvBlockedQty, tvBlockedQtyValue,
          tvFreeQty, tvFreeQtyValue, tvTotalQty, tvTotalQtyValue);
    }
    // getResourceName turns the numeric id into its readable package:id/entry form so the message
    // names the view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
