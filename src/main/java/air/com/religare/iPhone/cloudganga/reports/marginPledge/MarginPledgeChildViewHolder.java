/*
 * Holds the views of the one child row shown under a margin pledge group. It inflates
 * layout_margin_pledge_item_child and keeps direct references to its buttons and panels. It binds
 * a MarginPledgeModel.Data both through the generated data binding and by working out the
 * collateral text itself. The expandable adapter creates it through newInstance, calls bindData,
 * and then sets the visibility of layoutHoldingDetails.
 */
package air.com.religare.iPhone.cloudganga.reports.marginPledge;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.databinding.MarginPledgeItemChildDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;

public class MarginPledgeChildViewHolder extends AbstractExpandableItemViewHolder {

    public TextView layoutButtonGetQuote,layoutButtonSetAlert, layoutButtonAddWatchlist;
    public TextView tvMarginCollateral;
    public LinearLayout layoutHoldingDetails, llMidFunction;
    MarginPledgeItemChildDataBinding marginPledgeItemChildDataBinding;

    public MarginPledgeChildViewHolder(View itemView) {
        super(itemView);
        initializeAllViews(itemView);
        // The binding is attached to the same itemView whose children were looked up above, so
        // both sets of references point into one view tree.
        marginPledgeItemChildDataBinding = DataBindingUtil.bind(itemView);
    }

    private void initializeAllViews(View v) {
        layoutHoldingDetails = v.findViewById(R.id.layout_holding_details);
        llMidFunction = v.findViewById(R.id.ll_mid_function);
        layoutButtonSetAlert = v.findViewById(R.id.tvSetAlert);
        layoutButtonGetQuote = v.findViewById(R.id.tvGetQuote);
        layoutButtonAddWatchlist = v.findViewById(R.id.tvAddToWatchlist);
        tvMarginCollateral = v.findViewById(R.id.tv_margin_collateral);
    }

    public static MarginPledgeChildViewHolder newInstance(ViewGroup parent) {
        LayoutInflater li = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView adds the holder's view itself. The parent
        // is still passed so the layout params from the XML are applied.
        View v = li.inflate(R.layout.layout_margin_pledge_item_child, parent, false);
        return new MarginPledgeChildViewHolder(v);
    }
    public void bindData(MarginPledgeModel.Data item) {

        marginPledgeItemChildDataBinding.setMarginPledgeData(item);

        //Margin Collateral Value = NENTEREDQUANTITY * NMARKETRATE * NVALFACTOR
        float collateralValue = Float.parseFloat(item.getNENTEREDQUANTITY()) * Float.parseFloat(item.getNMARKETRATE()) * Float.parseFloat(item.getNVALFACTOR());
        // The collateral comes from three string fields; for example, 10 × 250.5 × 0.8 gives 2004.
        // Float.parseFloat throws if any of them is null or not a number, and the label is then
        // not written.
        String formattedCollateralValue = CgScrip.getFormattedValue(1, collateralValue);
        tvMarginCollateral.setText("Margin Collateral Value:   " + formattedCollateralValue);

    }
}
