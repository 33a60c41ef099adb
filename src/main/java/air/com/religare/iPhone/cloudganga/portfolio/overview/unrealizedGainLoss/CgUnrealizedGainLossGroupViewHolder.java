/*
 * Group row holder for an expandable, swipeable list of unrealized gain/loss entries. The
 * constructor binds the inflated view to its generated data-binding class and looks up the text
 * views and the swipeable container. The two bind overloads then push a portfolio entry, and
 * optionally its scrip, into that binding. Expand state is kept in a single ExpandableItemState
 * per holder, and every expand-state override reads or writes through it.
 */
package air.com.religare.iPhone.cloudganga.portfolio.overview.unrealizedGainLoss;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.postlogin.CgAbstractExpandableSwipeableGroupViewHolder;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.portfolio.CgPortfolio;
import air.com.religare.iPhone.databinding.UnrealizedGainLossGroupDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemState;

public class CgUnrealizedGainLossGroupViewHolder extends CgAbstractExpandableSwipeableGroupViewHolder {
    /**
     * One state object per holder; getExpandState returns it and the flag getter and setter read
     * and write its flags.
     */
    private final ExpandableItemState mExpandState = new ExpandableItemState();
    public TextView textViewQty;
    public TextView textViewLTP;
    public TextView textViewGainLossLabel;
    public TextView textViewGainLossValue;

    UnrealizedGainLossGroupDataBinding dataBinding;
    FrameLayout container;
    int mExpandStateFlags;


    /**
     * Sets both binding variables at once; the one-argument overload below changes only the
     * portfolio and leaves the scrip variable as it was last set.
     */
    public void bindUnrealizedGainLossGroupData(CgPortfolio cgPortfolio, CgScrip cgScrip) {
        dataBinding.setScripData(cgScrip);
        dataBinding.setCgPortfolio(cgPortfolio);
    }

    public void bindUnrealizedGainLossGroupData(CgPortfolio cgPortfolio) {
        dataBinding.setCgPortfolio(cgPortfolio);
    }

    public CgUnrealizedGainLossGroupViewHolder(@NonNull View itemView) {
        super(itemView);
        // DataBindingUtil.bind returns the binding for the already inflated view, so the layout
        // must be a data-binding layout for the bind methods to work.
        dataBinding = DataBindingUtil.bind(itemView);

        container = itemView.findViewById(R.id.container);
        textViewQty = itemView.findViewById(R.id.txt_gain_loss_group_qty);
        textViewLTP = itemView.findViewById(R.id.text_ltp);
        textViewGainLossLabel = itemView.findViewById(R.id.txt_unrealized_gain_loss_label);
        textViewGainLossValue = itemView.findViewById(R.id.txt_unrealized_gain_loss_value);
    }

    public static CgUnrealizedGainLossGroupViewHolder newInstance(ViewGroup parent) {
        final View inflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_unrealized_gain_loss_group, parent, false);
        return new CgUnrealizedGainLossGroupViewHolder(inflate);
    }

    @Override
    @NonNull
    public ExpandableItemState getExpandState() {
        return mExpandState;
    }

    @Override
    public int getExpandStateFlags() {
        return mExpandState.getFlags();
    }

    /**
     * The swipe library moves this view on swipe; it is the R.id.container view found in the
     * constructor.
     */
    @Override
    public View getSwipeableContainerView() {
        return container;
    }

    @Override
    public void setExpandStateFlags(int flags) {
        mExpandState.setFlags(flags);
    }
}
