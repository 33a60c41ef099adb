/*
 * Holds typed references to the views of the fb_layout_place_order_sell layout, whose root is a
 * LinearLayout. The inflate overloads build the view tree from that layout and hand it to bind.
 * bind looks up each required child by id and wraps the market-order-switch child in its own
 * nested binding. Only then does it call the private constructor. A lookup that returns null ends
 * bind with a NullPointerException naming the missing id, so a built instance holds a non-null
 * value in every field.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FbLayoutPlaceOrderSellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edittextPrice;

  @NonNull
  public final EditText edittextQuantity;

  /**
   * This field is a nested binding for the included market-order-switch layout, not a plain view,
   * so its children are reached through this object.
   */
  @NonNull
  public final FbLayoutMarketOrderSwitchBinding layoutMarketOrderPlaceOrderSell;

  @NonNull
  public final LinearLayout layoutMinusBtn;

  @NonNull
  public final LinearLayout layoutPlusBtn;

  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final TextView textQuantity;

  @NonNull
  public final TextView textviewPlaceOrderS;

  private FbLayoutPlaceOrderSellBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edittextPrice, @NonNull EditText edittextQuantity,
      @NonNull FbLayoutMarketOrderSwitchBinding layoutMarketOrderPlaceOrderSell,
      @NonNull LinearLayout layoutMinusBtn, @NonNull LinearLayout layoutPlusBtn,
      @NonNull LinearLayout layoutPrice, @NonNull TextView textQuantity,
      @NonNull TextView textviewPlaceOrderS) {
    this.rootView = rootView;
    this.edittextPrice = edittextPrice;
    this.edittextQuantity = edittextQuantity;
    this.layoutMarketOrderPlaceOrderSell = layoutMarketOrderPlaceOrderSell;
    this.layoutMinusBtn = layoutMinusBtn;
    this.layoutPlusBtn = layoutPlusBtn;
    this.layoutPrice = layoutPrice;
    this.textQuantity = textQuantity;
    this.textviewPlaceOrderS = textviewPlaceOrderS;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FbLayoutPlaceOrderSellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and the caller must
    // add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FbLayoutPlaceOrderSellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the inflater returns the layout root rather
    // than the parent, and parent, if given, only supplies layout params. When attachToParent is
    // true, parent must be non-null or the addView call below throws a NullPointerException.
    View root = inflater.inflate(R.layout.fb_layout_place_order_sell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FbLayoutPlaceOrderSellBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each lookup stores its id in id before searching, so a break out of this block leaves id
    // holding the id that was not found. For example, if edittext_price exists but
    // edittext_quantity does not, the message names edittext_quantity.
    missingId: {
      id = R.id.edittext_price;
      EditText edittextPrice = ViewBindings.findChildViewById(rootView, id);
      if (edittextPrice == null) {
        break missingId;
      }

      id = R.id.edittext_quantity;
      EditText edittextQuantity = ViewBindings.findChildViewById(rootView, id);
      if (edittextQuantity == null) {
        break missingId;
      }

      id = R.id.layout_market_order_place_order_sell;
      View layoutMarketOrderPlaceOrderSell = ViewBindings.findChildViewById(rootView, id);
      if (layoutMarketOrderPlaceOrderSell == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so a failure inside the included layout
      // surfaces before any later id here is checked.
      FbLayoutMarketOrderSwitchBinding binding_layoutMarketOrderPlaceOrderSell = FbLayoutMarketOrderSwitchBinding.bind(layoutMarketOrderPlaceOrderSell);

      id = R.id.layout_minus_btn;
      LinearLayout layoutMinusBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutMinusBtn == null) {
        break missingId;
      }

      id = R.id.layout_plus_btn;
      LinearLayout layoutPlusBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlusBtn == null) {
        break missingId;
      }

      id = R.id.layout_price;
      LinearLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.text_quantity;
      TextView textQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textQuantity == null) {
        break missingId;
      }

      id = R.id.textview_place_order_s;
      TextView textviewPlaceOrderS = ViewBindings.findChildViewById(rootView, id);
      if (textviewPlaceOrderS == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other view type throws
      // ClassCastException here, even after every lookup succeeded.
      return new FbLayoutPlaceOrderSellBinding((LinearLayout) rootView, edittextPrice,
          edittextQuantity, binding_layoutMarketOrderPlaceOrderSell, layoutMinusBtn, layoutPlusBtn,
          layoutPrice, textQuantity, textviewPlaceOrderS);
    }
    // Turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
