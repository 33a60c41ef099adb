/*
 * Binds the fb_net_pos_square_off_row layout, whose root is a ConstraintLayout holding a CheckBox
 * and five TextViews. inflate creates the tree and hands it to bind. bind searches for each child
 * by id in field order and builds the binding only when all six are found; otherwise it throws a
 * NullPointerException with the resource name of the first missing id. getRoot returns the
 * ConstraintLayout itself.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FbNetPosSquareOffRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final TextView txtOrderTime;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtPriceLabel;

  @NonNull
  public final TextView txtQty;

  @NonNull
  public final TextView txtQtyLabel;

  private FbNetPosSquareOffRowBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cb,
      @NonNull TextView txtOrderTime, @NonNull TextView txtPrice, @NonNull TextView txtPriceLabel,
      @NonNull TextView txtQty, @NonNull TextView txtQtyLabel) {
    this.rootView = rootView;
    this.cb = cb;
    this.txtOrderTime = txtOrderTime;
    this.txtPrice = txtPrice;
    this.txtPriceLabel = txtPriceLabel;
    this.txtQty = txtQty;
    this.txtQtyLabel = txtQtyLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FbNetPosSquareOffRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FbNetPosSquareOffRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the row root is what bind receives; an attachToParent of true then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fb_net_pos_square_off_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FbNetPosSquareOffRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // id is updated before each search. If only txt_price_label is missing, cb, txt_order_time
      // and txt_price are found first and the message names txt_price_label.
      id = R.id.cb;
      CheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.txt_order_time;
      TextView txtOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderTime == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_price_label;
      TextView txtPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceLabel == null) {
        break missingId;
      }

      id = R.id.txt_qty;
      TextView txtQty = ViewBindings.findChildViewById(rootView, id);
      if (txtQty == null) {
        break missingId;
      }

      id = R.id.txt_qty_label;
      TextView txtQtyLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtQtyLabel == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other type throws ClassCastException here.
      return new FbNetPosSquareOffRowBinding((ConstraintLayout) rootView, cb, txtOrderTime, txtPrice,
          txtPriceLabel, txtQty, txtQtyLabel);
    }
    // The resource name, not the raw integer id, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
