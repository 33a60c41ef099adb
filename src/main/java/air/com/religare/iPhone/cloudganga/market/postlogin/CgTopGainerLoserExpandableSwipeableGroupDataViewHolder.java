/*
 * Holds one group row of the top gainers and losers lists, which the advrecyclerview library can
 * both expand and swipe. Content flows through TopGainerLoserDataDataBinding. Each bindScrip
 * overload and bindETFScrip fills a different set of extras: add-on key and value text, a
 * watch-list flag with a previous LTP, or an ETF underlying name. Expand state lives in an
 * ExpandableItemState that the library reads and writes through the flag getter and setter.
 * getSwipeableContainerView tells the library which view moves during a swipe.
 */
package air.com.religare.iPhone.cloudganga.market.postlogin;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.databinding.TopGainerLoserDataDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemState;

public class CgTopGainerLoserExpandableSwipeableGroupDataViewHolder extends CgAbstractExpandableSwipeableGroupViewHolder {

    /**
     * getExpandState, getExpandStateFlags and setExpandStateFlags all go through this one object,
     * so the expand state the library sees is kept with this holder.
     */
    private final ExpandableItemState mExpandState = new ExpandableItemState();
    FrameLayout container;
    TopGainerLoserDataDataBinding topGainerLoserDataDataBinding;
    LinearLayout layoutMain;
    int mExpandableStateFlag = 0;

    RelativeLayout rlAdOnData;
    TextView tvAdOnDataTitle;
    TextView tvAdOnDataValue;
    LinearLayout llETFUnderly;
    TextView tvETFUnderly;

    public CgTopGainerLoserExpandableSwipeableGroupDataViewHolder(final View v)
    {
        super(v);
        topGainerLoserDataDataBinding = DataBindingUtil.bind(v);
        // container is the view handed to the swipe library, so it must exist in
        // fb_top_gainer_loser_list.
        container = v.findViewById(R.id.container);
        layoutMain = v.findViewById(R.id.layout_row_data);
        rlAdOnData = v.findViewById(R.id.rl_ad_on_data);
        tvAdOnDataTitle = v.findViewById(R.id.tv_ad_on_title);
        tvAdOnDataValue = v.findViewById(R.id.tv_ad_on_value);
        llETFUnderly = v.findViewById(R.id.ll_etf_under);
        tvETFUnderly = v.findViewById(R.id.tv_etf_underlying);
    }


    /**
     * Creating the inflating the view and returing the watchlist data view holder
     * @return view holder
     */
    public static CgTopGainerLoserExpandableSwipeableGroupDataViewHolder newInstance(final ViewGroup parent)
    {
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fb_top_gainer_loser_list,parent,false);
        return new CgTopGainerLoserExpandableSwipeableGroupDataViewHolder(v);
    }


    /**
     * Binds the scrip data to the row
     */
    public void bindScrip(CgScrip model) {
        // Sets only the scrip. The add-on texts, the ETF line and the watch-list and prevLtp
        // variables keep whatever this holder last bound.
        topGainerLoserDataDataBinding.setScripData(model);
    }

    /**
     * key goes to the add-on title and value to the add-on value text. The visibility of
     * rl_ad_on_data is not changed here.
     */
    public void bindScrip(CgScrip model, String key, String value) {
        topGainerLoserDataDataBinding.setScripData(model);
        tvAdOnDataTitle.setText(key);
        tvAdOnDataValue.setText(value);
    }

    /**
     * Only this overload sets isWatchList, always to true. previousLTP reaches the binding as
     * prevLtp next to the scrip.
     */
    public void bindScrip(CgScrip model, double previousLTP) {
        topGainerLoserDataDataBinding.setIsWatchList(true);
        topGainerLoserDataDataBinding.setScripData(model);
        topGainerLoserDataDataBinding.setPrevLtp(previousLTP);
    }

    /**
     * Sets prevLtp and the underlying name, then makes llETFUnderly visible. No method in this
     * class sets it back to gone.
     */
    public void bindETFScrip(CgScrip model, String underlyingName, double previousLTP) {
        topGainerLoserDataDataBinding.setScripData(model);
        topGainerLoserDataDataBinding.setPrevLtp(previousLTP);
        tvETFUnderly.setText(underlyingName);
        llETFUnderly.setVisibility(View.VISIBLE);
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
    public View getSwipeableContainerView() {
        // The library moves this view during a swipe, so swipe gestures move container rather than
        // the whole row.
        return container;
    }

    @Override
    public void setExpandStateFlags(int flags)
    {
        // The library stores the expanded or collapsed flags it computes here, and
        // getExpandStateFlags returns them.
        mExpandState.setFlags(flags);
    }
}
