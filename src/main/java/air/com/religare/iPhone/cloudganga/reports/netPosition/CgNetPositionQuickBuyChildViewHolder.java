/*
 * Holds the quick-buy child row. It creates its view from fb_layout_net_position_quick_buy and
 * exposes the row layout and its quick-buy, set-alert, convert and square-off text views. The
 * adapter uses these to attach click handlers; this class binds no data.
 */
package air.com.religare.iPhone.cloudganga.reports.netPosition;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.postlogin.CgAbstractExpandableChildViewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CgNetPositionQuickBuyChildViewHolder extends CgAbstractExpandableChildViewHolder {
    public LinearLayout mainLayout;
    public TextView textViewQuickBuy, textViewSetAlert, textConvert, textSquareOff;

    public CgNetPositionQuickBuyChildViewHolder(View itemView) {
        super(itemView);

        mainLayout = itemView.findViewById(R.id.layout_quick_buy);
        textViewQuickBuy = itemView.findViewById(R.id.textview_quick_buy);
        textViewSetAlert = itemView.findViewById(R.id.textview_set_alert_b);
        textConvert = itemView.findViewById(R.id.textview_convert_buy);
        textSquareOff = itemView.findViewById(R.id.textview_sq_off_buy);
    }

    /**
     * Inflates without attaching to the parent, so the RecyclerView can add the row itself.
     */
    public static CgNetPositionQuickBuyChildViewHolder newInstance(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View view = inflater.inflate(R.layout.fb_layout_net_position_quick_buy, parent, false);

        return new CgNetPositionQuickBuyChildViewHolder(view);
    }
}
