/*
 * Holds the views of one expandable child row in the mutual fund portfolio list. newInstance
 * inflates the child layout. The constructor creates the data-binding object and looks up the
 * transaction-history button and the inner layouts. bindData then pushes a portfolio and a scrip
 * into the binding, and the layout's binding expressions render them.
 */
package air.com.religare.iPhone.cloudganga.portfolio.mutualFund;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.portfolio.CgPortfolio;
import air.com.religare.iPhone.databinding.CgMutualFundChildDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;

public class CgMutualFundChildViewHolder extends AbstractExpandableItemViewHolder {

    CgMutualFundChildDataBinding dataBinding;
    LinearLayout layoutChild1, layoutChild2, layoutValues, layoutChild3;

    public Button buttonTransactionHistory;

    public CgMutualFundChildViewHolder(View itemView) {
        super(itemView);

        // bindData writes through this binding, so the view passed in must be inflated from a
        // data-binding layout such as the one newInstance uses.
        dataBinding = DataBindingUtil.bind(itemView);
        buttonTransactionHistory = itemView.findViewById(R.id.button_transaction_history);

        layoutValues = itemView.findViewById(R.id.layout_value);

        layoutChild1 = itemView.findViewById(R.id.layout_mutual_fund_child_1);
        layoutChild2 = itemView.findViewById(R.id.layout_mutual_fund_child_2);
        layoutChild3 = itemView.findViewById(R.id.layout_mf_short_term_long_term_gain);
    }

    public static CgMutualFundChildViewHolder newInstance(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_mutual_fund_child_holder, parent, false);

        return new CgMutualFundChildViewHolder(itemView);
    }

    public void bindData(CgPortfolio portfolio, CgScrip scrip) {
        dataBinding.setScripData(scrip);
        dataBinding.setCgPortfolio(portfolio);
    }
}
