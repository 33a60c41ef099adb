/*
 * Holds typed handles to the market depth layout's views: a title row, five table rows, and for
 * each of five levels a bid price, bid quantity, ask price and ask quantity TextView. The
 * constructor only stores the views passed in by a concrete subclass, which must implement
 * setQuoteData, and getQuoteData returns the stored quote. The static inflate and bind methods
 * create or attach an instance for fragment_cg_market_depth. The overloads without a component
 * argument use DataBindingUtil's default component.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.getquote.CgScripDetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class GetQuoteMarketDepthDataBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTableRow1;

  @NonNull
  public final LinearLayout llTableRow2;

  @NonNull
  public final LinearLayout llTableRow3;

  @NonNull
  public final LinearLayout llTableRow4;

  @NonNull
  public final LinearLayout llTableRow5;

  @NonNull
  public final LinearLayout llTableTitle;

  @NonNull
  public final TextView txAskPrice1;

  @NonNull
  public final TextView txAskPrice2;

  @NonNull
  public final TextView txAskPrice3;

  @NonNull
  public final TextView txAskPrice4;

  @NonNull
  public final TextView txAskPrice5;

  @NonNull
  public final TextView txAskQty1;

  @NonNull
  public final TextView txAskQty2;

  @NonNull
  public final TextView txAskQty3;

  @NonNull
  public final TextView txAskQty4;

  @NonNull
  public final TextView txAskQty5;

  @NonNull
  public final TextView txBidPrice1;

  @NonNull
  public final TextView txBidPrice2;

  @NonNull
  public final TextView txBidPrice3;

  @NonNull
  public final TextView txBidPrice4;

  @NonNull
  public final TextView txBidPrice5;

  @NonNull
  public final TextView txBidQty1;

  @NonNull
  public final TextView txBidQty2;

  @NonNull
  public final TextView txBidQty3;

  @NonNull
  public final TextView txBidQty4;

  @NonNull
  public final TextView txBidQty5;

  @Bindable
  protected CgScripDetail mQuoteData;

  protected GetQuoteMarketDepthDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTableRow1, LinearLayout llTableRow2, LinearLayout llTableRow3,
      LinearLayout llTableRow4, LinearLayout llTableRow5, LinearLayout llTableTitle,
      TextView txAskPrice1, TextView txAskPrice2, TextView txAskPrice3, TextView txAskPrice4,
      TextView txAskPrice5, TextView txAskQty1, TextView txAskQty2, TextView txAskQty3,
      TextView txAskQty4, TextView txAskQty5, TextView txBidPrice1, TextView txBidPrice2,
      TextView txBidPrice3, TextView txBidPrice4, TextView txBidPrice5, TextView txBidQty1,
      TextView txBidQty2, TextView txBidQty3, TextView txBidQty4, TextView txBidQty5) {
    // _localFieldCount tells the base class how many observable fields the concrete subclass
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.llTableRow1 = llTableRow1;
    this.llTableRow2 = llTableRow2;
    this.llTableRow3 = llTableRow3;
    this.llTableRow4 = llTableRow4;
    this.llTableRow5 = llTableRow5;
    this.llTableTitle = llTableTitle;
    this.txAskPrice1 = txAskPrice1;
    this.txAskPrice2 = txAskPrice2;
    this.txAskPrice3 = txAskPrice3;
    this.txAskPrice4 = txAskPrice4;
    this.txAskPrice5 = txAskPrice5;
    this.txAskQty1 = txAskQty1;
    this.txAskQty2 = txAskQty2;
    this.txAskQty3 = txAskQty3;
    this.txAskQty4 = txAskQty4;
    this.txAskQty5 = txAskQty5;
    this.txBidPrice1 = txBidPrice1;
    this.txBidPrice2 = txBidPrice2;
    this.txBidPrice3 = txBidPrice3;
    this.txBidPrice4 = txBidPrice4;
    this.txBidPrice5 = txBidPrice5;
    this.txBidQty1 = txBidQty1;
    this.txBidQty2 = txBidQty2;
    this.txBidQty3 = txBidQty3;
    this.txBidQty4 = txBidQty4;
    this.txBidQty5 = txBidQty5;
  }

  /**
   * This is abstract, so the concrete binding decides how the quote reaches the views. Null is
   * accepted.
   */
  public abstract void setQuoteData(@Nullable CgScripDetail quoteData);

  @Nullable
  public CgScripDetail getQuoteData() {
    return mQuoteData;
  }

  @NonNull
  public static GetQuoteMarketDepthDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GetQuoteMarketDepthDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GetQuoteMarketDepthDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to fragment_cg_market_depth. The root argument and attachToRoot are
    // passed unchanged to the inflation.
    return ViewDataBinding.<GetQuoteMarketDepthDataBinding>inflateInternal(inflater, R.layout.fragment_cg_market_depth, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GetQuoteMarketDepthDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<GetQuoteMarketDepthDataBinding>inflateInternal(inflater, R.layout.fragment_cg_market_depth, null, false, component);
  }

  /**
   * Uses the default component. The view passed in must be the root of an inflated
   * fragment_cg_market_depth layout.
   */
  public static GetQuoteMarketDepthDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GetQuoteMarketDepthDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is given this layout id, and the result is cast to this binding type.
    return (GetQuoteMarketDepthDataBinding)bind(component, view, R.layout.fragment_cg_market_depth);
  }
}
