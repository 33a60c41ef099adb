/*
 * Holds the action strip of an expandable child row with quick sell, advance order, set alert, get
 * quote and remove scrip entries. newInstance inflates fb_layout_market_quick_sell, and the
 * constructor caches each view so click handlers can be attached through the public fields.
 */
package air.com.religare.iPhone.cloudganga.market.postlogin;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CgQuickSellChildViewHolder extends CgAbstractExpandableChildViewHolder
{
    public LinearLayout mainLayout;
    public TextView textAdvanceOrder;
    public TextView textViewQuickSell;
    public TextView textViewSetAlert;
    public TextView textViewGetQuote;
    public TextView textViewRemoveScrip;
    public CgQuickSellChildViewHolder(View v)
    {
        super(v);
        // mainLayout is the layout_quick_sell container around the quick-sell text.
        mainLayout = v.findViewById(R.id.layout_quick_sell);
        // The _s id suffix keeps these views apart from the _b ids in CgQuickBuyChildViewHolder.
        textAdvanceOrder = v.findViewById(R.id.textview_advance_order_s);
        textViewQuickSell = v.findViewById(R.id.textview_quick_sell);
        textViewSetAlert = v.findViewById(R.id.textview_set_alert_s);
        textViewGetQuote = v.findViewById(R.id.textview_get_quote_s);
        textViewRemoveScrip = v.findViewById(R.id.textview_remove_scrip_s);
    }

    public static CgQuickSellChildViewHolder newInstance(final ViewGroup parent)
    {
        // attachToRoot is false, so the RecyclerView attaches the row itself.
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fb_layout_market_quick_sell,parent,false);
        return new CgQuickSellChildViewHolder(v);
    }


}
