/*
 * View holder for an expanded child row in the gain/loss portfolio list. It inflates its own
 * layout, attaches a data binding to it and looks up its action, order-entry and section views
 * once in the constructor, exposing them as public fields. Row data reaches the layout only
 * through the bindData overloads, which set variables on the binding.
 */
package air.com.religare.iPhone.cloudganga.portfolio.overview.gainLoss;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.postlogin.CgAbstractExpandableChildViewHolder;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.portfolio.CgPortfolio;
import air.com.religare.iPhone.databinding.PortfolioChildDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

public class CgGainLossChildViewHolder extends CgAbstractExpandableChildViewHolder {
  public TextView textBuy;
  public TextView textsell;
  public TextView textAlert;
  public TextView textQuote ;
  public TextView textShortGain ;
  public TextView textLongGain ;
  public Button buttonTransactionHistory;
  public LinearLayout layoutValue;
  public LinearLayout layoutOptions;
  public LinearLayout layoutPortfolioEquity;
  public LinearLayout layoutPortfolioOther;
  public LinearLayout layoutMFOther;
  public LinearLayout llBottomAction;

  public LinearLayout layoutPlaceOrder;
  public LinearLayout layoutMinus;
  public LinearLayout layoutPlus;
  public LinearLayout layoutPrice;

  public Button buttonBuyPlaceOrder;
  public Button buttonSellPlaceOrder;
  public EditText editTextQuantity;
  public EditText editTextPrice;

  public Switch switchMarketOrder;
  public View viewBottom;

  /**
   * Set in the constructor before any bindData call. Every bind writes through this binding, which
   * is created once per inflated view.
   */
  PortfolioChildDataBinding gainLossChildDataBinding;

  /**
   * Only replaces the portfolio variable. The scrip variable keeps whatever an earlier
   * two-argument bind set on this recycled holder.
   */
  public void bindData(CgPortfolio cgPortfolio){
    gainLossChildDataBinding.setCgPortfolio(cgPortfolio);

  }

  /**
   * Sets both binding variables, so nothing from a previous row's scrip survives on a reused
   * holder.
   */
  public void bindData(CgPortfolio cgPortfolio, CgScrip cgScrip){
    gainLossChildDataBinding.setCgPortfolio(cgPortfolio);
    gainLossChildDataBinding.setScripData(cgScrip);
  }

  /**
   * Inflates with attachToRoot false, because the list attaches the row itself. The parent is used
   * only for layout params and the themed context.
   */
  public static CgGainLossChildViewHolder newInstance(ViewGroup root){
    View childLayout = LayoutInflater.from(root.getContext()).inflate(R.layout.layout_portfolio_child_holder,root,false);
    return new CgGainLossChildViewHolder(childLayout);
  }
  /**
   * All lookups run once here, not per bind, so each field keeps pointing at the same view for the
   * holder's lifetime.
   */
  public CgGainLossChildViewHolder(View itemView) {
    super(itemView);
    gainLossChildDataBinding = DataBindingUtil.bind(itemView);

    // If an id is absent from the layout, the field stays null. If the view has a different type,
    // the cast throws ClassCastException at construction.
    textBuy = (TextView) itemView.findViewById(R.id.tv_buy);
    textsell = (TextView) itemView.findViewById(R.id.tv_sell);
    textAlert = (TextView) itemView.findViewById(R.id.tv_set_alert);
    textQuote = (TextView) itemView.findViewById(R.id.tv_get_quote);
    textShortGain = (TextView) itemView.findViewById(R.id.text_short_gain);
    textLongGain = (TextView) itemView.findViewById(R.id.text_long_gain);
    buttonTransactionHistory = (Button) itemView.findViewById(R.id.button_transaction_history);
    layoutValue = (LinearLayout) itemView.findViewById(R.id.layout_value);
    layoutOptions = (LinearLayout) itemView.findViewById(R.id.layout_options);
    layoutPortfolioEquity = (LinearLayout) itemView.findViewById(R.id.layout_portfolio_equity);
    layoutPortfolioOther = (LinearLayout) itemView.findViewById(R.id.layout_portfolio_other);
    layoutMFOther = (LinearLayout) itemView.findViewById(R.id.layout_mf_other);
    llBottomAction = (LinearLayout) itemView.findViewById(R.id.llBottomAction);


    // Views for the inline order form: the place-order section, the quantity minus/plus controls
    // and the price row.
    layoutPlaceOrder = (LinearLayout) itemView.findViewById(R.id.layout_portfolio_place_order);
    layoutMinus = (LinearLayout) itemView.findViewById(R.id.layout_portfolio_minus_btn);
    layoutPlus = (LinearLayout) itemView.findViewById(R.id.layout_portfolio_plus_btn);
    layoutPrice = (LinearLayout) itemView.findViewById(R.id.layout_portfolio_price);


    // Order controls: buy and sell buttons, quantity and price inputs, the market-order switch and
    // a bottom divider view.
    buttonBuyPlaceOrder = (Button) itemView.findViewById(R.id.btn_portfolio_place_buy_order);
    buttonSellPlaceOrder = (Button) itemView.findViewById(R.id.btn_portfolio_place_sell_order);
    editTextQuantity = (EditText) itemView.findViewById(R.id.edtxt_portfolio_quantity);
    editTextPrice = (EditText) itemView.findViewById(R.id.edtxt_portfolio_price);
    switchMarketOrder = (Switch) itemView.findViewById(R.id.switch_portfolio_market_order);
    viewBottom = itemView.findViewById(R.id.view_portfolio_bottom);
  }
}
