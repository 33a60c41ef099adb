/*
 * Holds a quick-buy card: a close icon, price and quantity entries with plus and minus buttons, a
 * market-order switch and a place-order text. The constructor attaches the generated
 * QuickBuyCardviewDataBinding to the view inflated from fb_quick_buy_cardview and caches the
 * widgets. bindData pushes a CgScrip into the binding so the layout's expressions show that
 * scrip's values.
 */
package air.com.religare.iPhone.cloudganga.market.postlogin;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.databinding.QuickBuyCardviewDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

public class CgQuickBuyCardviewViewHolder extends CgAbstractCardviewViewHolder {

    QuickBuyCardviewDataBinding quickBuyCardviewDataBinding;
    public ImageView imageViewClose;
    public TextView textViewPlaceOrderBuy;
    public EditText editTextBuyprice;
    public EditText editTextBuyQuantity;
    public Switch switchMarketOrder;
    public LinearLayout layoutMinus;
    public LinearLayout layoutPlus;
    public LinearLayout layoutPrice;

    public CgQuickBuyCardviewViewHolder(View v)
    {
        super(v);
        // bind returns the binding generated for this layout. bindData depends on it, so the card
        // layout must be a data-binding layout.
        quickBuyCardviewDataBinding = DataBindingUtil.bind(v);
        imageViewClose = v.findViewById(R.id.img_close);
        textViewPlaceOrderBuy = v.findViewById(R.id.txt_place_order_buy);
        editTextBuyprice = v.findViewById(R.id.etxt_buy_price);
        editTextBuyQuantity = v.findViewById(R.id.etxt_buy_quantity);
        // Unlike the place-order child rows, this switch is looked up from the whole card.
        switchMarketOrder = v.findViewById(R.id.switch_market_order);
        layoutMinus = v.findViewById(R.id.layout_minus_btn);
        layoutPlus = v.findViewById(R.id.layout_plus_btn);
        layoutPrice = v.findViewById(R.id.layout_price);

    }


    public static CgQuickBuyCardviewViewHolder newInstance(ViewGroup parent)
    {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fb_quick_buy_cardview, parent, false);

        return new CgQuickBuyCardviewViewHolder(view);
    }

    /**
     * Data binding for the quick buy
     */
    public void bindData(CgScrip scrip)
    {
        // Only the scripData variable is set; the cached widget fields are left to the caller to
        // wire.
        quickBuyCardviewDataBinding.setScripData(scrip);
    }
}
