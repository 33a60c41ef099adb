/*
 * Group row for active alerts. getInstance inflates layout_alert_group_adapter_new, and the
 * constructor keeps the main container and seven text views. onBindGroupViewHolderNew fills them
 * with description, segment, alert type, value, valid-till date, frequency and status. Extending
 * AbstractAlertItemGroupViewHolder lets onCreateGroupViewHolder return it interchangeably with the
 * triggered holder.
 */
package air.com.religare.iPhone.setAlert;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MyGroupViewHolderNew extends AbstractAlertItemGroupViewHolder {
    /**
     * Receives a click listener on every bind of an active alert.
     */
    LinearLayout layoutMain;
    TextView textDescrip,textSeg, textAlertMe, textAlertPrice, textValidTill, textFrequency, textStatus;

    public MyGroupViewHolderNew(View itemView) {
        super(itemView);

        layoutMain = (LinearLayout) itemView.findViewById(R.id.layout_main);

        textDescrip = (TextView) itemView.findViewById(R.id.text_description);
        textSeg = (TextView) itemView.findViewById(R.id.text_segment);
        textAlertMe = (TextView) itemView.findViewById(R.id.text_alert_me);
        // Shows the alert's value as given by getAlertValue.
        textAlertPrice = (TextView) itemView.findViewById(R.id.text_alert_price);
        textValidTill = (TextView) itemView.findViewById(R.id.text_alert_valid);
        textFrequency = (TextView) itemView.findViewById(R.id.text_alert_frequency);
        textStatus = (TextView) itemView.findViewById(R.id.text_alert_status);


    }

    /**
     * Inflated without attaching to parent, since RecyclerView adds the row. The inflated row is
     * kept only by the returned holder.
     */
    public static MyGroupViewHolderNew getInstance(ViewGroup parent) {
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_alert_group_adapter_new, parent, false);
        return new MyGroupViewHolderNew(rowView);
    }
}
