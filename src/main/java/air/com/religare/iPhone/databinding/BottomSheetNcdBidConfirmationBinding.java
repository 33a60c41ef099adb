/*
 * Serves as the data-binding base for the bottom_sheet_ncd_bid_confirmation layout. It holds that
 * layout's views, a binding for an included layout, and a bindable NCDPlaceOrderModel. The
 * concrete subclass supplies setNcdPlaceData and the binding logic. The static inflate and bind
 * overloads all route to ViewDataBinding's inflateInternal or bind with this layout id, and they
 * use DataBindingUtil's default component when none is given.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.markets.mvvm.model.NCDPlaceOrderModel;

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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BottomSheetNcdBidConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final Button btSubmit;

  @NonNull
  public final ProgressBar genericProgressBar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout layoutConfirm;

  /**
   * The included layout gets its own binding object, so its views are reached through
   * layoutSuccess rather than directly.
   */
  @NonNull
  public final BottomSheetNcdOrderSuccessBinding layoutSuccess;

  @NonNull
  public final RecyclerView rvSeries;

  @NonNull
  public final TextView textView54;

  @NonNull
  public final TextView textView56;

  @NonNull
  public final TextView textView57;

  @NonNull
  public final TextView textView60;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvDpId;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvTotalAmt;

  @NonNull
  public final TextView tvUPI;

  @NonNull
  public final View view6;

  @NonNull
  public final View view9;

  @Bindable
  protected NCDPlaceOrderModel mNcdPlaceData;

  protected BottomSheetNcdBidConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btSubmit, ProgressBar genericProgressBar, ImageView ivClose,
      ConstraintLayout layoutConfirm, BottomSheetNcdOrderSuccessBinding layoutSuccess,
      RecyclerView rvSeries, TextView textView54, TextView textView56, TextView textView57,
      TextView textView60, TextView tvCompanyName, TextView tvDpId, TextView tvSymbol,
      TextView tvTotalAmt, TextView tvUPI, View view6, View view9) {
    // _localFieldCount tells the base class how many observable fields it tracks for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.btSubmit = btSubmit;
    this.genericProgressBar = genericProgressBar;
    this.ivClose = ivClose;
    this.layoutConfirm = layoutConfirm;
    this.layoutSuccess = layoutSuccess;
    this.rvSeries = rvSeries;
    this.textView54 = textView54;
    this.textView56 = textView56;
    this.textView57 = textView57;
    this.textView60 = textView60;
    this.tvCompanyName = tvCompanyName;
    this.tvDpId = tvDpId;
    this.tvSymbol = tvSymbol;
    this.tvTotalAmt = tvTotalAmt;
    this.tvUPI = tvUPI;
    this.view6 = view6;
    this.view9 = view9;
  }

  /**
   * This setter is abstract, so the concrete subclass for this layout decides how the model is
   * stored and how views are rebound.
   */
  public abstract void setNcdPlaceData(@Nullable NCDPlaceOrderModel ncdPlaceData);

  @Nullable
  public NCDPlaceOrderModel getNcdPlaceData() {
    return mNcdPlaceData;
  }

  @NonNull
  public static BottomSheetNcdBidConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component set on DataBindingUtil by default, which can be null when none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetNcdBidConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, then creates the binding for the inflated
    // root.
    return ViewDataBinding.<BottomSheetNcdBidConfirmationBinding>inflateInternal(inflater, R.layout.bottom_sheet_ncd_bid_confirmation, null, false, component);
  }

  @NonNull
  public static BottomSheetNcdBidConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload has the same parent rules as LayoutInflater, with the default component filled
    // in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetNcdBidConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root, so root must be non-null.
    return ViewDataBinding.<BottomSheetNcdBidConfirmationBinding>inflateInternal(inflater, R.layout.bottom_sheet_ncd_bid_confirmation, root, attachToRoot, component);
  }

  public static BottomSheetNcdBidConfirmationBinding bind(@NonNull View view) {
    // Binds to a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetNcdBidConfirmationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind builds the binding for this layout id on an existing view.
    // The cast expects the view to come from this layout.
    return (BottomSheetNcdBidConfirmationBinding)bind(component, view, R.layout.bottom_sheet_ncd_bid_confirmation);
  }
}
