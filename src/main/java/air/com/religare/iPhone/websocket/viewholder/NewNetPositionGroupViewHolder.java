/*
 * Holds one group row of the net-position list, which the list library can both swipe and expand.
 * newInstancePosition inflates the group layout. The constructor binds it, caches the swipe
 * container, the row layout and the realised/unrealised text view, and sets the alert icon once
 * through CgUtils. setNewNetPosition pushes a PositionData into the binding. The library reads and
 * writes expand flags through one ExpandableItemState held by the holder.
 */
package air.com.religare.iPhone.websocket.viewholder;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.databinding.NewNetPositionGroupDataBinding;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.websocket.data.PositionData;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemState;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractSwipeableItemViewHolder;

public class NewNetPositionGroupViewHolder extends AbstractSwipeableItemViewHolder implements ExpandableItemViewHolder {

    public static NewNetPositionGroupViewHolder newInstancePosition(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.layout_net_position_group_holder, parent, false);
        return new NewNetPositionGroupViewHolder(view);
    }

    NewNetPositionGroupDataBinding newNetPositionGroupDataBinding;

    public NewNetPositionGroupViewHolder(View view) {
        super(view);

        // The explicit cast ties the generic bind result to this row's binding class, so it must
        // match the layout inflated in newInstancePosition.
        newNetPositionGroupDataBinding = (NewNetPositionGroupDataBinding) DataBindingUtil.bind(view);

        container = (FrameLayout) view.findViewById(R.id.container);
        layoutMain = view.findViewById(R.id.layout_row_data);
        textRealUnreal = (TextView) view.findViewById(R.id.text_real_val);

        // The alert view is not kept as a field; its icon is applied here once per holder, so
        // recycled holders keep it without any work in setNewNetPosition.
        CgUtils.setVectorForPreLollipop((TextView)view.findViewById(R.id.txt_alert), R.drawable.ic_message_alert, view.getContext(), 0);
    }

    FrameLayout container;
    LinearLayout layoutMain;
    public TextView textRealUnreal;

    int mExpandableStateFlag;

    /**
     * Final, so the state returned by getExpandState is the one whose flags the getter and setter
     * below read and change.
     */
    private final ExpandableItemState mExpandState = new ExpandableItemState();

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
        // The library moves this container during a swipe, so the layout must provide the
        // container id.
        return container;
    }

    @Override
    public void setExpandStateFlags(int flags) {
        mExpandState.setFlags(flags);
    }


    public void setNewNetPosition(PositionData positionData){
        // Only sets the netPos variable; the layout expressions turn the PositionData into the
        // row's text.
        newNetPositionGroupDataBinding.setNetPos(positionData);
    }
}
