/*
 * Holds one top-level net-position row that can be expanded and swiped. The expand state lives in
 * one ExpandableItemState object, and the flag getter and setter read and write it. The
 * FrameLayout container is the part the swipe library moves. Rows are filled through a
 * NetPositionGroupDataBinding that takes both scrip data and the position.
 */
package air.com.religare.iPhone.cloudganga.reports.netPosition;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.databinding.NetPositionGroupDataBinding;
import air.com.religare.iPhone.databinding.NewNetPositionGroupDataBinding;
import air.com.religare.iPhone.utils.CgUtils;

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

public class CgNetPositionGroupViewHolder extends AbstractSwipeableItemViewHolder implements ExpandableItemViewHolder {
    /**
     * One state object per holder; the expandable adapter reads and writes it through the
     * ExpandableItemViewHolder methods below.
     */
    private final ExpandableItemState mExpandState = new ExpandableItemState();
    NewNetPositionGroupDataBinding newNetPositionGroupDataBinding;
    NetPositionGroupDataBinding netPositionGroupDataBinding;
    FrameLayout container;
    LinearLayout layoutMain;
    public TextView textRealUnreal;
    int mExpandableStateFlag;

    public CgNetPositionGroupViewHolder(View itemView) {
        super(itemView);

        // The binding is created once per holder and reused by every setNetPosition call.
        netPositionGroupDataBinding = DataBindingUtil.bind(itemView);
        container = (FrameLayout) itemView.findViewById(R.id.container);
        layoutMain = itemView.findViewById(R.id.layout_row_data);
        textRealUnreal = itemView.findViewById(R.id.text_real_val);

        TextView textViewAlert = itemView.findViewById(R.id.txt_alert);
        // The alert icon is applied once when the holder is created, not on each bind.
        CgUtils.setVectorForPreLollipop(textViewAlert, R.drawable.ic_message_alert, itemView.getContext(), 0);
    }

    public static CgNetPositionGroupViewHolder newInstancePosition(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View view = inflater.inflate(R.layout.fb_net_position_group_view_holder, parent, false);

        return new CgNetPositionGroupViewHolder(view);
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
     * The swipe library translates this container view, not the whole item view, when the row is
     * swiped.
     */
    @Override
    public View getSwipeableContainerView() {
        return container;
    }

    @Override
    public void setExpandStateFlags(int flags) {
        mExpandState.setFlags(flags);
    }

    /**
     * Both variables must be set on each bind; otherwise a recycled row shows the previous row's
     * scrip or position.
     */
    public void setNetPosition(CgNetPosition netPos, CgScrip cgScrip) {
        netPositionGroupDataBinding.setScripData(cgScrip);
        netPositionGroupDataBinding.setNetPos(netPos);

    }
}
