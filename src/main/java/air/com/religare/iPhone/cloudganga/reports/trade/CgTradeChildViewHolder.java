/*
 * Holds the detail row shown under a trade-book header and fills it from one order. Most fields
 * come through data binding, but the product-type label is set by hand. An equity-segment order
 * with product code "M" reads INTRADAY, and every other order uses the text that OrderUtils maps
 * from its code.
 */
package air.com.religare.iPhone.cloudganga.reports.trade;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.reports.order.CgOrder;
import air.com.religare.iPhone.databinding.TradeBookChildDataBinding;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.OrderUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

public class CgTradeChildViewHolder extends RecyclerView.ViewHolder {

    TradeBookChildDataBinding tradeBookChildDataBinding;
    Button btnEdit, btnCancel;
    TextView tvPrtType;

    public CgTradeChildViewHolder(View itemView) {
        super(itemView);
        tradeBookChildDataBinding = DataBindingUtil.bind(itemView);
        // This label is looked up separately because bindTradeChildData overwrites its text after
        // the binding has set the order.
        tvPrtType=itemView.findViewById(R.id.tvPrtType);
    }

    public static CgTradeChildViewHolder newInstance(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fb_tradebook_child_item, parent, false);
        CgTradeChildViewHolder viewHolder = new CgTradeChildViewHolder(view);
        return viewHolder;
    }

    public void bindTradeChildData(CgOrder orderData) {
        tradeBookChildDataBinding.setOrderData(orderData);
        // The check is case-insensitive, so an equity order with PRT "m" also shows INTRADAY,
        // while "M" in any other segment goes to OrderUtils. A null PRT would throw here.
        if ((CgUtils.getAssetNameBySegmentId(orderData.SID).contentEquals("EQUITY")) &&
                (orderData.PRT.equalsIgnoreCase("M"))) {
            tvPrtType.setText("INTRADAY");
        } else {
            tvPrtType.setText(OrderUtils.getOrderForStringFromCode(orderData.PRT));
        }
    }
}
