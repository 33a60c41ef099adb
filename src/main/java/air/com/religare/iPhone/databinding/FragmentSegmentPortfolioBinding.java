/*
 * Declares the data-binding holder for fragment_segment_portfolio: twelve final view fields set
 * once in the constructor, plus static factories. The forms without a component fetch
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms. Those pass the
 * layout id to ViewDataBinding, which builds the concrete subclass and, through it, the
 * constructor arguments. Callers reach the spinners, list, progress bar, swipe layout and texts
 * through the fields without their own lookups.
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
 * Data binding of R.layout.fragment_segment_portfolio. FragmentSegmentPortfolioBindingImpl fills the view fields.
 */
public abstract class FragmentSegmentPortfolioBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton imgbtnPortfolioSort;

  /**
   * The three LinearLayout fields come next in alphabetical field order, each taken from its own
   * slot of the subclass's bindings array.
   */
  @NonNull
  public final LinearLayout layoutRealized;

  @NonNull
  public final LinearLayout layoutSpinnerContainer;

  @NonNull
  public final LinearLayout llTopSpinner;

  @NonNull
  public final ProgressBar portfolioProgressBar;

  @NonNull
  public final RecyclerView recyclerGainLoss;

  /**
   * The three Spinner fields are distinct views, each with its own id in the layout.
   */
  @NonNull
  public final Spinner spinnerGainLoss;

  @NonNull
  public final Spinner spinnerPositive;

  @NonNull
  public final Spinner spinnerYear;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textNoData;

  @NonNull
  public final TextView txtSelectedValue;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The views arrive in field order, which here
   * is alphabetical.
   */
  protected FragmentSegmentPortfolioBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton imgbtnPortfolioSort, LinearLayout layoutRealized, LinearLayout layoutSpinnerContainer, LinearLayout llTopSpinner, ProgressBar portfolioProgressBar, RecyclerView recyclerGainLoss, Spinner spinnerGainLoss, Spinner spinnerPositive, Spinner spinnerYear, SwipeRefreshLayout swipeRefreshLayout, TextView textNoData, TextView txtSelectedValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgbtnPortfolioSort = imgbtnPortfolioSort;
    this.layoutRealized = layoutRealized;
    this.layoutSpinnerContainer = layoutSpinnerContainer;
    this.llTopSpinner = llTopSpinner;
    this.portfolioProgressBar = portfolioProgressBar;
    this.recyclerGainLoss = recyclerGainLoss;
    this.spinnerGainLoss = spinnerGainLoss;
    this.spinnerPositive = spinnerPositive;
    this.spinnerYear = spinnerYear;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textNoData = textNoData;
    this.txtSelectedValue = txtSelectedValue;
  }

  @NonNull
  public static FragmentSegmentPortfolioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static FragmentSegmentPortfolioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns its binding; root and attachToRoot keep
    // their LayoutInflater meaning.
    return ViewDataBinding.<FragmentSegmentPortfolioBinding>inflateInternal(inflater, R.layout.fragment_segment_portfolio, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSegmentPortfolioBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSegmentPortfolioBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSegmentPortfolioBinding>inflateInternal(inflater, R.layout.fragment_segment_portfolio, null, false, component);
  }

  public static FragmentSegmentPortfolioBinding bind(@NonNull View view) {
    // Binds a view inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSegmentPortfolioBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_segment_portfolio.
    return (FragmentSegmentPortfolioBinding)bind(component, view, R.layout.fragment_segment_portfolio);
  }
}
