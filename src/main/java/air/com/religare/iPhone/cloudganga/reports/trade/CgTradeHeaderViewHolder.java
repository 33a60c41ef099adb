/*
 * Inflates the trade-book header row and binds an order to it through data binding. The adapter
 * creates instances in onCreateGroupViewHolder and refills them with each order in
 * onBindGroupViewHolder.
 */
package air.com.religare.iPhone.cloudganga.reports.trade;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.reports.order.CgOrder;
import air.com.religare.iPhone.databinding.TradeBookHeaderGroupBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

public class CgTradeHeaderViewHolder extends RecyclerView.ViewHolder {

    TradeBookHeaderGroupBinding tradeBookHeaderGroupBinding;

    public CgTradeHeaderViewHolder(View itemView) {
        super(itemView);
        // The binding is kept for the holder's lifetime, so recycled rows only need a new order
        // set on them.
        tradeBookHeaderGroupBinding = DataBindingUtil.bind(itemView);
    }

    public static CgTradeHeaderViewHolder newInstance(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fb_tradebook_header_item, parent, false);
        CgTradeHeaderViewHolder viewHolder = new CgTradeHeaderViewHolder(view);
        return viewHolder;
    }

    public void bindTradeGroupData(CgOrder orderData){
        tradeBookHeaderGroupBinding.setOrderData(orderData);
    }
}
