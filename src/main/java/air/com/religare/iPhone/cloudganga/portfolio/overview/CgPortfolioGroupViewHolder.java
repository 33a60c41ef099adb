/*
 * Holds the views of one portfolio group row in an expandable, swipeable list. The constructor
 * binds the inflated layout to its data-binding object and looks up the swipe container and the
 * quantity text. The bind methods then push a portfolio, and optionally its scrip, into that
 * binding. Expand state lives in an ExpandableItemState that the list library reads and writes
 * through the flag getter and setter.
 */
package air.com.religare.iPhone.cloudganga.portfolio.overview;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.postlogin.CgAbstractExpandableSwipeableGroupViewHolder;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.portfolio.CgPortfolio;
import air.com.religare.iPhone.databinding.PortfolioGroupDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemState;

/**
 * Provides a reference to the views for each data item Complex data labels may
 * need more than one view per item, and you provide access to all the views for
 * a data item in a view holder
 */

public class CgPortfolioGroupViewHolder extends CgAbstractExpandableSwipeableGroupViewHolder {
    private PortfolioGroupDataBinding portfolioGroupDataBinding;
    private FrameLayout container;
    public TextView textViewQty;
    private final ExpandableItemState mExpandState = new ExpandableItemState();
    private int mExpandStateFlags;

    public void bindPortfolioGroupData(CgPortfolio clickedPortfolio, CgScrip scripDataFromRefIds) {
        this.portfolioGroupDataBinding.setCgPortfolio(clickedPortfolio);
        this.portfolioGroupDataBinding.setScripData(scripDataFromRefIds);
    }

    /**
     * Sets only the portfolio, so a scrip set earlier on this binding (for example while the
     * holder showed another row) stays as it was.
     */
    public void bindPortfolioGroupData(CgPortfolio clickedPortfolio) {
        this.portfolioGroupDataBinding.setCgPortfolio(clickedPortfolio);
    }

    public CgPortfolioGroupViewHolder(View v) {
        super(v);
        // DataBindingUtil.bind needs the root of a data-binding layout; newInstance supplies
        // layout_portfolio_group_holder for this.
        this.portfolioGroupDataBinding = DataBindingUtil.bind(v);
        container = (FrameLayout) v.findViewById(R.id.framelayout_portfolio_group_container);
        textViewQty = (TextView) v.findViewById(R.id.txt_portfolio_group_qty);
    }


    public static CgPortfolioGroupViewHolder newInstance(final ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // attachToRoot is false because the RecyclerView adds the item view itself. The parent is
        // still passed so the root's layout params are resolved against it.
        final View view = inflater
                .inflate(R.layout.layout_portfolio_group_holder, parent, false);
        return new CgPortfolioGroupViewHolder(view);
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
        return container;
    }

    @Override
    public void setExpandStateFlags(int flags) {
        mExpandState.setFlags(flags);
    }
}
