/*
 * Holds the group (header) row of an expandable, swipeable equity research list. newInstance
 * inflates the row, the constructor binds the layout and caches its labels and sections for the
 * adapter, and bindEquityInvestmentData passes both the recommendation and its scrip to data
 * binding. The expand-state methods let the expandable-list library store and read this row's
 * expanded or collapsed flags in an ExpandableItemState. getSwipeableContainerView names the view
 * that moves when the row is swiped.
 */
package air.com.religare.iPhone.cloudganga.research.equityInvestment;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.databinding.CgEquityGroupDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemState;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractSwipeableItemViewHolder;

public class CgEquityInvestmentGroupViewHolder extends AbstractSwipeableItemViewHolder implements ExpandableItemViewHolder {

    public TextView txtScripName, textEntriPriceLabel, txtSell, txtGetQuote, txtSetAlert, txtBuy;
    public LinearLayout layoutStopLoss, layoutReturnsFromLtp, layoutLtp;
    CgEquityGroupDataBinding dataBinding;
    FrameLayout container;
    int mExpandableStateFlag;

    /**
     * One state object per holder, reused across rebinds; the library writes flags through
     * setExpandStateFlags and reads them back through the getters.
     */
    private final ExpandableItemState mExpandState = new ExpandableItemState();

    public CgEquityInvestmentGroupViewHolder(View itemView) {
        super(itemView);
        dataBinding = DataBindingUtil.bind(itemView);
        container = itemView.findViewById(R.id.container);
        txtScripName = itemView.findViewById(R.id.txt_scrip_name);
        textEntriPriceLabel = itemView.findViewById(R.id.txt_ep_label);
        txtSell = itemView.findViewById(R.id.txt_sell);
        txtGetQuote = itemView.findViewById(R.id.txt_get_quote);
        txtSetAlert = itemView.findViewById(R.id.txt_set_alert);
        txtBuy = itemView.findViewById(R.id.txt_buy);
        layoutStopLoss = itemView.findViewById(R.id.layout_stop_loss);
        layoutReturnsFromLtp = itemView.findViewById(R.id.layout_returns_from_ltp);
        layoutLtp = itemView.findViewById(R.id.layout_ltp);
    }

    public static CgEquityInvestmentGroupViewHolder newInstance(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row to its parent itself.
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fb_layout_equity_investment_group_view_new, parent, false);
        return new CgEquityInvestmentGroupViewHolder(v);
    }

    /**
     * Sets two separate binding variables. As usual with data binding, the views refresh on the
     * next frame, or sooner if executePendingBindings is called.
     */
    public void bindEquityInvestmentData(final CgEquityInvestment equityObj, CgScrip cgScrip) {
        dataBinding.setCgScrip(cgScrip);
        dataBinding.setEquityObj(equityObj);
    }

    @NonNull
    @Override
    public ExpandableItemState getExpandState() {
        return mExpandState;
    }

    @Override
    public int getExpandStateFlags() {
        return mExpandState.getFlags();
    }

    @Override
    public void setExpandStateFlags(int flags) {
        mExpandState.setFlags(flags);
    }

    @Override
    public View getSwipeableContainerView() {
        return container;
    }
}
