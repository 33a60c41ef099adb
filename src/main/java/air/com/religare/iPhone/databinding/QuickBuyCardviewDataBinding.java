/*
 * Declares the binding for the fb_quick_buy_cardview layout. It exposes fifteen view fields and
 * one bindable CgScrip. The static inflate and bind methods go through ViewDataBinding and
 * DataBindingUtil, which produce the concrete subclass. The subclass implements setScripData, and
 * getScripData returns whatever has been stored in mScripData. The non-deprecated overloads pass
 * DataBindingUtil's default component, and the deprecated overloads take the component explicitly.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class QuickBuyCardviewDataBinding extends ViewDataBinding {

  @NonNull
  public final EditText etxtBuyPrice;

  @NonNull
  public final EditText etxtBuyQuantity;

  @NonNull
  public final ImageView imageviewMinusSign;

  @NonNull
  public final ImageView imageviewPlusSign;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout layoutMinusBtn;

  @NonNull
  public final LinearLayout layoutPlusBtn;

  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final Switch switchMarketOrder;

  @NonNull
  public final TextView textQuantity;

  @NonNull
  public final TextView tvLtp;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPercentageChange;

  @NonNull
  public final TextView tvProfileTwoFactorAuthTitle;

  @NonNull
  public final TextView txtPlaceOrderBuy;

  @Bindable
  protected CgScrip mScripData;

  /**
   * The views are assigned once here and stay final, so callers may keep references to them for
   * the life of the binding.
   */
  protected QuickBuyCardviewDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etxtBuyPrice, EditText etxtBuyQuantity, ImageView imageviewMinusSign,
      ImageView imageviewPlusSign, ImageView imgClose, LinearLayout layoutMinusBtn,
      LinearLayout layoutPlusBtn, LinearLayout layoutPrice, Switch switchMarketOrder,
      TextView textQuantity, TextView tvLtp, TextView tvName, TextView tvPercentageChange,
      TextView tvProfileTwoFactorAuthTitle, TextView txtPlaceOrderBuy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etxtBuyPrice = etxtBuyPrice;
    this.etxtBuyQuantity = etxtBuyQuantity;
    this.imageviewMinusSign = imageviewMinusSign;
    this.imageviewPlusSign = imageviewPlusSign;
    this.imgClose = imgClose;
    this.layoutMinusBtn = layoutMinusBtn;
    this.layoutPlusBtn = layoutPlusBtn;
    this.layoutPrice = layoutPrice;
    this.switchMarketOrder = switchMarketOrder;
    this.textQuantity = textQuantity;
    this.tvLtp = tvLtp;
    this.tvName = tvName;
    this.tvPercentageChange = tvPercentageChange;
    this.tvProfileTwoFactorAuthTitle = tvProfileTwoFactorAuthTitle;
    this.txtPlaceOrderBuy = txtPlaceOrderBuy;
  }

  /**
   * Implemented by the concrete binding for this layout; code that holds only this type uses it to
   * supply the scrip shown on the card.
   */
  public abstract void setScripData(@Nullable CgScrip scripData);

  @Nullable
  public CgScrip getScripData() {
    return mScripData;
  }

  @NonNull
  public static QuickBuyCardviewDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one has been set
    // application-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QuickBuyCardviewDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuickBuyCardviewDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fb_quick_buy_cardview with the given parent and attach flag, then
    // returns the binding created for the inflated root.
    return ViewDataBinding.<QuickBuyCardviewDataBinding>inflateInternal(inflater, R.layout.fb_quick_buy_cardview, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static QuickBuyCardviewDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params from the XML are not applied until the view is
    // added somewhere.
    return ViewDataBinding.<QuickBuyCardviewDataBinding>inflateInternal(inflater, R.layout.fb_quick_buy_cardview, null, false, component);
  }

  public static QuickBuyCardviewDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuickBuyCardviewDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an already inflated view of this layout id and casts it to this
    // type.
    return (QuickBuyCardviewDataBinding)bind(component, view, R.layout.fb_quick_buy_cardview);
  }
}
