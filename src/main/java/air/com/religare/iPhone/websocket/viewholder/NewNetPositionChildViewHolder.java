/*
 * Holds one child row of the expandable net-position list. newInstancePosition inflates the child
 * layout. The constructor attaches a data binding, then stores the sell and buy square-off areas
 * and the convert, quote and alert text views in public fields. setNewNetPositionChildDataBinding
 * pushes a PositionData into the binding's netPos variable.
 */
package air.com.religare.iPhone.websocket.viewholder;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.postlogin.CgAbstractExpandableChildViewHolder;
import air.com.religare.iPhone.databinding.NewNetPositionChildDataBinding;
import air.com.religare.iPhone.websocket.data.PositionData;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

public class NewNetPositionChildViewHolder extends CgAbstractExpandableChildViewHolder {

    NewNetPositionChildDataBinding netPositionChildDataBinding;

    public static NewNetPositionChildViewHolder newInstancePosition(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView attaches the row, while parent still
        // supplies layout params.
        View view = inflater.inflate(R.layout.layout_net_position_child_holder, parent, false);
        return new NewNetPositionChildViewHolder(view);
    }

    public NewNetPositionChildViewHolder(View itemView) {
        super(itemView);
        // Bound before the lookups, but both read the same itemView, so the field references match
        // the bound layout.
        netPositionChildDataBinding = DataBindingUtil.bind(itemView);

        layoutSqOffSell = (LinearLayout) itemView.findViewById(R.id.layout_sell);
        layoutSqOffBuy = (LinearLayout) itemView.findViewById(R.id.layout_buy);

        textConvert = (TextView) itemView.findViewById(R.id.textview_convert);
        textQuote = (TextView) itemView.findViewById(R.id.textview_get_quote);
        textAlert = (TextView) itemView.findViewById(R.id.textview_set_alert);


    }

    /**
     * Public fields filled once in the constructor; each is null if its id is missing from the
     * inflated layout.
     */
    public LinearLayout layoutSqOffSell;
    public LinearLayout layoutSqOffBuy;
    public TextView textConvert;
    public TextView textQuote;
    public TextView textAlert;

    public void setNewNetPositionChildDataBinding(PositionData positionData){
        // Sets only the netPos variable; the layout expressions derive the visible values from it.
        netPositionChildDataBinding.setNetPos(positionData);
    }
}
