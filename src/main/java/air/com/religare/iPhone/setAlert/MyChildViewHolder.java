/*
 * Holds an alert's child row. getInstance inflates layout_alert_child_adapter, and the constructor
 * looks up the modify, delete and pause containers plus the play/pause image and its label.
 * MyAlertDataAdapter attaches listeners to these and redraws them.
 */
package air.com.religare.iPhone.setAlert;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;

public class MyChildViewHolder extends AbstractExpandableItemViewHolder {
    public static String TAG = "MyChildViewHolder";
    /**
     * Package-private so that MyAlertDataAdapter can reach them directly. findViewById gives null
     * for an id the layout lacks.
     */
    LinearLayout layoutModify,layoutDelete, layoutPause;
    ImageView imagePlay;
    TextView textPlay;


    public MyChildViewHolder(View itemView) {
        super(itemView);

        layoutModify = (LinearLayout) itemView.findViewById(R.id.layout_modify);
        layoutDelete = (LinearLayout) itemView.findViewById(R.id.layout_delete);
        layoutPause = (LinearLayout) itemView.findViewById(R.id.layout_pause);
        imagePlay = (ImageView) itemView.findViewById(R.id.img_play);
        textPlay = (TextView) itemView.findViewById(R.id.text_play);
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself. The inflated row is
     * kept only by the returned holder.
     */
    public static MyChildViewHolder getInstance(ViewGroup parent) {
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_alert_child_adapter, parent, false);
        return new MyChildViewHolder(rowView);
    }
}
