/*
 * Holds the child row for a regular order. newInstance inflates fb_orderbook_child_item without
 * attaching it to the parent. The constructor binds the generated data binding, and
 * bindOrderChildData passes the CgOrder to the layout, which renders the detail fields from it.
 */
package air.com.religare.iPhone.cloudganga.reports.order;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.databinding.OrderBookChildDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

public class CgOrderChildViewHolder extends CgAbstractOrderBookChildViewHolder {

    OrderBookChildDataBinding orderBookChildDataBinding;

    public CgOrderChildViewHolder(View itemView) {
        super(itemView);
        orderBookChildDataBinding = DataBindingUtil.bind(itemView);
    }


    public static CgOrderChildViewHolder newInstance(ViewGroup parent) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.fb_orderbook_child_item, parent, false);
        return new CgOrderChildViewHolder(view);
    }

    public void bindOrderChildData(CgOrder cgOrder) {
        orderBookChildDataBinding.setOrderData(cgOrder);
    }
}
