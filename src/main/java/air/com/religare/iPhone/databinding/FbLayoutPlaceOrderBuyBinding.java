/*
 * Binds the fb_layout_place_order_buy layout to typed final fields. The root is a LinearLayout
 * holding two EditTexts, two ImageViews, three LinearLayouts, two TextViews and one included
 * layout. The inflate overloads pass the inflated root to bind, which looks up each child in a
 * fixed order. The included layout is wrapped in its own FbLayoutMarketOrderSwitchBinding rather
 * than stored as a plain View. The binding is built only when every lookup succeeds; otherwise a
 * NullPointerException names the first missing ID.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FbLayoutPlaceOrderBuyBinding implements ViewBinding {
  /**
   * No public field holds the root; it is reached through getRoot, and the cast to LinearLayout
   * happens only when the binding is built.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edittextPrice;

  @NonNull
  public final EditText edittextQuantity;

  @NonNull
  public final ImageView imageviewMinusSign;

  @NonNull
  public final ImageView imageviewPlusSign;

  /**
   * A nested binding for the included layout, so its own views are reached through this object
   * rather than through this class's fields.
   */
  @NonNull
  public final FbLayoutMarketOrderSwitchBinding layoutMarketOrderPlaceOrderBuy;

  @NonNull
  public final LinearLayout layoutMinusBtn;

  @NonNull
  public final LinearLayout layoutPlusBtn;

  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final TextView textQuantity;

  @NonNull
  public final TextView textviewPlaceOrderB;

  /**
   * Private: instances come only from bind, after every child has been found.
   */
  private FbLayoutPlaceOrderBuyBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edittextPrice, @NonNull EditText edittextQuantity,
      @NonNull ImageView imageviewMinusSign, @NonNull ImageView imageviewPlusSign,
      @NonNull FbLayoutMarketOrderSwitchBinding layoutMarketOrderPlaceOrderBuy,
      @NonNull LinearLayout layoutMinusBtn, @NonNull LinearLayout layoutPlusBtn,
      @NonNull LinearLayout layoutPrice, @NonNull TextView textQuantity,
      @NonNull TextView textviewPlaceOrderB) {
    this.rootView = rootView;
    this.edittextPrice = edittextPrice;
    this.edittextQuantity = edittextQuantity;
    this.imageviewMinusSign = imageviewMinusSign;
    this.imageviewPlusSign = imageviewPlusSign;
    this.layoutMarketOrderPlaceOrderBuy = layoutMarketOrderPlaceOrderBuy;
    this.layoutMinusBtn = layoutMinusBtn;
    this.layoutPlusBtn = layoutPlusBtn;
    this.layoutPrice = layoutPrice;
    this.textQuantity = textQuantity;
    this.textviewPlaceOrderB = textviewPlaceOrderB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FbLayoutPlaceOrderBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FbLayoutPlaceOrderBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root layout parameters for that parent without
    // attaching it, so bind receives the inflated root. With attachToParent true, the parent must
    // not be null, as addView is called on it.
    View root = inflater.inflate(R.layout.fb_layout_place_order_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FbLayoutPlaceOrderBuyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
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

      id = R.id.imageview_minus_sign;
      ImageView imageviewMinusSign = ViewBindings.findChildViewById(rootView, id);
      if (imageviewMinusSign == null) {
        break missingId;
      }

      id = R.id.imageview_plus_sign;
      ImageView imageviewPlusSign = ViewBindings.findChildViewById(rootView, id);
      if (imageviewPlusSign == null) {
        break missingId;
      }

      id = R.id.layout_market_order_place_order_buy;
      // Found as a plain View, since the included layout's own binding types its children.
      View layoutMarketOrderPlaceOrderBuy = ViewBindings.findChildViewById(rootView, id);
      if (layoutMarketOrderPlaceOrderBuy == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never gets null. It also runs before
      // the later lookups here, so any exception from it propagates before layout_minus_btn is
      // checked.
      FbLayoutMarketOrderSwitchBinding binding_layoutMarketOrderPlaceOrderBuy = FbLayoutMarketOrderSwitchBinding.bind(layoutMarketOrderPlaceOrderBuy);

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

      // Example: if layout_price is missing, the seven views before it have been found and the
      // nested binding built, yet none is kept. id holds layout_price and the message reports it.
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

      id = R.id.textview_place_order_b;
      TextView textviewPlaceOrderB = ViewBindings.findChildViewById(rootView, id);
      if (textviewPlaceOrderB == null) {
        break missingId;
      }

      // The root is cast only here, so a root of another type with every child present throws
      // ClassCastException at this point.
      return new FbLayoutPlaceOrderBuyBinding((LinearLayout) rootView, edittextPrice,
          edittextQuantity, imageviewMinusSign, imageviewPlusSign,
          binding_layoutMarketOrderPlaceOrderBuy, layoutMinusBtn, layoutPlusBtn, layoutPrice,
          textQuantity, textviewPlaceOrderB);
    }
    // Reached only via break; getResourceName gives the full package:type/entry name of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
