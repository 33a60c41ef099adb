/*
 * Declares the view fields and the inflate and bind entry points for a net-position row on
 * fb_net_position_child_view_holder. The row holds buy and sell layouts, action text views, bought
 * and sold quantity, average-price and value texts, and one bindable CgNetPosition. A subclass
 * constructor hands in every view once. The position is kept in mNetPos, written by a subclass
 * setNetPos and read with getNetPos. Overloads without a component argument pass DataBindingUtil's
 * default component on to the overloads that take one.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.reports.netPosition.CgNetPosition;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class NetPositionChildDataBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutBuy;

  @NonNull
  public final LinearLayout layoutOption;

  @NonNull
  public final LinearLayout layoutSell;

  @NonNull
  public final LinearLayout llNpValues;

  @NonNull
  public final TextView textviewConvert;

  @NonNull
  public final TextView textviewGetQuote;

  @NonNull
  public final TextView textviewSetAlert;

  @NonNull
  public final TextView textviewSqOffBuy;

  @NonNull
  public final TextView textviewSqOffSell;

  @NonNull
  public final TextView tvBaughtAvgPrice;

  @NonNull
  public final TextView tvBaughtQuantity;

  @NonNull
  public final TextView tvBaughtValue;

  @NonNull
  public final TextView tvSoldAvgPrice;

  @NonNull
  public final TextView tvSoldQuantity;

  @NonNull
  public final TextView tvSoldValue;

  /**
   * Null until a subclass setNetPos stores a value; getNetPos returns it unchanged.
   */
  @Bindable
  protected CgNetPosition mNetPos;

  protected NetPositionChildDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutBuy, LinearLayout layoutOption, LinearLayout layoutSell,
      LinearLayout llNpValues, TextView textviewConvert, TextView textviewGetQuote,
      TextView textviewSetAlert, TextView textviewSqOffBuy, TextView textviewSqOffSell,
      TextView tvBaughtAvgPrice, TextView tvBaughtQuantity, TextView tvBaughtValue,
      TextView tvSoldAvgPrice, TextView tvSoldQuantity, TextView tvSoldValue) {
    // _localFieldCount passes on to ViewDataBinding the number of observable fields the subclass
    // watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBuy = layoutBuy;
    this.layoutOption = layoutOption;
    this.layoutSell = layoutSell;
    this.llNpValues = llNpValues;
    this.textviewConvert = textviewConvert;
    this.textviewGetQuote = textviewGetQuote;
    this.textviewSetAlert = textviewSetAlert;
    this.textviewSqOffBuy = textviewSqOffBuy;
    this.textviewSqOffSell = textviewSqOffSell;
    this.tvBaughtAvgPrice = tvBaughtAvgPrice;
    this.tvBaughtQuantity = tvBaughtQuantity;
    this.tvBaughtValue = tvBaughtValue;
    this.tvSoldAvgPrice = tvSoldAvgPrice;
    this.tvSoldQuantity = tvSoldQuantity;
    this.tvSoldValue = tvSoldValue;
  }

  /**
   * Left to the subclass, which holds the dirty flags a new position has to mark before a rebind.
   */
  public abstract void setNetPos(@Nullable CgNetPosition netPos);

  @Nullable
  public CgNetPosition getNetPos() {
    return mNetPos;
  }

  @NonNull
  public static NetPositionChildDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NetPositionChildDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NetPositionChildDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout through ViewDataBinding.inflateInternal with the given parent, attach
    // choice and component.
    return ViewDataBinding.<NetPositionChildDataBinding>inflateInternal(inflater, R.layout.fb_net_position_child_view_holder, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NetPositionChildDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the row gets no layout params from a
    // parent.
    return ViewDataBinding.<NetPositionChildDataBinding>inflateInternal(inflater, R.layout.fb_net_position_child_view_holder, null, false, component);
  }

  public static NetPositionChildDataBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads that take no component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NetPositionChildDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for this layout id on the given view and casts it to this type.
    return (NetPositionChildDataBinding)bind(component, view, R.layout.fb_net_position_child_view_holder);
  }
}
