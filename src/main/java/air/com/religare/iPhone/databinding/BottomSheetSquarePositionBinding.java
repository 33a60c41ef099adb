/*
 * Abstract data binding for the bottom_sheet_square_position layout, exposing its views as public
 * final fields. These include layoutAcknowledgeChild, a nested binding for an included layout.
 * Every inflate and bind overload that takes no component fills in DataBindingUtil's default
 * component. The work is then delegated to ViewDataBinding's inflateInternal or bind with this
 * layout's id. The subclass BottomSheetSquarePositionBindingImpl supplies the field values from
 * the views that the library maps.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BottomSheetSquarePositionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSquareOrder;

  @NonNull
  public final ConstraintLayout clAcknowledgeParent;

  @NonNull
  public final RecyclerView dialogRecyclerViewSquare;

  @NonNull
  public final ImageView ivClose;

  /**
   * A whole binding for the included acknowledgement layout, not a single view; its own views are
   * reached through it.
   */
  @NonNull
  public final AdapterPositionSquareAcknowledgementBinding layoutAcknowledgeChild;

  @NonNull
  public final ProgressBar squarePositionProgressBar;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvHeadingInner;

  /**
   * _localFieldCount tells the base class how many observed local fields to track; the Impl
   * subclass passes 1, for the nested binding.
   */
  protected BottomSheetSquarePositionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSquareOrder, ConstraintLayout clAcknowledgeParent,
      RecyclerView dialogRecyclerViewSquare, ImageView ivClose,
      AdapterPositionSquareAcknowledgementBinding layoutAcknowledgeChild,
      ProgressBar squarePositionProgressBar, TextView tvErrorMsg, TextView tvHeading,
      TextView tvHeadingInner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSquareOrder = btnSquareOrder;
    this.clAcknowledgeParent = clAcknowledgeParent;
    this.dialogRecyclerViewSquare = dialogRecyclerViewSquare;
    this.ivClose = ivClose;
    this.layoutAcknowledgeChild = layoutAcknowledgeChild;
    this.squarePositionProgressBar = squarePositionProgressBar;
    this.tvErrorMsg = tvErrorMsg;
    this.tvHeading = tvHeading;
    this.tvHeadingInner = tvHeadingInner;
  }

  @NonNull
  public static BottomSheetSquarePositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetSquarePositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing this layout id lets the library build the binding that matches it; root and
    // attachToRoot behave as in LayoutInflater.
    return ViewDataBinding.<BottomSheetSquarePositionBinding>inflateInternal(inflater, R.layout.bottom_sheet_square_position, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetSquarePositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetSquarePositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<BottomSheetSquarePositionBinding>inflateInternal(inflater, R.layout.bottom_sheet_square_position, null, false, component);
  }

  public static BottomSheetSquarePositionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetSquarePositionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library's bind returns a general ViewDataBinding. This cast assumes the view was
    // inflated from bottom_sheet_square_position.
    return (BottomSheetSquarePositionBinding) bind(component, view, R.layout.bottom_sheet_square_position);
  }
}
