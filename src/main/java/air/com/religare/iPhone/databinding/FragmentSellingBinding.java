/*
 * Holds typed references to the views of R.layout.fragment_selling so callers can reach them
 * without their own findViewById calls. Either inflate overload inflates the layout and may add it
 * to a parent, then calls bind. bind looks up every required child by id, wraps the confirmation
 * header child in its own FragmentCgOrderConfirmationHeaderBinding, and passes everything to the
 * private constructor. If any lookup returns null, bind throws instead of returning a partial
 * binding, so any instance that exists has every field set. All fields are final and assigned
 * once, so nothing in the object changes after construction.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private; both inflate overloads go
 * through bind as well. Callers read the public fields directly. Each field, except the header
 * binding, refers to a view below rootView.
 */
public final class FragmentSellingBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot. bind casts the view it
   * receives to CoordinatorLayout, so the layout's root must be of that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnPlaceOrder;

  @NonNull
  public final EditText editDiscloseQuantity;

  @NonNull
  public final EditText editPriceActual;

  @NonNull
  public final EditText editPriceShow;

  @NonNull
  public final EditText editTotQuantityActual;

  @NonNull
  public final EditText editTotQuantityShow;

  @NonNull
  public final EditText editTriggerPrice;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout layoutAfterMarketOrder;

  @NonNull
  public final LinearLayout layoutBuyValidUpto;

  /**
   * Unlike the other fields, this is a binding object, not a view; reach the header's own views
   * through its fields. It is built from the child with id layout_confirmation_header.
   */
  @NonNull
  public final FragmentCgOrderConfirmationHeaderBinding layoutConfirmationHeader;

  @NonNull
  public final LinearLayout layoutDiscloseQuantity;

  @NonNull
  public final LinearLayout layoutIncluded;

  @NonNull
  public final LinearLayout layoutOptional;

  @NonNull
  public final LinearLayout layoutOrderFor;

  @NonNull
  public final LinearLayout layoutOrderType;

  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final LinearLayout layoutStopLoss;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final LinearLayout layoutTotalQuantity;

  @NonNull
  public final LinearLayout layoutTriggerPrice;

  @NonNull
  public final LinearLayout layoutValidity;

  @NonNull
  public final RelativeLayout rrParent;

  @NonNull
  public final ScrollView scrollviewSelling;

  /**
   * The type here must match the view class in the layout. bind assigns the lookup result to a
   * Switch variable, so a view of another class fails with a ClassCastException rather than a
   * null.
   */
  @NonNull
  public final Switch switchAmo;

  @NonNull
  public final Switch switchStopLoss;

  @NonNull
  public final TextView textLabelDiscloseQuantity;

  @NonNull
  public final TextView textLabelOrderQuantity;

  @NonNull
  public final TextView textOrderFor;

  @NonNull
  public final TextView textOrderName;

  @NonNull
  public final TextView textOrderTypeSub;

  @NonNull
  public final TextView textShowOptional;

  @NonNull
  public final TextView textValidUpto;

  @NonNull
  public final TextView textValidity;

  @NonNull
  public final TextView tvBestPrice;

  @NonNull
  public final TextView tvBestQuantity;

  @NonNull
  public final TextView tvLotSize;

  @NonNull
  public final TextView tvLotSizeValue;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTickPrice;

  @NonNull
  public final TextView tvTickPriceValue;

  /**
   * Typed as plain View, so only the View API is available through this field. bind applies no
   * narrower type to these ids.
   */
  @NonNull
  public final View viewAfterMarketOrder;

  @NonNull
  public final View viewDiscloseQuantity;

  @NonNull
  public final View viewPrice;

  @NonNull
  public final View viewTotQuantity;

  @NonNull
  public final View viewTriggerPrice;

  @NonNull
  public final View viewValidUpto;

  @NonNull
  public final View viewValidity;

  private FragmentSellingBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnPlaceOrder,
      @NonNull EditText editDiscloseQuantity, @NonNull EditText editPriceActual,
      @NonNull EditText editPriceShow, @NonNull EditText editTotQuantityActual,
      @NonNull EditText editTotQuantityShow, @NonNull EditText editTriggerPrice,
      @NonNull ImageView imgClose, @NonNull LinearLayout layoutAfterMarketOrder,
      @NonNull LinearLayout layoutBuyValidUpto,
      @NonNull FragmentCgOrderConfirmationHeaderBinding layoutConfirmationHeader,
      @NonNull LinearLayout layoutDiscloseQuantity, @NonNull LinearLayout layoutIncluded,
      @NonNull LinearLayout layoutOptional, @NonNull LinearLayout layoutOrderFor,
      @NonNull LinearLayout layoutOrderType, @NonNull LinearLayout layoutPrice,
      @NonNull LinearLayout layoutStopLoss, @NonNull RelativeLayout layoutTop,
      @NonNull LinearLayout layoutTotalQuantity, @NonNull LinearLayout layoutTriggerPrice,
      @NonNull LinearLayout layoutValidity, @NonNull RelativeLayout rrParent,
      @NonNull ScrollView scrollviewSelling, @NonNull Switch switchAmo,
      @NonNull Switch switchStopLoss, @NonNull TextView textLabelDiscloseQuantity,
      @NonNull TextView textLabelOrderQuantity, @NonNull TextView textOrderFor,
      @NonNull TextView textOrderName, @NonNull TextView textOrderTypeSub,
      @NonNull TextView textShowOptional, @NonNull TextView textValidUpto,
      @NonNull TextView textValidity, @NonNull TextView tvBestPrice,
      @NonNull TextView tvBestQuantity, @NonNull TextView tvLotSize,
      @NonNull TextView tvLotSizeValue, @NonNull TextView tvPrice, @NonNull TextView tvTickPrice,
      @NonNull TextView tvTickPriceValue, @NonNull View viewAfterMarketOrder,
      @NonNull View viewDiscloseQuantity, @NonNull View viewPrice, @NonNull View viewTotQuantity,
      @NonNull View viewTriggerPrice, @NonNull View viewValidUpto, @NonNull View viewValidity) {
    this.rootView = rootView;
    this.btnPlaceOrder = btnPlaceOrder;
    this.editDiscloseQuantity = editDiscloseQuantity;
    this.editPriceActual = editPriceActual;
    this.editPriceShow = editPriceShow;
    this.editTotQuantityActual = editTotQuantityActual;
    this.editTotQuantityShow = editTotQuantityShow;
    this.editTriggerPrice = editTriggerPrice;
    this.imgClose = imgClose;
    this.layoutAfterMarketOrder = layoutAfterMarketOrder;
    this.layoutBuyValidUpto = layoutBuyValidUpto;
    // Stores the nested binding that bind built, not the raw header view.
    this.layoutConfirmationHeader = layoutConfirmationHeader;
    this.layoutDiscloseQuantity = layoutDiscloseQuantity;
    this.layoutIncluded = layoutIncluded;
    this.layoutOptional = layoutOptional;
    this.layoutOrderFor = layoutOrderFor;
    this.layoutOrderType = layoutOrderType;
    this.layoutPrice = layoutPrice;
    this.layoutStopLoss = layoutStopLoss;
    this.layoutTop = layoutTop;
    this.layoutTotalQuantity = layoutTotalQuantity;
    this.layoutTriggerPrice = layoutTriggerPrice;
    this.layoutValidity = layoutValidity;
    this.rrParent = rrParent;
    this.scrollviewSelling = scrollviewSelling;
    this.switchAmo = switchAmo;
    this.switchStopLoss = switchStopLoss;
    this.textLabelDiscloseQuantity = textLabelDiscloseQuantity;
    this.textLabelOrderQuantity = textLabelOrderQuantity;
    this.textOrderFor = textOrderFor;
    this.textOrderName = textOrderName;
    this.textOrderTypeSub = textOrderTypeSub;
    this.textShowOptional = textShowOptional;
    this.textValidUpto = textValidUpto;
    this.textValidity = textValidity;
    this.tvBestPrice = tvBestPrice;
    this.tvBestQuantity = tvBestQuantity;
    this.tvLotSize = tvLotSize;
    this.tvLotSizeValue = tvLotSizeValue;
    this.tvPrice = tvPrice;
    this.tvTickPrice = tvTickPrice;
    this.tvTickPriceValue = tvTickPriceValue;
    this.viewAfterMarketOrder = viewAfterMarketOrder;
    this.viewDiscloseQuantity = viewDiscloseQuantity;
    this.viewPrice = viewPrice;
    this.viewTotQuantity = viewTotQuantity;
    this.viewTriggerPrice = viewTriggerPrice;
    this.viewValidUpto = viewValidUpto;
    this.viewValidity = viewValidity;
  }

  /**
   * Satisfies ViewBinding by returning the same root that was passed to bind, typed as
   * CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach. With a null parent the inflater ignores the root's
   * layout_ attributes, so the caller must supply layout params when adding the root somewhere.
   */
  @NonNull
  public static FragmentSellingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSellingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent. When parent is given, it still supplies layout params for that root. Attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_selling, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the add, so if a required view is missing, the exception is thrown
    // with the root already inside parent.
    return bind(root);
  }

  /**
   * Checks each required id in a fixed order and stops at the first miss, so when several views
   * are absent only the first in this order is reported. rootView is expected to be the root of
   * fragment_selling; the ids are searched below it, not on rootView itself.
   */
  @NonNull
  public static FragmentSellingBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // The labelled block has one normal exit, the return at its end. Every break skips that return
    // and lands on the error path after the block.
    missingId: {
      // id is set before each lookup so that at any break it names the view that failed. For
      // example, if edit_price_show is absent, the three earlier lookups succeed, id holds
      // R.id.edit_price_show, and the message below names that id.
      id = R.id.btnPlaceOrder;
      // findChildViewById checks rootView's direct children, calling findViewById on each. It
      // returns null when nothing matches or when rootView is not a ViewGroup. The result is
      // assigned to the declared local type, so a view of a different class causes a
      // ClassCastException rather than a null.
      Button btnPlaceOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaceOrder == null) {
        break missingId;
      }

      id = R.id.edit_disclose_quantity;
      EditText editDiscloseQuantity = ViewBindings.findChildViewById(rootView, id);
      if (editDiscloseQuantity == null) {
        break missingId;
      }

      id = R.id.edit_price_actual;
      EditText editPriceActual = ViewBindings.findChildViewById(rootView, id);
      if (editPriceActual == null) {
        break missingId;
      }

      id = R.id.edit_price_show;
      EditText editPriceShow = ViewBindings.findChildViewById(rootView, id);
      if (editPriceShow == null) {
        break missingId;
      }

      id = R.id.edit_tot_quantity_actual;
      EditText editTotQuantityActual = ViewBindings.findChildViewById(rootView, id);
      if (editTotQuantityActual == null) {
        break missingId;
      }

      id = R.id.edit_tot_quantity_show;
      EditText editTotQuantityShow = ViewBindings.findChildViewById(rootView, id);
      if (editTotQuantityShow == null) {
        break missingId;
      }

      id = R.id.edit_trigger_price;
      EditText editTriggerPrice = ViewBindings.findChildViewById(rootView, id);
      if (editTriggerPrice == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.layout_after_market_order;
      LinearLayout layoutAfterMarketOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutAfterMarketOrder == null) {
        break missingId;
      }

      id = R.id.layout_buy_valid_upto;
      LinearLayout layoutBuyValidUpto = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuyValidUpto == null) {
        break missingId;
      }

      id = R.id.layout_confirmation_header;
      // Looked up as a plain View because it is handed to the header binding's bind rather than
      // stored directly.
      View layoutConfirmationHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirmationHeader == null) {
        break missingId;
      }
      // The header binding is created here, in the middle of the lookups, so its bind runs before
      // the remaining ids are checked. If that call throws, the exception leaves this method
      // directly and not through the missingId path.
      FragmentCgOrderConfirmationHeaderBinding binding_layoutConfirmationHeader = FragmentCgOrderConfirmationHeaderBinding.bind(layoutConfirmationHeader);

      id = R.id.layout_disclose_quantity;
      LinearLayout layoutDiscloseQuantity = ViewBindings.findChildViewById(rootView, id);
      if (layoutDiscloseQuantity == null) {
        break missingId;
      }

      id = R.id.layout_included;
      LinearLayout layoutIncluded = ViewBindings.findChildViewById(rootView, id);
      if (layoutIncluded == null) {
        break missingId;
      }

      id = R.id.layout_optional;
      LinearLayout layoutOptional = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptional == null) {
        break missingId;
      }

      id = R.id.layout_order_for;
      LinearLayout layoutOrderFor = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderFor == null) {
        break missingId;
      }

      id = R.id.layout_order_type;
      LinearLayout layoutOrderType = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderType == null) {
        break missingId;
      }

      id = R.id.layout_price;
      LinearLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.layout_stop_loss;
      LinearLayout layoutStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (layoutStopLoss == null) {
        break missingId;
      }

      id = R.id.layout_top;
      // layout_top and rr_parent are RelativeLayouts, unlike the LinearLayout lookups around them.
      // The local types must match the layout's view classes.
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layout_total_quantity;
      LinearLayout layoutTotalQuantity = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalQuantity == null) {
        break missingId;
      }

      id = R.id.layout_trigger_price;
      LinearLayout layoutTriggerPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutTriggerPrice == null) {
        break missingId;
      }

      id = R.id.layout_validity;
      LinearLayout layoutValidity = ViewBindings.findChildViewById(rootView, id);
      if (layoutValidity == null) {
        break missingId;
      }

      id = R.id.rr_parent;
      RelativeLayout rrParent = ViewBindings.findChildViewById(rootView, id);
      if (rrParent == null) {
        break missingId;
      }

      id = R.id.scrollview_selling;
      ScrollView scrollviewSelling = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewSelling == null) {
        break missingId;
      }

      id = R.id.switch_amo;
      Switch switchAmo = ViewBindings.findChildViewById(rootView, id);
      if (switchAmo == null) {
        break missingId;
      }

      id = R.id.switch_stop_loss;
      Switch switchStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (switchStopLoss == null) {
        break missingId;
      }

      id = R.id.text_labelDiscloseQuantity;
      TextView textLabelDiscloseQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textLabelDiscloseQuantity == null) {
        break missingId;
      }

      id = R.id.text_labelOrderQuantity;
      TextView textLabelOrderQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textLabelOrderQuantity == null) {
        break missingId;
      }

      id = R.id.text_order_for;
      TextView textOrderFor = ViewBindings.findChildViewById(rootView, id);
      if (textOrderFor == null) {
        break missingId;
      }

      id = R.id.text_orderName;
      TextView textOrderName = ViewBindings.findChildViewById(rootView, id);
      if (textOrderName == null) {
        break missingId;
      }

      id = R.id.text_order_type_sub;
      TextView textOrderTypeSub = ViewBindings.findChildViewById(rootView, id);
      if (textOrderTypeSub == null) {
        break missingId;
      }

      id = R.id.text_show_optional;
      TextView textShowOptional = ViewBindings.findChildViewById(rootView, id);
      if (textShowOptional == null) {
        break missingId;
      }

      id = R.id.text_valid_upto;
      TextView textValidUpto = ViewBindings.findChildViewById(rootView, id);
      if (textValidUpto == null) {
        break missingId;
      }

      id = R.id.text_validity;
      TextView textValidity = ViewBindings.findChildViewById(rootView, id);
      if (textValidity == null) {
        break missingId;
      }

      id = R.id.tv_best_price;
      TextView tvBestPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBestPrice == null) {
        break missingId;
      }

      id = R.id.tv_best_quantity;
      TextView tvBestQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvBestQuantity == null) {
        break missingId;
      }

      id = R.id.tv_lot_size;
      TextView tvLotSize = ViewBindings.findChildViewById(rootView, id);
      if (tvLotSize == null) {
        break missingId;
      }

      id = R.id.tv_lot_size_value;
      TextView tvLotSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLotSizeValue == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_tick_price;
      TextView tvTickPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTickPrice == null) {
        break missingId;
      }

      id = R.id.tv_tick_price_value;
      TextView tvTickPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTickPriceValue == null) {
        break missingId;
      }

      id = R.id.view_after_market_order;
      View viewAfterMarketOrder = ViewBindings.findChildViewById(rootView, id);
      if (viewAfterMarketOrder == null) {
        break missingId;
      }

      id = R.id.view_disclose_quantity;
      View viewDiscloseQuantity = ViewBindings.findChildViewById(rootView, id);
      if (viewDiscloseQuantity == null) {
        break missingId;
      }

      id = R.id.view_price;
      View viewPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewPrice == null) {
        break missingId;
      }

      id = R.id.view_tot_quantity;
      View viewTotQuantity = ViewBindings.findChildViewById(rootView, id);
      if (viewTotQuantity == null) {
        break missingId;
      }

      id = R.id.view_trigger_price;
      View viewTriggerPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewTriggerPrice == null) {
        break missingId;
      }

      id = R.id.view_valid_upto;
      View viewValidUpto = ViewBindings.findChildViewById(rootView, id);
      if (viewValidUpto == null) {
        break missingId;
      }

      // Last required lookup. Once it passes, every local used below is non-null for the
      // constructor call.
      id = R.id.view_validity;
      View viewValidity = ViewBindings.findChildViewById(rootView, id);
      if (viewValidity == null) {
        break missingId;
      }

      // rootView is cast to CoordinatorLayout only here, after all lookups succeed. A root of
      // another type therefore fails with a ClassCastException even when every child is present.
      return new FragmentSellingBinding((CoordinatorLayout) rootView, btnPlaceOrder,
          editDiscloseQuantity, editPriceActual, editPriceShow, editTotQuantityActual,
          editTotQuantityShow, editTriggerPrice, imgClose, layoutAfterMarketOrder,
          layoutBuyValidUpto, binding_layoutConfirmationHeader, layoutDiscloseQuantity,
          layoutIncluded, layoutOptional, layoutOrderFor, layoutOrderType, layoutPrice,
          layoutStopLoss, layoutTop, layoutTotalQuantity, layoutTriggerPrice, layoutValidity,
          rrParent, scrollviewSelling, switchAmo, switchStopLoss, textLabelDiscloseQuantity,
          textLabelOrderQuantity, textOrderFor, textOrderName, textOrderTypeSub, textShowOptional,
          textValidUpto, textValidity, tvBestPrice, tvBestQuantity, tvLotSize, tvLotSizeValue,
          tvPrice, tvTickPrice, tvTickPriceValue, viewAfterMarketOrder, viewDiscloseQuantity,
          viewPrice, viewTotQuantity, viewTriggerPrice, viewValidUpto, viewValidity);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry, so the message is readable; for example, it ends in id/img_close when that
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind, including both inflate overloads, get this NullPointerException naming the
    // missing id instead of a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
