/*
 * Common base type for notification-center child rows, giving each one the expandable item holder
 * behaviour of the advanced RecyclerView library.
 */
package air.com.religare.iPhone.cloudganga.notificationCenter.viewHolders;

import android.view.View;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;

public class CgNotificationCenterChildViewHolder extends AbstractExpandableItemViewHolder {

    public CgNotificationCenterChildViewHolder(View v) {
        super(v);
    }

}
