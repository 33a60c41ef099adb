/*
 * Abstract base for child view holders in an advrecyclerview expandable list; it only forwards the
 * item view to AbstractExpandableItemViewHolder.
 */
package air.com.religare.iPhone.cloudganga.market.postlogin;

import android.view.View;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;

public abstract class CgAbstractExpandableChildViewHolder extends AbstractExpandableItemViewHolder {
    public CgAbstractExpandableChildViewHolder(View itemView) {
        super(itemView);
    }
}
