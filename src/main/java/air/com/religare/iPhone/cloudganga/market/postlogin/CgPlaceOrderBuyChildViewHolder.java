/*
 * Holds the widgets of the buy order form shown as an expandable child row: quantity entry with
 * plus and minus buttons, a market-order switch, price entry and the place-order text. newInstance
 * inflates fb_layout_place_order_buy, and the constructor looks up each widget once. Code that
 * binds values or attaches listeners then uses the public fields instead of searching the view
 * again.
 */
package air.com.religare.iPhone.cloudganga.market.postlogin;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

public class CgPlaceOrderBuyChildViewHolder extends CgAbstractExpandableChildViewHolder
{

    public EditText editTextQuantity;
    public ImageView imageViewMinusSign;
    public ImageView  imageViewPlusSign;
    public LinearLayout layoutMinusButton;
    public LinearLayout layoutPlusButton;
    public LinearLayout layoutMarketOrder;
    public Switch marketOrderSwitch;
    public EditText editTextPrice;
    public LinearLayout layoutPrice;
    public TextView textViewPlaceOrder;
    public TextView textViewQuantity;

    public CgPlaceOrderBuyChildViewHolder(View v)
    {
        super(v);
        editTextQuantity = v.findViewById(R.id.edittext_quantity);
        imageViewMinusSign = v.findViewById(R.id.imageview_minus_sign);
        imageViewPlusSign = v.findViewById(R.id.imageview_plus_sign);
        layoutMinusButton = v.findViewById(R.id.layout_minus_btn);
        layoutPlusButton = v.findViewById(R.id.layout_plus_btn);
        layoutMarketOrder = v.findViewById(R.id.layout_market_order_place_order_buy);
        // The switch is searched inside layoutMarketOrder rather than the whole row, so
        // layout_market_order_place_order_buy must exist in the layout or this call throws a
        // NullPointerException.
        marketOrderSwitch = layoutMarketOrder.findViewById(R.id.switch_market_order);
        editTextPrice = v.findViewById(R.id.edittext_price);
        layoutPrice = v.findViewById(R.id.layout_price);
        textViewPlaceOrder= v.findViewById(R.id.textview_place_order_b);
        textViewQuantity = v.findViewById(R.id.text_quantity);
    }


    /**
     * Creating the inflating the view and returing the place order view holder
     * @return view holder
     */
    public static CgPlaceOrderBuyChildViewHolder newInstance(final ViewGroup parent)
    {
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is still
        // passed so that the layout's own layout params are applied.
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fb_layout_place_order_buy,parent,false);
        return new CgPlaceOrderBuyChildViewHolder(v);
    }
}
