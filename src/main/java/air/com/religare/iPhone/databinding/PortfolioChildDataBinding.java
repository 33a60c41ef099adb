/*
 * Declares typed view fields and two bindable values, a scrip and a portfolio, for the
 * layout_portfolio_child_holder layout, on top of the data binding ViewDataBinding base. Instances
 * come from the static inflate and bind factories, which hand that layout id to ViewDataBinding.
 * The plain overloads forward DataBindingUtil.getDefaultComponent() to the overloads that take a
 * component. The two setters are abstract, so a concrete subclass decides how new values reach the
 * views. The getters only return the protected fields.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.portfolio.CgPortfolio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * The class is abstract, so any instance returned by the factories belongs to a concrete subclass.
 */
public abstract class PortfolioChildDataBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPortfolioPlaceBuyOrder;

  @NonNull
  public final Button btnPortfolioPlaceSellOrder;

  @NonNull
  public final Button buttonTransactionHistory;

  @NonNull
  public final EditText edtxtPortfolioPrice;

  @NonNull
  public final EditText edtxtPortfolioQuantity;

  @NonNull
  public final LinearLayout layoutMfOther;

  @NonNull
  public final LinearLayout layoutOptions;

  @NonNull
  public final LinearLayout layoutPortfolioEquity;

  @NonNull
  public final LinearLayout layoutPortfolioMarketOrder;

  @NonNull
  public final LinearLayout layoutPortfolioMinusBtn;

  @NonNull
  public final LinearLayout layoutPortfolioOther;

  @NonNull
  public final LinearLayout layoutPortfolioPlaceOrder;

  @NonNull
  public final LinearLayout layoutPortfolioPlusBtn;

  @NonNull
  public final LinearLayout layoutPortfolioPrice;

  @NonNull
  public final LinearLayout layoutValue;

  @NonNull
  public final LinearLayout llBottomAction;

  @NonNull
  public final Switch switchPortfolioMarketOrder;

  @NonNull
  public final TextView textLongGain;

  @NonNull
  public final TextView textShortGain;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvGetQuote;

  @NonNull
  public final TextView tvSell;

  @NonNull
  public final TextView tvSetAlert;

  @NonNull
  public final TextView txtQuantity;

  @NonNull
  public final View viewPortfolioBottom;

  @Bindable
  protected CgScrip mScripData;

  /**
   * getCgPortfolio returns this field. As with mScripData, it is null until a subclass assigns it.
   */
  @Bindable
  protected CgPortfolio mCgPortfolio;

  /**
   * The constructor only stores views that were already found. _bindingComponent, _root and
   * _localFieldCount go unchanged to ViewDataBinding, which owns the root and its binding
   * bookkeeping.
   */
  protected PortfolioChildDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPortfolioPlaceBuyOrder, Button btnPortfolioPlaceSellOrder,
      Button buttonTransactionHistory, EditText edtxtPortfolioPrice,
      EditText edtxtPortfolioQuantity, LinearLayout layoutMfOther, LinearLayout layoutOptions,
      LinearLayout layoutPortfolioEquity, LinearLayout layoutPortfolioMarketOrder,
      LinearLayout layoutPortfolioMinusBtn, LinearLayout layoutPortfolioOther,
      LinearLayout layoutPortfolioPlaceOrder, LinearLayout layoutPortfolioPlusBtn,
      LinearLayout layoutPortfolioPrice, LinearLayout layoutValue, LinearLayout llBottomAction,
      Switch switchPortfolioMarketOrder, TextView textLongGain, TextView textShortGain,
      TextView tvBuy, TextView tvGetQuote, TextView tvSell, TextView tvSetAlert,
      TextView txtQuantity, View viewPortfolioBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPortfolioPlaceBuyOrder = btnPortfolioPlaceBuyOrder;
    this.btnPortfolioPlaceSellOrder = btnPortfolioPlaceSellOrder;
    this.buttonTransactionHistory = buttonTransactionHistory;
    this.edtxtPortfolioPrice = edtxtPortfolioPrice;
    this.edtxtPortfolioQuantity = edtxtPortfolioQuantity;
    this.layoutMfOther = layoutMfOther;
    this.layoutOptions = layoutOptions;
    this.layoutPortfolioEquity = layoutPortfolioEquity;
    this.layoutPortfolioMarketOrder = layoutPortfolioMarketOrder;
    this.layoutPortfolioMinusBtn = layoutPortfolioMinusBtn;
    this.layoutPortfolioOther = layoutPortfolioOther;
    this.layoutPortfolioPlaceOrder = layoutPortfolioPlaceOrder;
    this.layoutPortfolioPlusBtn = layoutPortfolioPlusBtn;
    this.layoutPortfolioPrice = layoutPortfolioPrice;
    this.layoutValue = layoutValue;
    this.llBottomAction = llBottomAction;
    this.switchPortfolioMarketOrder = switchPortfolioMarketOrder;
    this.textLongGain = textLongGain;
    this.textShortGain = textShortGain;
    this.tvBuy = tvBuy;
    this.tvGetQuote = tvGetQuote;
    this.tvSell = tvSell;
    this.tvSetAlert = tvSetAlert;
    this.txtQuantity = txtQuantity;
    this.viewPortfolioBottom = viewPortfolioBottom;
  }

  /**
   * Abstract: each concrete subclass defines how a scrip, which may be null, is kept and pushed to
   * the bound views.
   */
  public abstract void setScripData(@Nullable CgScrip scripData);

  @Nullable
  public CgScrip getScripData() {
    return mScripData;
  }

  /**
   * Abstract like setScripData. A null portfolio is allowed by the annotation.
   */
  public abstract void setCgPortfolio(@Nullable CgPortfolio cgPortfolio);

  @Nullable
  public CgPortfolio getCgPortfolio() {
    return mCgPortfolio;
  }

  /**
   * Same as the four-argument inflate with DataBindingUtil.getDefaultComponent() as the component.
   */
  @NonNull
  public static PortfolioChildDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attaching, through the component overload using the default
   * component.
   */
  @NonNull
  public static PortfolioChildDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view tree using the default component. The view must come from
   * layout_portfolio_child_holder, because that layout id is what the component overload passes
   * on.
   */
  public static PortfolioChildDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PortfolioChildDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_portfolio_child_holder and returns its binding. root and
    // attachToRoot keep their usual LayoutInflater meaning, so a null root gives a detached view.
    return ViewDataBinding.<PortfolioChildDataBinding>inflateInternal(inflater, R.layout.layout_portfolio_child_holder, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PortfolioChildDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes the root to null and attachToRoot to false. The result is never added to a parent and
    // gets no parent layout parameters.
    return ViewDataBinding.<PortfolioChildDataBinding>inflateInternal(inflater, R.layout.layout_portfolio_child_holder, null, false, component);
  }

  @Deprecated
  public static PortfolioChildDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The ViewDataBinding bind call returns the general ViewDataBinding type, so the cast narrows
    // it. The layout id tells data binding which binding class to create for the view.
    return (PortfolioChildDataBinding)bind(component, view, R.layout.layout_portfolio_child_holder);
  }
}
