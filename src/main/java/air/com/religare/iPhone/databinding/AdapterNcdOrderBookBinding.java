/*
 * Declares the holder for one order-book card: typed references to its cancel button, refresh
 * image, series list, text views and divider view, plus the bound OrderBook item. Static factories
 * either inflate the adapter_ncd_order_book layout or wrap a view already inflated from it, and
 * return the concrete subclass the binding library picks for that layout. Callers then pass an
 * item to setNcdOrderData, and getNcdOrderData returns whatever was last stored.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.markets.mvvm.model.NCDOrderBookModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AdapterNcdOrderBookBinding extends ViewDataBinding {
  @NonNull
  public final Button btCancelBid;

  @NonNull
  public final ImageView btnRefreshMandate;

  @NonNull
  public final RecyclerView rvSeries;

  @NonNull
  public final TextView textView48;

  @NonNull
  public final TextView textView49;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final TextView textView53;

  @NonNull
  public final TextView tvBiddingStatus;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvTotalBidAmt;

  @NonNull
  public final View view7;

  @Bindable
  protected NCDOrderBookModel.OrderBook mNcdOrderData;

  /**
   * Every view arrives already resolved and cast by the subclass; the fields are final, so the
   * views are fixed for the binding's life.
   */
  protected AdapterNcdOrderBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btCancelBid, ImageView btnRefreshMandate, RecyclerView rvSeries, TextView textView48,
      TextView textView49, TextView textView50, TextView textView51, TextView textView52,
      TextView textView53, TextView tvBiddingStatus, TextView tvCompanyName, TextView tvDateTime,
      TextView tvSymbol, TextView tvTotalBidAmt, View view7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCancelBid = btCancelBid;
    this.btnRefreshMandate = btnRefreshMandate;
    this.rvSeries = rvSeries;
    this.textView48 = textView48;
    this.textView49 = textView49;
    this.textView50 = textView50;
    this.textView51 = textView51;
    this.textView52 = textView52;
    this.textView53 = textView53;
    this.tvBiddingStatus = tvBiddingStatus;
    this.tvCompanyName = tvCompanyName;
    this.tvDateTime = tvDateTime;
    this.tvSymbol = tvSymbol;
    this.tvTotalBidAmt = tvTotalBidAmt;
    this.view7 = view7;
  }

  /**
   * Abstract because storing the item also has to mark the subclass's dirty bit and request a
   * rebind.
   */
  public abstract void setNcdOrderData(@Nullable NCDOrderBookModel.OrderBook ncdOrderData);

  @Nullable
  public NCDOrderBookModel.OrderBook getNcdOrderData() {
    return mNcdOrderData;
  }

  @NonNull
  public static AdapterNcdOrderBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot true adds the card to root, false uses root
    // only to build layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterNcdOrderBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterNcdOrderBookBinding>inflateInternal(inflater, R.layout.adapter_ncd_order_book, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterNcdOrderBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterNcdOrderBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the card is returned detached and without parent
    // layout parameters.
    return ViewDataBinding.<AdapterNcdOrderBookBinding>inflateInternal(inflater, R.layout.adapter_ncd_order_book, null, false, component);
  }

  public static AdapterNcdOrderBookBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterNcdOrderBookBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from adapter_ncd_order_book, since bind picks the
    // binding type by that layout id.
    return (AdapterNcdOrderBookBinding)bind(component, view, R.layout.adapter_ncd_order_book);
  }
}
