/*
 * Provides the group (parent) row of an expandable, swipeable demat-holding list. newInstance
 * inflates the group layout and data binding is attached in the constructor. bindData pushes a
 * DematData item, and optionally a checked flag, into the binding. The expandable adapter stores
 * and reads each row's expansion flags through the ExpandableItemState held here.
 */
package air.com.religare.iPhone.cloudganga.reports.noPOA;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.reports.noPOA.model.DematHoldingReponse;
import air.com.religare.iPhone.databinding.NonPOAHoldingListItemGroupDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemState;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableSwipeableItemViewHolder;

public class NonPOAHoldingGroupViewHolder extends AbstractDraggableSwipeableItemViewHolder implements ExpandableItemViewHolder {

    /**
     * One state object per holder. It is reused across rebinds, so the adapter's
     * setExpandStateFlags call is what keeps it current for the row now shown.
     */
    private final ExpandableItemState mExpandState = new ExpandableItemState();
    LinearLayout layoutContainer;
    NonPOAHoldingListItemGroupDataBinding holdingListItemGroupDataBinding;


    public NonPOAHoldingGroupViewHolder(@NonNull View itemView) {
        super(itemView);
        // Returned by getSwipeableContainerView as the part of the row that moves when swiped.
        layoutContainer = itemView.findViewById(R.id.layout_container);
        holdingListItemGroupDataBinding = DataBindingUtil.bind(itemView);

    }

    public static NonPOAHoldingGroupViewHolder newInstance(ViewGroup parent) {
        // Instantiate a ViewHolder with a data binding
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.layout_non_poa_holding_group_item, parent, false);

        return new NonPOAHoldingGroupViewHolder(view);

    }

    public void bindData(DematHoldingReponse.DematData dematData, boolean isChecked, boolean isShowCheckBox) {
        holdingListItemGroupDataBinding.setDematData(dematData);
        // When the checkbox is hidden the checked value is not pushed, so the binding keeps
        // whatever value an earlier bind of this recycled holder set.
        if (isShowCheckBox)
            holdingListItemGroupDataBinding.setIsChecked(isChecked);
    }

    @NonNull
    @Override
    public ExpandableItemState getExpandState() {
        return mExpandState;
    }

    @Override
    public View getSwipeableContainerView() {
        return layoutContainer;
    }

    @Override
    public void setExpandStateFlags(int flags) {
        mExpandState.setFlags(flags);
    }

    @Override
    public int getExpandStateFlags() {
        return mExpandState.getFlags();
    }
}
