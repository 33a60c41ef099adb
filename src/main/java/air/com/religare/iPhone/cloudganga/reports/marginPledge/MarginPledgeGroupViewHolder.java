/*
 * Holds the views of one group row in an expandable, swipeable margin pledge list and fills that
 * row through data binding. newInstance inflates the group row layout and builds the holder. The
 * constructor looks up the child views and binds the generated binding to the same root view, so
 * bindData only has to push a MarginPledgeModel.Data and a checkbox visibility into that binding.
 * Expand state lives in one ExpandableItemState that the list library reads and writes through the
 * flag methods.
 */
package air.com.religare.iPhone.cloudganga.reports.marginPledge;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.databinding.MarginPledgeItemGroupDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemState;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableSwipeableItemViewHolder;

public class MarginPledgeGroupViewHolder extends AbstractDraggableSwipeableItemViewHolder implements ExpandableItemViewHolder {
    /**
     * The list library gets this container from getSwipeableContainerView as the part of the row
     * that moves on a swipe.
     */
    FrameLayout frameLayoutContainer;
    CheckBox cbPledge;
    EditText etQtyToPledge;
    TextView tvPledgeValue;
    ImageView ivSetQty;
    LinearLayout ll_pledge_place;

    /**
     * setExpandStateFlags and getExpandStateFlags both go through this one object, so the flags
     * the library sets are the flags it reads back.
     */
    private final ExpandableItemState mExpandState = new ExpandableItemState();
    private int mExpandStateFlags;
    MarginPledgeItemGroupDataBinding marginPledgeItemGroupDataBinding;

    public MarginPledgeGroupViewHolder(View itemView) {
        super(itemView);
        frameLayoutContainer = itemView.findViewById(R.id.frame_layout_container);
        cbPledge = itemView.findViewById(R.id.cbPledge);
        etQtyToPledge = itemView.findViewById(R.id.etQtyToPledge);
        tvPledgeValue = itemView.findViewById(R.id.tvPledgeValue);
        ivSetQty = itemView.findViewById(R.id.ivSetQty);
        ll_pledge_place = itemView.findViewById(R.id.ll_pledge_place);
        // bindData calls through this binding, so the inflated layout must be a data binding
        // layout for it to be non-null.
        marginPledgeItemGroupDataBinding = DataBindingUtil.bind(itemView);
    }


    public static MarginPledgeGroupViewHolder newInstance(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.layout_margin_pledge_item_group, parent, false);
        MarginPledgeGroupViewHolder vh = new MarginPledgeGroupViewHolder(view);
        return vh;
    }

    public void bindData(MarginPledgeModel.Data data, int checkBoxVisibilty) {
        marginPledgeItemGroupDataBinding.setMarginPledgeData(data);
        marginPledgeItemGroupDataBinding.setCheckBoxVisibility(checkBoxVisibilty);
    }

    @Override
    public View getSwipeableContainerView() {
        return frameLayoutContainer;
    }

    @Override
    public void setExpandStateFlags(int flags) {
        mExpandState.setFlags(flags);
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
}
