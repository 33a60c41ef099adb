/*
 * Group row for triggered alerts. getInstance inflates layout_alert_group_adapter_trigger, and the
 * constructor keeps the main container and six text views. The adapter fills them with
 * description, segment, alert type, value, trigger date and message, colours type and value by
 * whether the type contains "ABOVE", and makes layoutMain report taps.
 */
package air.com.religare.iPhone.setAlert;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MyGroupViewHolderTrigger extends AbstractAlertItemGroupViewHolder {


    TextView textDescrip,textSeg, testAlertVal, textAlertMe, textAlertDate, textAlertMsg;
    LinearLayout layoutMain;

    public MyGroupViewHolderTrigger(View itemView) {
        super(itemView);


        layoutMain = (LinearLayout) itemView.findViewById(R.id.layout_main);

        textDescrip = (TextView) itemView.findViewById(R.id.text_description);
        textSeg = (TextView) itemView.findViewById(R.id.text_segment);
        // Bound to text_alert_value and filled from getAlertValue.
        testAlertVal = (TextView) itemView.findViewById(R.id.text_alert_value);
        textAlertMe = (TextView) itemView.findViewById(R.id.text_alert_me);
        textAlertDate = (TextView) itemView.findViewById(R.id.text_alert_date);
        textAlertMsg = (TextView) itemView.findViewById(R.id.text_alert_msg);

    }

    /**
     * Inflated without attaching to parent. The inflated row is held only by the returned holder.
     */
    public static MyGroupViewHolderTrigger getInstance(ViewGroup parent) {
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_alert_group_adapter_trigger, parent, false);
        return new MyGroupViewHolderTrigger(rowView);
    }
}
