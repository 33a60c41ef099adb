/*
 * Abstract data-binding class for the fragment_cg_holdings layout that holds eight of its views as
 * public final fields, so callers reach them without findViewById. A concrete subclass hands the
 * views to the protected constructor, and the static inflate and bind methods create or attach an
 * instance. The short overloads fill in DataBindingUtil's default component and call the
 * deprecated overloads. Those pass the layout id to ViewDataBinding so the matching binding class
 * is produced.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class HoldingDataBindings extends ViewDataBinding {
  @NonNull
  public final ImageButton imgbtnHoldingsSort;

  @NonNull
  public final LinearLayout layoutNoHolding;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout relativeCurrVal;

  @NonNull
  public final RecyclerView stockRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshHolding;

  @NonNull
  public final TextView textGoToPortfolio;

  @NonNull
  public final TextView textMarketVal;

  /**
   * Each view argument is stored once in its final field. _localFieldCount goes to ViewDataBinding
   * as the number of observable slots the subclass tracks.
   */
  protected HoldingDataBindings(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton imgbtnHoldingsSort, LinearLayout layoutNoHolding, ProgressBar progressBar,
      LinearLayout relativeCurrVal, RecyclerView stockRecyclerView,
      SwipeRefreshLayout swipeRefreshHolding, TextView textGoToPortfolio, TextView textMarketVal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgbtnHoldingsSort = imgbtnHoldingsSort;
    this.layoutNoHolding = layoutNoHolding;
    this.progressBar = progressBar;
    this.relativeCurrVal = relativeCurrVal;
    this.stockRecyclerView = stockRecyclerView;
    this.swipeRefreshHolding = swipeRefreshHolding;
    this.textGoToPortfolio = textGoToPortfolio;
    this.textMarketVal = textMarketVal;
  }

  @NonNull
  public static HoldingDataBindings inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so both overloads give the same result for the same
    // inflater, root and attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HoldingDataBindings inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static HoldingDataBindings bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HoldingDataBindings inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_cg_holdings. With attachToRoot true the tree is added to root; with false,
    // root only supplies layout parameters.
    return ViewDataBinding.<HoldingDataBindings>inflateInternal(inflater, R.layout.fragment_cg_holdings, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HoldingDataBindings inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, so the inflated tree has no parent and gets no parent layout
    // parameters.
    return ViewDataBinding.<HoldingDataBindings>inflateInternal(inflater, R.layout.fragment_cg_holdings, null, false, component);
  }

  @Deprecated
  public static HoldingDataBindings bind(@NonNull View view, @Nullable Object component) {
    // Unlike the inflate methods this carries no @NonNull, and the cast assumes the view was
    // inflated from fragment_cg_holdings.
    return (HoldingDataBindings)bind(component, view, R.layout.fragment_cg_holdings);
  }
}
