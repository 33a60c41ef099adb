/*
 * Abstract base for alert group-row view holders; it adds nothing beyond passing the item view to
 * the expandable holder.
 */
package air.com.religare.iPhone.setAlert;

import android.view.View;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;

public abstract class AbstractAlertItemGroupViewHolder extends AbstractExpandableItemViewHolder {

    public AbstractAlertItemGroupViewHolder(View itemView) {
        super(itemView);
    }
}
