/*
 * Declares the binding type for the bracket order pop-up: thirteen public view fields (a confirm
 * button, select-all checkbox, close image, RecyclerView, heading layouts and text views) plus
 * bindable CgOrder and CgScrip values. Subclasses supply the two setters, and the static factories
 * inflate or bind the R.layout.fb_layout_net_pos_square_off layout.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.reports.order.CgOrder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BracketOrderPopUpDataBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirmOrder;

  @NonNull
  public final CheckBox cbSelectAll;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ConstraintLayout layoutHeading;

  @NonNull
  public final LinearLayout layoutSelectAll;

  /**
   * RecyclerView whose adapter and items are set by the caller; this binding only exposes it.
   */
  @NonNull
  public final RecyclerView rvBoOrder;

  @NonNull
  public final TextView txtConfirmationHead;

  @NonNull
  public final TextView txtFullScripName1;

  @NonNull
  public final TextView txtLtp1;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final TextView txtPercentageChange1;

  @NonNull
  public final TextView txtPercentageValue1;

  @NonNull
  public final View view0;

  /**
   * Set only through setCgOrder and returned as is by getCgOrder, null included.
   */
  @Bindable
  protected CgOrder mCgOrder;

  /**
   * Set only through setCgScrip and returned by getCgScrip; independent of mCgOrder, so either may
   * be null while the other is set.
   */
  @Bindable
  protected CgScrip mCgScrip;

  /**
   * Holds only the views the subclass resolves; the caller must pass them in the declared order.
   */
  protected BracketOrderPopUpDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirmOrder, CheckBox cbSelectAll, ImageView imgClose,
      ConstraintLayout layoutHeading, LinearLayout layoutSelectAll, RecyclerView rvBoOrder,
      TextView txtConfirmationHead, TextView txtFullScripName1, TextView txtLtp1, TextView txtMsg,
      TextView txtPercentageChange1, TextView txtPercentageValue1, View view0) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirmOrder = btnConfirmOrder;
    this.cbSelectAll = cbSelectAll;
    this.imgClose = imgClose;
    this.layoutHeading = layoutHeading;
    this.layoutSelectAll = layoutSelectAll;
    this.rvBoOrder = rvBoOrder;
    this.txtConfirmationHead = txtConfirmationHead;
    this.txtFullScripName1 = txtFullScripName1;
    this.txtLtp1 = txtLtp1;
    this.txtMsg = txtMsg;
    this.txtPercentageChange1 = txtPercentageChange1;
    this.txtPercentageValue1 = txtPercentageValue1;
    this.view0 = view0;
  }

  public abstract void setCgOrder(@Nullable CgOrder cgOrder);

  @Nullable
  public CgOrder getCgOrder() {
    return mCgOrder;
  }

  public abstract void setCgScrip(@Nullable CgScrip cgScrip);

  @Nullable
  public CgScrip getCgScrip() {
    return mCgScrip;
  }

  @NonNull
  public static BracketOrderPopUpDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent; the layout is attached to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BracketOrderPopUpDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BracketOrderPopUpDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BracketOrderPopUpDataBinding>inflateInternal(inflater, R.layout.fb_layout_net_pos_square_off, null, false, component);
  }

  @Deprecated
  @NonNull
  public static BracketOrderPopUpDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the overload above, each with the same layout resource.
    return ViewDataBinding.<BracketOrderPopUpDataBinding>inflateInternal(inflater, R.layout.fb_layout_net_pos_square_off, root, attachToRoot, component);
  }

  public static BracketOrderPopUpDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BracketOrderPopUpDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fb_layout_net_pos_square_off.
    return (BracketOrderPopUpDataBinding)bind(component, view, R.layout.fb_layout_net_pos_square_off);
  }
}
