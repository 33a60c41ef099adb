/*
 * Holds one group row of an expandable, swipeable holdings list. newInstance inflates the group
 * layout, and the constructor caches the swipe frame and the block checkbox and attaches a data
 * binding to the row. bindData pushes a HoldingData into that binding. The list library stores and
 * reads the row's expand flags through getExpandStateFlags and setExpandStateFlags, and both go to
 * one ExpandableItemState.
 */
package air.com.religare.iPhone.websocket.viewholder;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.databinding.NewHoldingListItemGroupDataBinding;
import air.com.religare.iPhone.websocket.data.HoldingData;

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

public class NewHoldingGroupViewHolder extends AbstractDraggableSwipeableItemViewHolder implements ExpandableItemViewHolder {

    /**
     * Final, so getExpandState hands out the same object whose flags setExpandStateFlags changes,
     * and state set through one path is seen through the other.
     */
    private final ExpandableItemState mExpandState = new ExpandableItemState();

    NewHoldingListItemGroupDataBinding holdingListItemGroupDataBinding;

    FrameLayout frameLayoutContainer;

    AppCompatCheckBox cbBlockHolding;

    public static NewHoldingGroupViewHolder newInstance(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView attaches item views itself, while passing
        // parent still gives the view its layout params.
        View view = inflater.inflate(R.layout.layout_new_holdings_list_item_group, parent, false);
        return new NewHoldingGroupViewHolder(view);
    }

    public NewHoldingGroupViewHolder(@NonNull View itemView) {
        super(itemView);

        frameLayoutContainer = (FrameLayout) itemView.findViewById(R.id.frame_layout_container);
        // findViewById returns null when the layout lacks this id, and the cast then yields a null
        // field.
        cbBlockHolding = (AppCompatCheckBox) itemView.findViewById(R.id.cbBlockHolding);
        holdingListItemGroupDataBinding = DataBindingUtil.bind(itemView);

    }

    public void bindData(HoldingData data){
        // Setting the variable schedules the layout expressions, which run on the next frame
        // unless pending bindings are executed.
        holdingListItemGroupDataBinding.setHoldingData(data);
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

    @Override
    public View getSwipeableContainerView() {
        // Swipe gestures translate this frame, so it must exist in the layout for swiping to have
        // a target.
        return frameLayoutContainer;
    }

    @Override
    public void setExpandStateFlags(int flags) {
        mExpandState.setFlags(flags);
    }
}
