/*
 * Declares the view handles and the bindable CgNotification for a stock and research notification
 * child layout, fb_layout_stock_and_research_child, plus factories that inflate or bind it. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads, which call inflateInternal or bind with this layout id. setCgNotification is
 * abstract, so a subclass decides how storing the notification schedules a rebind, and
 * getCgNotification returns the stored field, which is null until set.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.notificationCenter.CgNotification;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CgNotificationCenterChildViewHolderStockAndMarketDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtBuy;

  @NonNull
  public final TextView txtReadMore;

  @NonNull
  public final TextView txtReadMore1;

  @NonNull
  public final TextView txtSell;

  @NonNull
  public final TextView txtTradeNow;

  @Bindable
  protected CgNotification mCgNotification;

  /**
   * The subclass supplies the five text view references once, and they never change afterwards.
   */
  protected CgNotificationCenterChildViewHolderStockAndMarketDataBinding(Object _bindingComponent,
      View _root, int _localFieldCount, TextView txtBuy, TextView txtReadMore, TextView txtReadMore1,
      TextView txtSell, TextView txtTradeNow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtBuy = txtBuy;
    this.txtReadMore = txtReadMore;
    this.txtReadMore1 = txtReadMore1;
    this.txtSell = txtSell;
    this.txtTradeNow = txtTradeNow;
  }

  public abstract void setCgNotification(@Nullable CgNotification cgNotification);

  @Nullable
  public CgNotification getCgNotification() {
    return mCgNotification;
  }

  @NonNull
  public static CgNotificationCenterChildViewHolderStockAndMarketDataBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CgNotificationCenterChildViewHolderStockAndMarketDataBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static CgNotificationCenterChildViewHolderStockAndMarketDataBinding bind(
      @NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CgNotificationCenterChildViewHolderStockAndMarketDataBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; with it true, the inflated layout
    // is added to root.
    return ViewDataBinding.<CgNotificationCenterChildViewHolderStockAndMarketDataBinding>inflateInternal(inflater, R.layout.fb_layout_stock_and_research_child, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CgNotificationCenterChildViewHolderStockAndMarketDataBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root view gets no layout params from a container.
    return ViewDataBinding.<CgNotificationCenterChildViewHolderStockAndMarketDataBinding>inflateInternal(inflater, R.layout.fb_layout_stock_and_research_child, null, false, component);
  }

  @Deprecated
  public static CgNotificationCenterChildViewHolderStockAndMarketDataBinding bind(
      @NonNull View view, @Nullable Object component) {
    // Wraps a view of this layout that is already inflated, instead of inflating a new one.
    return (CgNotificationCenterChildViewHolderStockAndMarketDataBinding)bind(component, view, R.layout.fb_layout_stock_and_research_child);
  }
}
