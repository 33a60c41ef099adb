/*
 * Holds one investment-idea row for a RecyclerView. newInstance inflates adapter_invest_ideas
 * against the parent, and the constructor binds that view through data binding. The constructor
 * also looks up the buy, card, categoryType and ltpLayout views so the adapter can reach them.
 * bindEquityInvestmentData sets the CgEquityInvestment on the binding, and the bound layout draws
 * its fields from it.
 */
package air.com.religare.iPhone.markets.hrv;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.research.equityInvestment.CgEquityInvestment;
import air.com.religare.iPhone.databinding.InvestmentIdeasGroupDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

public class InvestIdeasViewHolder extends RecyclerView.ViewHolder {

    InvestmentIdeasGroupDataBinding dataBinding;
    public LinearLayout txtBuy;
    public CardView cardView;
    public LinearLayout categoryType,ltpLayout;

    public InvestIdeasViewHolder(View view) {
        super(view);
        // bind only gives a binding for a layout built for data binding; bindEquityInvestmentData
        // needs it to be non-null.
        dataBinding = DataBindingUtil.bind(view);
        txtBuy = view.findViewById(R.id.ideaBuyNow);
        cardView = view.findViewById(R.id.cardView);
        categoryType = view.findViewById(R.id.categoryType);
        ltpLayout = view.findViewById(R.id.ltpLayout);

    }
    public void bindEquityInvestmentData(CgEquityInvestment equityInvestment){
        dataBinding.setEquityObj(equityInvestment);
    }

    public static InvestIdeasViewHolder newInstance(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_invest_ideas, parent, false);
        return new InvestIdeasViewHolder(view);
    }


}
