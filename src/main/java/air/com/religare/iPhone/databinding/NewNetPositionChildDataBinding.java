/*
 * Holds typed references to the views of the layout_net_position_child_holder layout and the
 * PositionData that layout displays, and offers static factories that either inflate that layout
 * or attach to a view already inflated from it. Each factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id, so the data
 * binding runtime picks the concrete subclass that is returned. The position comes in through the
 * abstract setNetPos, which a subclass implements to store it in mNetPos and schedule a rebind,
 * and getNetPos reads that field back.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.websocket.data.PositionData;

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

public abstract class NewNetPositionChildDataBinding extends ViewDataBinding {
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
   * Last position passed to setNetPos; it stays null until one is set, and subclasses read it when
   * they copy values into the views.
   */
  @Bindable
  protected PositionData mNetPos;

  /**
   * Receives views the subclass has already located and stores each in its final field;
   * _localFieldCount is forwarded to ViewDataBinding as the number of observed fields.
   */
  protected NewNetPositionChildDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutBuy, LinearLayout layoutOption, LinearLayout layoutSell,
      LinearLayout llNpValues, TextView textviewConvert, TextView textviewGetQuote,
      TextView textviewSqOffBuy, TextView textviewSqOffSell, TextView tvBaughtAvgPrice,
      TextView tvBaughtQuantity, TextView tvBaughtValue, TextView tvSoldAvgPrice,
      TextView tvSoldQuantity, TextView tvSoldValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBuy = layoutBuy;
    this.layoutOption = layoutOption;
    this.layoutSell = layoutSell;
    this.llNpValues = llNpValues;
    this.textviewConvert = textviewConvert;
    this.textviewGetQuote = textviewGetQuote;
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
   * Implementations must store the value in mNetPos and request a rebind, because getNetPos
   * returns only that field.
   */
  public abstract void setNetPos(@Nullable PositionData netPos);

  @Nullable
  public PositionData getNetPos() {
    return mNetPos;
  }

  /**
   * Convenience overload that uses the default binding component held by DataBindingUtil.
   */
  @NonNull
  public static NewNetPositionChildDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewNetPositionChildDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters, and when attachToRoot is true the inflated view is also added
   * to it, as with LayoutInflater.
   */
  @Deprecated
  @NonNull
  public static NewNetPositionChildDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewNetPositionChildDataBinding>inflateInternal(inflater, R.layout.layout_net_position_child_holder, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view to a
   * hierarchy.
   */
  @Deprecated
  @NonNull
  public static NewNetPositionChildDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewNetPositionChildDataBinding>inflateInternal(inflater, R.layout.layout_net_position_child_holder, null, false, component);
  }

  public static NewNetPositionChildDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever binding the runtime creates for this view and layout id; the view is expected
   * to be the root inflated from layout_net_position_child_holder.
   */
  @Deprecated
  public static NewNetPositionChildDataBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (NewNetPositionChildDataBinding)bind(component, view, R.layout.layout_net_position_child_holder);
  }
}
