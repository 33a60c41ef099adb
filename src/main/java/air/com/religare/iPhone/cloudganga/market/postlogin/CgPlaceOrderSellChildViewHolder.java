/*
 * Holds the widgets of the sell order form shown as an expandable child row: quantity and price
 * entries, plus and minus buttons, a market-order switch and the place-order text. newInstance
 * inflates fb_layout_place_order_sell, and the constructor caches each widget once. Callers then
 * wire listeners and values through the public fields without further lookups.
 */
package air.com.religare.iPhone.cloudganga.market.postlogin;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

public class CgPlaceOrderSellChildViewHolder extends CgAbstractExpandableChildViewHolder
{

    public EditText editTextQuantity;

    public EditText editTextPrice;
    public LinearLayout layoutPlusButton;
    public LinearLayout layoutMinusButton;
    public LinearLayout layoutPrice;
    public LinearLayout layoutMarketOrder;
    public Switch switchMarketOrder;
    public TextView textViewPlaceOrder;
    public TextView textViewQuantity;

    public CgPlaceOrderSellChildViewHolder(View v)
    {
        super(v);
        editTextQuantity = v.findViewById(R.id.edittext_quantity);
        editTextPrice = v.findViewById(R.id.edittext_price);
        layoutPlusButton = v.findViewById(R.id.layout_plus_btn);
        layoutMinusButton = v.findViewById(R.id.layout_minus_btn);
        layoutPrice = v.findViewById(R.id.layout_price);
        layoutMarketOrder = v.findViewById(R.id.layout_market_order_place_order_sell);
        // Looked up inside layoutMarketOrder, so layout_market_order_place_order_sell must be
        // present in the layout or this line throws a NullPointerException.
        switchMarketOrder = layoutMarketOrder.findViewById(R.id.switch_market_order);
        // The _s suffix keeps this id apart from the buy form's textview_place_order_b.
        textViewPlaceOrder = v.findViewById(R.id.textview_place_order_s);
        textViewQuantity = v.findViewById(R.id.text_quantity);
    }


    /**
     * Creating the inflating the view and returning the place order view holder
     * @return view holder
     */
    public static CgPlaceOrderSellChildViewHolder newInstance(final ViewGroup parent)
    {
        // attachToRoot is false, leaving attachment to the RecyclerView while still applying the
        // parent's layout params.
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fb_layout_place_order_sell,parent,false);
        return new CgPlaceOrderSellChildViewHolder(v);
    }
}
