/*
 * Holds one group row of the expandable, swipeable holdings list. newInstance inflates the group
 * layout, the constructor binds it and finds the swipe container and block checkbox, and bindData
 * pushes a CgHoldings and a CgScrip into the binding. The expandable-list library reads and writes
 * expand state through the ExpandableItemViewHolder methods, and setCheckbox ties the checkbox's
 * checked state to its visibility.
 */
package air.com.religare.iPhone.cloudganga.reports.holdings;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.databinding.HoldingListItemGroupDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;

import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemState;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableSwipeableItemViewHolder;

public class CgHoldingsGroupViewHolder  extends AbstractDraggableSwipeableItemViewHolder implements ExpandableItemViewHolder{

    HoldingListItemGroupDataBinding holdingListItemGroupDataBinding;
    FrameLayout frameLayoutContainer;
    AppCompatCheckBox cbBlockHolding;

    /**
     * The library keeps the expanded or collapsed state here; getExpandStateFlags and
     * setExpandStateFlags both go through this object.
     */
    private final ExpandableItemState mExpandState = new ExpandableItemState();
    private int mExpandStateFlags;

    public CgHoldingsGroupViewHolder(View itemView) {
        super(itemView);
        this.frameLayoutContainer = itemView.findViewById(R.id.frame_layout_container);
        this.cbBlockHolding = itemView.findViewById(R.id.cbBlockHolding);
        this.holdingListItemGroupDataBinding = DataBindingUtil.bind(itemView);
    }

    public static CgHoldingsGroupViewHolder newInstance(ViewGroup parent)
    {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_holdings_list_item_group, parent, false);
        return new CgHoldingsGroupViewHolder(view);
    }

    public void bindData(CgHoldings holdings, CgScrip scrip) {
        holdingListItemGroupDataBinding.setCgHoldings(holdings);
        holdingListItemGroupDataBinding.setScripData(scrip);
    }

    @NonNull
    @Override
    public ExpandableItemState getExpandState() {
        return mExpandState;
    }

    @Override
    public int getExpandStateFlags() {
        return mExpandState.getFlags();
    }

    /**
     * Returns the frame found in the constructor as the part of the row that moves when it is
     * swiped.
     */
    @Override
    public View getSwipeableContainerView() {
        return frameLayoutContainer;
    }

    @Override
    public void setExpandStateFlags(int flags) {
        mExpandState.setFlags(flags);
    }

    /**
     * A checked box is always shown and an unchecked one always hidden, so this method never
     * leaves a visible unchecked box.
     */
    public void setCheckbox(boolean isChecked) {
        if (isChecked) {
            cbBlockHolding.setChecked(true);
            cbBlockHolding.setVisibility(View.VISIBLE);
        } else {
            cbBlockHolding.setChecked(false);
            cbBlockHolding.setVisibility(View.GONE);
        }
    }
}
