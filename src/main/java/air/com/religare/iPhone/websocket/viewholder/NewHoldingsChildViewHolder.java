/*
 * Holds one child row of the expandable holdings list. newInstance inflates the child layout. The
 * constructor stores references to the details area and the square-off, set-alert, get-quote and
 * quick-buy controls in public fields, then attaches a data binding to the row. bindData pushes a
 * HoldingData into the binding, while the control fields stay available to code outside the
 * holder.
 */
package air.com.religare.iPhone.websocket.viewholder;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.databinding.NewHoldingListItemChildDataBinding;
import air.com.religare.iPhone.websocket.data.HoldingData;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;

public class NewHoldingsChildViewHolder extends AbstractExpandableItemViewHolder {

    NewHoldingListItemChildDataBinding holdingListItemChildDataBinding;

    public static NewHoldingsChildViewHolder newInstance(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.layout_new_holdings_list_item_child, parent, false);
        return new NewHoldingsChildViewHolder(view);
    }

    public NewHoldingsChildViewHolder(View itemView) {
        super(itemView);
        // Lookups and bind both work on the same inflated itemView, so the fields refer to views
        // inside the bound layout.
        initializeAllViews(itemView);
        holdingListItemChildDataBinding = DataBindingUtil.bind(itemView);
    }

    /**
     * Public and assigned once in the constructor, so callers can reach these controls without
     * another lookup; each is null if its id is absent.
     */
    public LinearLayout layoutHoldingDetails;
    public LinearLayout layoutButtonSquareOff;
    public LinearLayout layoutButtonSetAlert;
    public LinearLayout layoutButtonGetQuote;
    public Button buttonQuickBuy;


    /**
     * Initializing all view references used for Holdings list item child
     */
    private void initializeAllViews(View view){
        layoutHoldingDetails = (LinearLayout) view.findViewById(R.id.layout_holding_details);
        layoutButtonSquareOff = (LinearLayout) view.findViewById(R.id.layout_holding_square_off);
        layoutButtonSetAlert = (LinearLayout) view.findViewById(R.id.layout_holding_set_alert);
        layoutButtonGetQuote = (LinearLayout) view.findViewById(R.id.layout_holding_get_quote);
        buttonQuickBuy = (Button) view.findViewById(R.id.btn_holding_quick_buy);
    }

    public void bindData(HoldingData data){
        // Only sets the binding variable; the layout expressions decide what each view shows from
        // the HoldingData.
        holdingListItemChildDataBinding.setHoldingData(data);
    }
}
