/*
 * Holds the child row shown under a bracket-style order. newInstance inflates
 * fb_bracket_order_child without attaching it to the parent. The constructor binds the layout's
 * generated data binding and finds the jump price section. The adapter calls bindChildOrderData
 * with the group's CgOrder, then sets layoutJumpPrices visible or gone itself, based on the
 * order's LO_ID.
 */
package air.com.religare.iPhone.cloudganga.reports.order;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.databinding.BracketOrderChildDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

public class CgBracketOrderChildViewHolder extends CgAbstractOrderBookChildViewHolder {
    private BracketOrderChildDataBinding orderChildDataBinding;
    public LinearLayout layoutJumpPrices;

    public CgBracketOrderChildViewHolder(View itemView) {
        super(itemView);
        orderChildDataBinding = DataBindingUtil.bind(itemView);
        layoutJumpPrices = itemView.findViewById(R.id.layout_jump_price);
    }

    public static CgBracketOrderChildViewHolder newInstance(ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.fb_bracket_order_child, parent, false);
        return new CgBracketOrderChildViewHolder(view);
    }

    public void bindChildOrderData(CgOrder cgOrder) {
        orderChildDataBinding.setOrderData(cgOrder);
    }
}
