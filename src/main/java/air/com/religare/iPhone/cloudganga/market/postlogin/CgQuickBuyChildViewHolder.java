/*
 * Holds the action strip of an expandable child row with quick buy, advance order, set alert, get
 * quote and remove scrip entries. newInstance inflates fb_layout_market_quick_buy, and the
 * constructor caches each action view so handlers can be attached through the public fields.
 */
package air.com.religare.iPhone.cloudganga.market.postlogin;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CgQuickBuyChildViewHolder extends CgAbstractExpandableChildViewHolder
{
    public LinearLayout layoutQuickBuy;
    public TextView textViewQuickBuy;
    public TextView textViewAdvanceOrder;
    public TextView textViewSetAlert;
    public TextView textViewGetQuote;
    public TextView textViewRemoveScrip;
    public CgQuickBuyChildViewHolder(View v)
    {
        super(v);
        // layoutQuickBuy and textViewQuickBuy are both exposed, so a handler can be attached to
        // either one.
        layoutQuickBuy = v.findViewById(R.id.layout_quick_buy);
        textViewQuickBuy = v.findViewById(R.id.textview_quick_buy);

        // The _b id suffix keeps these views apart from the _s ids used by
        // CgQuickSellChildViewHolder.
        textViewAdvanceOrder = v.findViewById(R.id.textview_advance_order_b);
        textViewSetAlert = v.findViewById(R.id.textview_set_alert_b);
        textViewGetQuote = v.findViewById(R.id.textview_get_quote_b);
        textViewRemoveScrip = v.findViewById(R.id.textview_remove_scrip_b);


    }


    public static CgQuickBuyChildViewHolder newInstance(final ViewGroup parent)
    {
        // attachToRoot is false, so the RecyclerView attaches the row itself.
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fb_layout_market_quick_buy,parent,false);
        return new CgQuickBuyChildViewHolder(v);
    }
}
