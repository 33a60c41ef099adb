/*
 * Holds the quick-sell child row, the sell-side counterpart of the quick-buy holder. It creates
 * its view from fb_layout_net_position_quick_sell and exposes the row layout and its quick-sell,
 * set-alert, convert and square-off text views. The adapter uses these to attach handlers; no data
 * is bound here.
 */
package air.com.religare.iPhone.cloudganga.reports.netPosition;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.postlogin.CgAbstractExpandableChildViewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CgNetPositionQuickSellChildViewHolder extends CgAbstractExpandableChildViewHolder {
    public LinearLayout mainLayout;
    public TextView textViewQuickSell, textViewSetAlert, textConvert, textSquareOff;

    public CgNetPositionQuickSellChildViewHolder(View itemView) {
        super(itemView);

        mainLayout = itemView.findViewById(R.id.layout_quick_sell);
        textViewQuickSell = itemView.findViewById(R.id.textview_quick_sell);
        textViewSetAlert = itemView.findViewById(R.id.textview_set_alert_s);
        textConvert = itemView.findViewById(R.id.textview_convert_sell);
        textSquareOff = itemView.findViewById(R.id.textview_sq_off_sell);
    }

    /**
     * Inflates without attaching to the parent, so the RecyclerView can add the row itself.
     */
    public static CgNetPositionQuickSellChildViewHolder newInstance(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View view = inflater.inflate(R.layout.fb_layout_net_position_quick_sell, parent, false);

        return new CgNetPositionQuickSellChildViewHolder(view);
    }
}
