/*
 * Holds typed references to the views of the fragment_positions_square layout for data binding,
 * one public final field per view with an id. The constructor stores the views a subclass
 * supplies. Each static inflate overload ends in ViewDataBinding.inflateInternal with this layout
 * id, and each bind overload ends in ViewDataBinding.bind. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract so the runtime can return the concrete subclass for this layout while callers use only
 * these fields.
 */
public abstract class FragmentPositionsSquareBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSquareOrderProceed;

  @NonNull
  public final CheckBox chkSelectAll;

  /**
   * Typed as a plain View, so only visibility and other View properties can be changed without a
   * cast.
   */
  @NonNull
  public final View filterDot;

  @NonNull
  public final FrameLayout flFilterIndicator;

  @NonNull
  public final ImageButton imgBtnFilter;

  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final ConstraintLayout layoutToggle;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewSquare;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvTotalPosCount;

  /**
   * The view parameters come in alphabetical order of field name, and a subclass must pass them in
   * that order or views of the same type, such as the two TextViews, would be swapped.
   */
  protected FragmentPositionsSquareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSquareOrderProceed, CheckBox chkSelectAll, View filterDot,
      FrameLayout flFilterIndicator, ImageButton imgBtnFilter, LinearLayout layoutNoData,
      ConstraintLayout layoutToggle, LinearLayout llSelect, ProgressBar progressBar,
      RecyclerView recyclerViewSquare, TextView tvSelectAll, TextView tvTotalPosCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSquareOrderProceed = btnSquareOrderProceed;
    this.chkSelectAll = chkSelectAll;
    this.filterDot = filterDot;
    this.flFilterIndicator = flFilterIndicator;
    this.imgBtnFilter = imgBtnFilter;
    this.layoutNoData = layoutNoData;
    this.layoutToggle = layoutToggle;
    this.llSelect = llSelect;
    this.progressBar = progressBar;
    this.recyclerViewSquare = recyclerViewSquare;
    this.tvSelectAll = tvSelectAll;
    this.tvTotalPosCount = tvTotalPosCount;
  }

  @NonNull
  public static FragmentPositionsSquareBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload with the default component, which gives no parent and
    // no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPositionsSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPositionsSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects both the tree to inflate and the binding class returned. A non-null
    // root supplies layout params even when attachToRoot is false.
    return ViewDataBinding.<FragmentPositionsSquareBinding>inflateInternal(inflater, R.layout.fragment_positions_square, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPositionsSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated root detached, so the caller must add it to a
    // container.
    return ViewDataBinding.<FragmentPositionsSquareBinding>inflateInternal(inflater, R.layout.fragment_positions_square, null, false, component);
  }

  public static FragmentPositionsSquareBinding bind(@NonNull View view) {
    // Binds an already inflated view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPositionsSquareBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only if view is the root of a fragment_positions_square tree.
    return (FragmentPositionsSquareBinding)bind(component, view, R.layout.fragment_positions_square);
  }
}
