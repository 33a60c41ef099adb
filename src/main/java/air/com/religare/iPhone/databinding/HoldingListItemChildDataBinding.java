/*
 * Abstract data-binding class for layout_holdings_list_item_child that exposes the layout's id'd
 * views as final fields and holds two bindable variables, a CgHoldings record and a CgScrip. The
 * protected constructor takes the views from the concrete subclass, and the static inflate and
 * bind methods create or attach an instance for the layout id. Getters read the variables
 * directly. The setters are abstract, so the subclass decides whether a change marks the binding
 * dirty and schedules a rebind.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.reports.holdings.CgHoldings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class HoldingListItemChildDataBinding extends ViewDataBinding {
  /**
   * None of these public views is written by the binding's own code. Text and listeners on them
   * are left to whoever holds the binding, while bound values go to id-less views kept in the
   * subclass.
   */
  @NonNull
  public final Button btnHoldingPlaceBuyOrder;

  @NonNull
  public final Button btnHoldingPlaceSellOrder;

  @NonNull
  public final Button btnHoldingQuickBuy;

  @NonNull
  public final Button btnHoldingSwipeQuickBuy;

  @NonNull
  public final Button btnHoldingSwipeQuickSell;

  /**
   * The two edit texts receive no bound value, so any price or quantity in them comes from code
   * outside the binding.
   */
  @NonNull
  public final EditText edtxtHoldingPrice;

  @NonNull
  public final EditText edtxtHoldingQuantity;

  @NonNull
  public final LinearLayout layoutHoldingDetails;

  @NonNull
  public final LinearLayout layoutHoldingGetQuote;

  @NonNull
  public final LinearLayout layoutHoldingMarketOrder;

  @NonNull
  public final LinearLayout layoutHoldingMinusBtn;

  @NonNull
  public final LinearLayout layoutHoldingPlaceOrder;

  @NonNull
  public final LinearLayout layoutHoldingPlusBtn;

  @NonNull
  public final LinearLayout layoutHoldingPrice;

  @NonNull
  public final LinearLayout layoutHoldingSetAlert;

  @NonNull
  public final LinearLayout layoutHoldingSquareOff;

  @NonNull
  public final LinearLayout layoutHoldingSwipeGetQuote;

  @NonNull
  public final LinearLayout layoutHoldingSwipeQuickBuySell;

  @NonNull
  public final LinearLayout layoutHoldingSwipeSetAlert;

  @NonNull
  public final LinearLayout layoutHoldingSwipeSquareOff;

  @NonNull
  public final LinearLayout llMidFunction;

  @NonNull
  public final Switch switchMarketOrder;

  @NonNull
  public final TextView textviewGetQuote;

  @NonNull
  public final TextView textviewSetAlert;

  @NonNull
  public final TextView textviewSqOffBuy;

  @NonNull
  public final TextView textviewSqOffSell;

  @NonNull
  public final TextView txtQuantity;

  /**
   * Holding record whose fields feed the bound text views. Null is allowed, and the subclass then
   * shows zero values.
   */
  @Bindable
  protected CgHoldings mCgHoldings;

  /**
   * Scrip variable kept for getScripData. No binding expression in the subclass reads it.
   */
  @Bindable
  protected CgScrip mScripData;

  /**
   * View arguments are assigned one-to-one to fields. The subclass chooses which mapped slot
   * supplies each argument, so its argument order must match this parameter order.
   */
  protected HoldingListItemChildDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnHoldingPlaceBuyOrder, Button btnHoldingPlaceSellOrder,
      Button btnHoldingQuickBuy, Button btnHoldingSwipeQuickBuy, Button btnHoldingSwipeQuickSell,
      EditText edtxtHoldingPrice, EditText edtxtHoldingQuantity, LinearLayout layoutHoldingDetails,
      LinearLayout layoutHoldingGetQuote, LinearLayout layoutHoldingMarketOrder,
      LinearLayout layoutHoldingMinusBtn, LinearLayout layoutHoldingPlaceOrder,
      LinearLayout layoutHoldingPlusBtn, LinearLayout layoutHoldingPrice,
      LinearLayout layoutHoldingSetAlert, LinearLayout layoutHoldingSquareOff,
      LinearLayout layoutHoldingSwipeGetQuote, LinearLayout layoutHoldingSwipeQuickBuySell,
      LinearLayout layoutHoldingSwipeSetAlert, LinearLayout layoutHoldingSwipeSquareOff,
      LinearLayout llMidFunction, Switch switchMarketOrder, TextView textviewGetQuote,
      TextView textviewSetAlert, TextView textviewSqOffBuy, TextView textviewSqOffSell,
      TextView txtQuantity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHoldingPlaceBuyOrder = btnHoldingPlaceBuyOrder;
    this.btnHoldingPlaceSellOrder = btnHoldingPlaceSellOrder;
    this.btnHoldingQuickBuy = btnHoldingQuickBuy;
    this.btnHoldingSwipeQuickBuy = btnHoldingSwipeQuickBuy;
    this.btnHoldingSwipeQuickSell = btnHoldingSwipeQuickSell;
    this.edtxtHoldingPrice = edtxtHoldingPrice;
    this.edtxtHoldingQuantity = edtxtHoldingQuantity;
    this.layoutHoldingDetails = layoutHoldingDetails;
    this.layoutHoldingGetQuote = layoutHoldingGetQuote;
    this.layoutHoldingMarketOrder = layoutHoldingMarketOrder;
    this.layoutHoldingMinusBtn = layoutHoldingMinusBtn;
    this.layoutHoldingPlaceOrder = layoutHoldingPlaceOrder;
    this.layoutHoldingPlusBtn = layoutHoldingPlusBtn;
    this.layoutHoldingPrice = layoutHoldingPrice;
    this.layoutHoldingSetAlert = layoutHoldingSetAlert;
    this.layoutHoldingSquareOff = layoutHoldingSquareOff;
    this.layoutHoldingSwipeGetQuote = layoutHoldingSwipeGetQuote;
    this.layoutHoldingSwipeQuickBuySell = layoutHoldingSwipeQuickBuySell;
    this.layoutHoldingSwipeSetAlert = layoutHoldingSwipeSetAlert;
    this.layoutHoldingSwipeSquareOff = layoutHoldingSwipeSquareOff;
    this.llMidFunction = llMidFunction;
    this.switchMarketOrder = switchMarketOrder;
    this.textviewGetQuote = textviewGetQuote;
    this.textviewSetAlert = textviewSetAlert;
    this.textviewSqOffBuy = textviewSqOffBuy;
    this.textviewSqOffSell = textviewSqOffSell;
    this.txtQuantity = txtQuantity;
  }

  @NonNull
  public static HoldingListItemChildDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HoldingListItemChildDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static HoldingListItemChildDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HoldingListItemChildDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_holdings_list_item_child and returns the binding created for
    // it. attachToRoot decides whether the tree is added to root.
    return ViewDataBinding.<HoldingListItemChildDataBinding>inflateInternal(inflater, R.layout.layout_holdings_list_item_child, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HoldingListItemChildDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false leave the inflated tree without a parent and without parent layout
    // parameters.
    return ViewDataBinding.<HoldingListItemChildDataBinding>inflateInternal(inflater, R.layout.layout_holdings_list_item_child, null, false, component);
  }

  @Deprecated
  public static HoldingListItemChildDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_holdings_list_item_child.
    return (HoldingListItemChildDataBinding)bind(component, view, R.layout.layout_holdings_list_item_child);
  }

  @Nullable
  public CgHoldings getCgHoldings() {
    // Returns the last value passed to setCgHoldings, or null before any call.
    return mCgHoldings;
  }

  /**
   * The subclass stores the record, sets its dirty bit and schedules a rebind, so the text views
   * refresh from the new values.
   */
  public abstract void setCgHoldings(@Nullable CgHoldings cgHoldings);

  @Nullable
  public CgScrip getScripData() {
    return mScripData;
  }

  /**
   * The subclass only stores the value; it sets no dirty bit and schedules no rebind.
   */
  public abstract void setScripData(@Nullable CgScrip scripData);
}
