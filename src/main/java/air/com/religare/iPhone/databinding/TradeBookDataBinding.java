/*
 * Binds the trade book screen layout. It exposes the filter row, sort button, spinner, progress
 * bar, no-data panel, pull-to-refresh container, order list and a place-order text as fields, and
 * offers static inflate and bind methods. It declares no bindable variables, so callers drive
 * these views directly instead of setting data on the binding. Overloads without a component pass
 * DataBindingUtil's default one on, and every path uses fragment_cg_trade_book.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Data binding of R.layout.fragment_cg_trade_book. TradeBookDataBindingImpl fills the view fields.
 */
public abstract class TradeBookDataBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once, in the constructor.
   */
  @NonNull
  public final ImageButton imgBtnOrderSort;

  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final LinearLayout layoutOrderFilter;

  @NonNull
  public final ProgressBar orderProgressBar;

  @NonNull
  public final RecyclerView recyclerViewOrder;

  @NonNull
  public final Spinner spinnerTradeBook;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textGoToPlaceOrder;

  /**
   * Receives the views already found in the inflated layout and stores them in the order of the
   * fields.
   */
  protected TradeBookDataBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton imgBtnOrderSort, LinearLayout layoutNoData, LinearLayout layoutOrderFilter, ProgressBar orderProgressBar, RecyclerView recyclerViewOrder, Spinner spinnerTradeBook, SwipeRefreshLayout swipeRefreshLayout, TextView textGoToPlaceOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBtnOrderSort = imgBtnOrderSort;
    this.layoutNoData = layoutNoData;
    this.layoutOrderFilter = layoutOrderFilter;
    this.orderProgressBar = orderProgressBar;
    this.recyclerViewOrder = recyclerViewOrder;
    this.spinnerTradeBook = spinnerTradeBook;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textGoToPlaceOrder = textGoToPlaceOrder;
  }

  /**
   * attachToRoot true adds the screen to root; false uses root only for layout parameters, as a
   * fragment's onCreateView does.
   */
  @NonNull
  public static TradeBookDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static TradeBookDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TradeBookDataBinding>inflateInternal(inflater, R.layout.fragment_cg_trade_book, root, attachToRoot, component);
  }

  /**
   * No parent: the view is neither attached nor given layout parameters from a parent.
   */
  @NonNull
  public static TradeBookDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TradeBookDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TradeBookDataBinding>inflateInternal(inflater, R.layout.fragment_cg_trade_book, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_cg_trade_book instead of inflating a new one.
   */
  public static TradeBookDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TradeBookDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (TradeBookDataBinding)bind(component, view, R.layout.fragment_cg_trade_book);
  }
}
