/*
 * Child-row view holder for an expandable holdings list, built on the advrecyclerview expandable
 * item holder. newInstance inflates the child layout without attaching it to the parent. The
 * constructor then looks up each interactive widget by id into public fields and binds the same
 * view through data binding. bindData pushes a CgHoldings object into that binding so the layout's
 * expressions render it. The looked-up fields and the binding both refer to the one inflated view
 * tree.
 */
package air.com.religare.iPhone.reports.holdings;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.reports.holdings.CgHoldings;
import air.com.religare.iPhone.databinding.HoldingListItemChildDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.databinding.DataBindingUtil;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;

public class CgHoldingsChildViewHolder extends AbstractExpandableItemViewHolder {
    /**
     * Public widget references filled by initializeAllViews so outside code can attach listeners
     * or change visibility directly; any of them stays null if the inflated layout lacks the
     * matching id.
     */
    public LinearLayout buttonSwipeGetQuote;
    public LinearLayout buttonSwipeSetAlert;
    public LinearLayout buttonSwipeSquareOff;
    public LinearLayout layoutPlaceOrder;
    public Button buttonPlaceBuyOrder;
    public Button buttonPlaceSellOrder;
    public LinearLayout layoutButtonSquareOff;
    public LinearLayout layoutButtonSetAlert;
    public LinearLayout layoutButtonGetQuote;
    public LinearLayout layoutQuickBuySell;
    public Button buttonSwipeQuickBuy;
    public Button buttonSwipeQuickSell;
    public Button buttonQuickBuy;
    public LinearLayout layoutMinu, layoutPlus, layoutPrice;
    public EditText editTextPrice, editTextQuantity;
    public LinearLayout layoutMarketOrder;
    public Switch switchMarketOrder;
    public LinearLayout layoutHoldingDetails;
    /**
     * Data-binding object for the same itemView, created once in the constructor and used by
     * bindData.
     */
    HoldingListItemChildDataBinding holdingListItemChildDataBinding;

    public CgHoldingsChildViewHolder(View itemView) {
        super(itemView);
        initializeAllViews(itemView);
        // The binding is made after the manual lookups, so the layout_holdings_list_item_child
        // layout must be a data-binding layout for this call to produce a binding.
        holdingListItemChildDataBinding = DataBindingUtil.bind(itemView);
    }

    private void initializeAllViews(View itemView) {
        layoutHoldingDetails = itemView.findViewById(R.id.layout_holding_details);
        layoutQuickBuySell = itemView.findViewById(R.id.layout_holding_swipe_quick_buy_sell);
        buttonSwipeQuickBuy = itemView.findViewById(R.id.btn_holding_swipe_quick_buy);
        buttonSwipeQuickSell = itemView.findViewById(R.id.btn_holding_swipe_quick_sell);
        buttonSwipeSquareOff = itemView.findViewById(R.id.layout_holding_swipe_square_off);
        layoutPlaceOrder = itemView.findViewById(R.id.layout_holding_place_order);
        buttonSwipeGetQuote = itemView.findViewById(R.id.layout_holding_swipe_get_quote);
        buttonSwipeSetAlert = itemView.findViewById(R.id.layout_holding_swipe_set_alert);
        buttonPlaceBuyOrder = itemView.findViewById(R.id.btn_holding_place_buy_order);
        buttonPlaceSellOrder = itemView.findViewById(R.id.btn_holding_place_sell_order);
        layoutButtonSquareOff = itemView.findViewById(R.id.layout_holding_square_off);
        layoutButtonSetAlert = itemView.findViewById(R.id.layout_holding_set_alert);
        layoutButtonGetQuote = itemView.findViewById(R.id.layout_holding_get_quote);
        buttonQuickBuy = itemView.findViewById(R.id.btn_holding_quick_buy);
        layoutMinu = itemView.findViewById(R.id.layout_holding_minus_btn);
        layoutPlus = itemView.findViewById(R.id.layout_holding_plus_btn);
        layoutPrice = itemView.findViewById(R.id.layout_holding_price);
        editTextPrice = itemView.findViewById(R.id.edtxt_holding_price);
        editTextQuantity = itemView.findViewById(R.id.edtxt_holding_quantity);
        layoutMarketOrder = itemView.findViewById(R.id.layout_holding_market_order);
        switchMarketOrder = itemView.findViewById(R.id.switch_market_order);

    }

    public static CgHoldingsChildViewHolder newInstance(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the item view itself, while passing
        // parent still lets the XML layout params be resolved against it.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_holdings_list_item_child, parent, false);
        return new CgHoldingsChildViewHolder(v);
    }

    /**
     * Sets the holding as the binding's cgHoldings variable; data binding applies the layout's
     * expressions to the views on its next pending-bindings pass rather than immediately.
     */
    public void bindData(CgHoldings data, CgScrip cgScrip) {
        holdingListItemChildDataBinding.setCgHoldings(data);
    }
}
