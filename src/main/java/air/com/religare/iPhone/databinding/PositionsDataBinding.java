/*
 * Exposes typed, final references to the seventeen views of the fragment_positions layout and
 * provides static factories to inflate that layout or bind an existing view. The views include a
 * chip group, sort and filter buttons, a swipe-to-refresh container, a progress bar and a
 * RecyclerView. All inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.fragment_positions, and both bind overloads end in ViewDataBinding.bind with the same
 * id. No bindable variables are declared.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public abstract class PositionsDataBinding extends ViewDataBinding {
  /**
   * This field shares its name with its type. In the constructor the parameter of the same name
   * hides it, which is why the assignment must write this.ChipGroup to reach the field.
   */
  @NonNull
  public final ChipGroup ChipGroup;

  @NonNull
  public final Chip chipAll;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View filterDot;

  @NonNull
  public final FrameLayout flFilterIndicator;

  @NonNull
  public final ImageButton imgBtnFilter;

  @NonNull
  public final ImageButton imgBtnSort;

  @NonNull
  public final LinearLayout layoutCurrVal;

  @NonNull
  public final RelativeLayout layoutFilter;

  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewPosition;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textGainLoss;

  @NonNull
  public final TextView textGoToPlaceOrder;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvSegment;

  @NonNull
  public final TextView tvSquareOff;

  /**
   * Parameters follow the field declaration order, not the slot numbers the Impl subclass uses. A
   * new view must therefore go in the same position here and in the subclass's super call.
   */
  protected PositionsDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChipGroup ChipGroup, Chip chipAll, View filterDot, FrameLayout flFilterIndicator,
      ImageButton imgBtnFilter, ImageButton imgBtnSort, LinearLayout layoutCurrVal,
      RelativeLayout layoutFilter, LinearLayout layoutNoData, ProgressBar progressBar,
      RecyclerView recyclerViewPosition, SwipeRefreshLayout swipeRefreshLayout,
      TextView textGainLoss, TextView textGoToPlaceOrder, TextView tvProduct, TextView tvSegment,
      TextView tvSquareOff) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ChipGroup = ChipGroup;
    this.chipAll = chipAll;
    this.filterDot = filterDot;
    this.flFilterIndicator = flFilterIndicator;
    this.imgBtnFilter = imgBtnFilter;
    this.imgBtnSort = imgBtnSort;
    this.layoutCurrVal = layoutCurrVal;
    this.layoutFilter = layoutFilter;
    this.layoutNoData = layoutNoData;
    this.progressBar = progressBar;
    this.recyclerViewPosition = recyclerViewPosition;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textGainLoss = textGainLoss;
    this.textGoToPlaceOrder = textGoToPlaceOrder;
    this.tvProduct = tvProduct;
    this.tvSegment = tvSegment;
    this.tvSquareOff = tvSquareOff;
  }

  @NonNull
  public static PositionsDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component. The two-argument overload then inflates with no parent
    // and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PositionsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root. False uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PositionsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PositionsDataBinding>inflateInternal(inflater, R.layout.fragment_positions, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PositionsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root has no parent, so the caller must add it to a hierarchy itself.
    return ViewDataBinding.<PositionsDataBinding>inflateInternal(inflater, R.layout.fragment_positions, null, false, component);
  }

  public static PositionsDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PositionsDataBinding bind(@NonNull View view, @Nullable Object component) {
    // bind maps the view against fragment_positions, and the result is cast to this type.
    return (PositionsDataBinding)bind(component, view, R.layout.fragment_positions);
  }
}
