/*
 * Holds one expanded child row of the net-position list. It binds a CgNetPosition through data
 * binding and exposes the buy, sell, convert, quote and alert views so the adapter can attach
 * click handlers.
 */
package air.com.religare.iPhone.cloudganga.reports.netPosition;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.postlogin.CgAbstractExpandableChildViewHolder;
import air.com.religare.iPhone.databinding.NetPositionChildDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

public class CgNetPositionChildViewHolder extends CgAbstractExpandableChildViewHolder {
    NetPositionChildDataBinding netPositionChildDataBinding;
    public LinearLayout layoutSqOffSell, layoutSqOffBuy;
    public TextView textConvert, textQuote, textAlert;
    public CgNetPositionChildViewHolder(View itemView) {
        super(itemView);

        netPositionChildDataBinding = DataBindingUtil.bind(itemView);

        layoutSqOffSell = itemView.findViewById(R.id.layout_sell);
        layoutSqOffBuy = itemView.findViewById(R.id.layout_buy);
        textConvert = itemView.findViewById(R.id.textview_convert);
        textQuote = itemView.findViewById(R.id.textview_get_quote);
        textAlert = itemView.findViewById(R.id.textview_set_alert);
    }

    /**
     * Inflates with attachToRoot false, so the RecyclerView adds the row itself.
     */
    public static CgNetPositionChildViewHolder newInstancePosition(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View view = inflater.inflate(R.layout.fb_net_position_child_view_holder, parent, false);

        return new CgNetPositionChildViewHolder(view);
    }

    /**
     * Only updates the binding; the exposed views keep whatever listeners the adapter set.
     */
    public void setNewNetPositionChildDataBinding(CgNetPosition netPosition) {
        netPositionChildDataBinding.setNetPos(netPosition);
    }
}
