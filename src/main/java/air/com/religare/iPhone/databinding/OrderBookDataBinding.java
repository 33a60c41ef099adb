/*
 * Declares the binding for the order-book screen layout and exposes its 15 views as public final
 * fields. The inflate and bind factories all pass that layout id to ViewDataBinding. The overloads
 * without a component fill in DataBindingUtil's default component. A subclass supplies the actual
 * views through the protected constructor.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/**
 * Data binding of R.layout.fragment_order_book. OrderBookDataBindingImpl fills the view fields.
 */
public abstract class OrderBookDataBinding extends ViewDataBinding {
  @NonNull
  public final Chip chipDaily;

  @NonNull
  public final Chip chipGTD;

  @NonNull
  public final ChipGroup chipOrderGroup;

  @NonNull
  public final ImageButton imgBtnFilter;

  @NonNull
  public final ImageButton imgBtnOrderSort;

  @NonNull
  public final LinearLayout layoutFilter;

  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final LinearLayout layoutNoGtdData;

  @NonNull
  public final ProgressBar progressOrderBook;

  @NonNull
  public final RecyclerView recyclerViewGttOrder;

  @NonNull
  public final RecyclerView recyclerViewOrder;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textGoToPlaceOrder;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvSegment;

  /**
   * Each view is stored exactly once here. Because the fields are final, a binding keeps the same
   * views for its whole life.
   */
  protected OrderBookDataBinding(Object _bindingComponent, View _root, int _localFieldCount, Chip chipDaily, Chip chipGTD, ChipGroup chipOrderGroup, ImageButton imgBtnFilter, ImageButton imgBtnOrderSort, LinearLayout layoutFilter, LinearLayout layoutNoData, LinearLayout layoutNoGtdData, ProgressBar progressOrderBook, RecyclerView recyclerViewGttOrder, RecyclerView recyclerViewOrder, SwipeRefreshLayout swipeRefreshLayout, TextView textGoToPlaceOrder, TextView tvOrder, TextView tvSegment) {
    // The base class receives the number of observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.chipDaily = chipDaily;
    this.chipGTD = chipGTD;
    this.chipOrderGroup = chipOrderGroup;
    this.imgBtnFilter = imgBtnFilter;
    this.imgBtnOrderSort = imgBtnOrderSort;
    this.layoutFilter = layoutFilter;
    this.layoutNoData = layoutNoData;
    this.layoutNoGtdData = layoutNoGtdData;
    this.progressOrderBook = progressOrderBook;
    this.recyclerViewGttOrder = recyclerViewGttOrder;
    this.recyclerViewOrder = recyclerViewOrder;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textGoToPlaceOrder = textGoToPlaceOrder;
    this.tvOrder = tvOrder;
    this.tvSegment = tvSegment;
  }

  @NonNull
  public static OrderBookDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static OrderBookDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the order-book layout into the given parent. attachToRoot decides whether the new
    // view is added to that parent.
    return ViewDataBinding.<OrderBookDataBinding>inflateInternal(inflater, R.layout.fragment_order_book, root, attachToRoot, component);
  }

  @NonNull
  public static OrderBookDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the binding without a parent view. The overload below passes null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderBookDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller has to add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<OrderBookDataBinding>inflateInternal(inflater, R.layout.fragment_order_book, null, false, component);
  }

  /**
   * Creates a binding for a view that has already been inflated, rather than inflating a new one.
   */
  public static OrderBookDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderBookDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding produced for this layout id being an OrderBookDataBinding.
    return (OrderBookDataBinding)bind(component, view, R.layout.fragment_order_book);
  }
}
