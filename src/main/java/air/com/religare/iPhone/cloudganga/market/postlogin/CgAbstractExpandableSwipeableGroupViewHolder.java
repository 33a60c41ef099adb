/*
 * Abstract base for group view holders in an advrecyclerview list that can be swiped, via
 * AbstractSwipeableItemViewHolder, and expanded, via ExpandableItemViewHolder; the constructor
 * only forwards the item view.
 */
package air.com.religare.iPhone.cloudganga.market.postlogin;

import android.view.View;

import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractSwipeableItemViewHolder;

public abstract class CgAbstractExpandableSwipeableGroupViewHolder extends AbstractSwipeableItemViewHolder implements ExpandableItemViewHolder {
    public CgAbstractExpandableSwipeableGroupViewHolder(View itemView) {
        super(itemView);
    }
}
