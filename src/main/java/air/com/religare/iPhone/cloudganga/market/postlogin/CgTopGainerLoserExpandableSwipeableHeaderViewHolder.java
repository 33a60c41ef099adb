package air.com.religare.iPhone.cloudganga.market.postlogin;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.databinding.TopGainerLoserHeaderDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemState;

/**
 * Header row of the expandable gainer/loser, watchlist and index lists: the list's title, in the
 * same layout as the pre-login header. It neither expands nor swipes, but keeps the flags the
 * expandable adapter sets on it.
 */
public class CgTopGainerLoserExpandableSwipeableHeaderViewHolder extends CgAbstractExpandableSwipeableGroupViewHolder {

    private final ExpandableItemState mExpandState = new ExpandableItemState();
    TopGainerLoserHeaderDataBinding dataBinding;

    public CgTopGainerLoserExpandableSwipeableHeaderViewHolder(@NonNull View itemView) {
        super(itemView);
        dataBinding = DataBindingUtil.bind(itemView);
    }

    public static CgTopGainerLoserExpandableSwipeableHeaderViewHolder newInstance(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_head, parent, false);
        return new CgTopGainerLoserExpandableSwipeableHeaderViewHolder(view);
    }

    /**
     * Writes the name into the passed scrip before binding, as the pre-login header does, so the
     * layout reads indicesName from the model.
     */
    public void bindData(CgScrip scrip, String indicesName) {
        scrip.indicesName = indicesName;
        dataBinding.setHeader(scrip);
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

    @Override
    public void setExpandStateFlags(int flags) {
        mExpandState.setFlags(flags);
    }

    @Override
    public View getSwipeableContainerView() {
        return itemView;
    }
}
