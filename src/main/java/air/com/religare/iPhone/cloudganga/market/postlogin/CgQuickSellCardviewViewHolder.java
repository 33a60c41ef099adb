/*
 * Holds a quick-sell card: a close icon, sell price and quantity entries with plus and minus
 * buttons, a market-order switch and a place-order text. The constructor attaches the generated
 * QuickSellCardviewDataBinding to the view inflated from fb_quick_sell_cardview and caches the
 * widgets. bindData then pushes a CgScrip into the binding so the layout's expressions display
 * that scrip.
 */
package air.com.religare.iPhone.cloudganga.market.postlogin;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.databinding.QuickSellCardviewDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

public class CgQuickSellCardviewViewHolder extends CgAbstractCardviewViewHolder {
    QuickSellCardviewDataBinding quickSellCardviewDataBinding;
    public ImageView imageViewClose;
    public TextView textViewPlaceOrderSell;
    public EditText editTextSellprice;
    public EditText editTextSellQuantity;
    public Switch switchMarketOrder;
    public LinearLayout layoutMinus;
    public LinearLayout layoutPlus;
    public LinearLayout layoutPrice;

    public CgQuickSellCardviewViewHolder(View v)
    {
        super(v);
        // bind returns the binding generated for this layout, which bindData needs, so
        // fb_quick_sell_cardview must be a data-binding layout.
        quickSellCardviewDataBinding = DataBindingUtil.bind(v);
        imageViewClose = v.findViewById(R.id.img_close);
        textViewPlaceOrderSell = v.findViewById(R.id.txt_place_order_sell);
        editTextSellprice = v.findViewById(R.id.etxt_sell_price);
        editTextSellQuantity = v.findViewById(R.id.etxt_sell_quantity);
        // Looked up from the whole card, not from a nested market-order container.
        switchMarketOrder = v.findViewById(R.id.switch_market_order);
        layoutMinus = v.findViewById(R.id.layout_minus_btn);
        layoutPlus = v.findViewById(R.id.layout_plus_btn);
        layoutPrice = v.findViewById(R.id.layout_price);

    }


    public static CgQuickSellCardviewViewHolder newInstance(ViewGroup parent)
    {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fb_quick_sell_cardview, parent, false);

        // The view is inflated without attaching to parent; the RecyclerView adds it.
        return new CgQuickSellCardviewViewHolder(view);
    }

    /***
     * Data binding for the quick sell
     */
    public void bindData(CgScrip scrip)
    {
        // Only scripData is set; the widget fields above are wired separately by the caller.
        quickSellCardviewDataBinding.setScripData(scrip);
    }
}
