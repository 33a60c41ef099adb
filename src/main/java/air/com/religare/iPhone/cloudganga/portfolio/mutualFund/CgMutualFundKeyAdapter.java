/*
 * Feeds an advrecyclerview expandable list with one group row per CgPortfolio in mutualFundList,
 * and each group has exactly one detail child. A selectedType of "Z" switches every group row to
 * the zero gain/loss view holder; any other type uses the portfolio group holder. selectedGLType
 * is copied onto each CgPortfolio as it is bound, and the same kind of code picks the comparator
 * used by sort. Group taps drive expansion through the shared RecyclerViewExpandableItemManager.
 * Opening transaction history builds a bundle and hands a CgTransactionHistoryFragment to
 * MainActivity.
 */
package air.com.religare.iPhone.cloudganga.portfolio.mutualFund;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.postlogin.CgAbstractExpandableSwipeableGroupViewHolder;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.portfolio.CgPortfolio;
import air.com.religare.iPhone.cloudganga.portfolio.overview.CgPortfolioGroupViewHolder;
import air.com.religare.iPhone.cloudganga.portfolio.overview.gainLoss.CgGainLossChildViewHolder;
import air.com.religare.iPhone.cloudganga.portfolio.overview.gainLoss.CgGainLossZeroGroupViewHolder;
import air.com.religare.iPhone.cloudganga.portfolio.transactionHistory.CgTransactionHistoryFragment;
import air.com.religare.iPhone.utils.CgUtils;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;

import java.util.Collections;
import java.util.List;

/*
 * Expandable adapter listing the mutual fund holdings of the portfolio,
 * one group per fund with a single detail child.
 */

public class CgMutualFundKeyAdapter extends AbstractExpandableItemAdapter<CgAbstractExpandableSwipeableGroupViewHolder, CgGainLossChildViewHolder> {

    /**
     * Used both in the Crashlytics log line and as the tag passed to switchContent.
     */
    final String TAG = CgMutualFundKeyAdapter.class.getSimpleName();
    RecyclerViewExpandableItemManager recyclerViewExpandableItemManager;
    List<CgPortfolio> mutualFundList;
    Activity mActivity;
    boolean isZeroSelected = false;
    /**
     * These are the view type codes that getGroupItemViewType returns and onCreateGroupViewHolder
     * checks.
     */
    int ZERO = 2, OTHEER = 1;
    public String selectedYear;
    String selectedType;

    /**
     * Default 101 is the alphabetic ascending case in sort.
     */
    int selectedGLType = 101;

    /**
     * selectedType must be non-null because equals is called on it. Stable ids come from
     * getGroupId and getChildId.
     */
    public CgMutualFundKeyAdapter(Activity mActivity, String selectedType, String selectedYear, RecyclerViewExpandableItemManager recyclerViewExpandableItemManager, List<CgPortfolio> mutualFundList) {
        this.mActivity = mActivity;
        this.recyclerViewExpandableItemManager = recyclerViewExpandableItemManager;
        this.mutualFundList = mutualFundList;
        this.selectedYear = selectedYear;
        this.selectedType = selectedType;
        if (selectedType.equals("Z")) {
            isZeroSelected = true;
        } else {
            isZeroSelected = false;
        }
        setHasStableIds(true);
    }

    public int getMutualFundListSize() {
        return mutualFundList.size();
    }

    /**
     * Only stores the code and redraws; the list is reordered only by sort.
     */
    public void setSelectedGLType(int selectedGLType) {
        this.selectedGLType = selectedGLType;
        notifyDataSetChanged();
    }

    /**
     * Sorts mutualFundList in place, so the list object the caller passed in is reordered too. A
     * code outside the listed cases, such as 107 or 108, leaves the order unchanged but still
     * triggers a redraw. The code is not stored in selectedGLType here.
     */
    public void sort(int selectedGLType) {
        switch (selectedGLType) {
            case 101:
                Collections.sort(mutualFundList, CgPortfolio.alphabeticComparatorAscendingMF);
                break;
            case 102:
                Collections.sort(mutualFundList, CgPortfolio.alphabeticComparatorDescendingMF);
                break;
            case 103:
                Collections.sort(mutualFundList, CgPortfolio.GLComparatorAscendingMF);
                break;
            case 104:
                Collections.sort(mutualFundList, CgPortfolio.GLComparatorDescendingMF);
                break;
            case 105:
                Collections.sort(mutualFundList, CgPortfolio.realizedGLComparatorAscendingMF);
                break;
            case 106:
                Collections.sort(mutualFundList, CgPortfolio.realizedGLComparatorDescendingMF);
                break;
            case 109:
                Collections.sort(mutualFundList, CgPortfolio.CMVComparatorAscendingMF);
                break;
            case 110:
                Collections.sort(mutualFundList, CgPortfolio.CMVComparatorDescendingMF);
                break;
            case 111:
                Collections.sort(mutualFundList, CgPortfolio.invCostComparatorAscendingMF);
                break;
            case 112:
                Collections.sort(mutualFundList, CgPortfolio.invCostComparatorDescendingMF);
                break;

        }
        notifyDataSetChanged();
    }

    /**
     * Keeps the given list reference without copying it. The "Z" check can change every group's
     * view type, so the whole data set is refreshed.
     */
    public void update(String selectedType, String selectedYear, List<CgPortfolio> mutualFundList) {
        this.mutualFundList = mutualFundList;
        this.selectedType = selectedType;
        this.selectedYear = selectedYear;
        if (selectedType.equals("Z")) {
            isZeroSelected = true;
        } else {
            isZeroSelected = false;
        }
        notifyDataSetChanged();

    }

    @Override
    public int getGroupCount() {
        return mutualFundList.size();
    }

    @Override
    public int getChildCount(int groupPosition) {
        // Every group has a single child, at child position 0.
        return 1;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The id is the position, so after a sort a given id refers to whichever fund now sits at
        // that position.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Always 0, because the only child position is 0.
        return childPosition;
    }

    @Override
    public int getGroupItemViewType(int groupPosition) {
        // All groups share one view type at a time, decided by the last constructor or update
        // call.
        if (isZeroSelected) {
            return ZERO;
        } else {
            return OTHEER;
        }

    }

    @Override
    public CgAbstractExpandableSwipeableGroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        // ZERO gets the zero holder; any other type falls through to the portfolio group holder.
        if (viewType == ZERO) {
            return CgGainLossZeroGroupViewHolder.newInstance(parent);
        }
        return CgPortfolioGroupViewHolder.newInstance(parent);
    }

    @Override
    public CgGainLossChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return CgGainLossChildViewHolder.newInstance(parent);
    }

    @Override
    public boolean onCheckCanExpandOrCollapseGroup(CgAbstractExpandableSwipeableGroupViewHolder holder, int groupPosition, int x, int y, boolean expand) {
        // Returning true lets the item manager expand or collapse any group from a touch.
        return true;
    }

    @Override
    public void onBindGroupViewHolder(CgAbstractExpandableSwipeableGroupViewHolder holder, int groupPosition, int viewType) {
        // A fresh CgScrip is built from the group's CgPortfolio on every bind.
        CgScrip mCgScrip = createCgScript(mutualFundList.get(groupPosition));
        if (holder instanceof CgPortfolioGroupViewHolder) {
            CgPortfolio mPortfolio = mutualFundList.get(groupPosition);
            // Stamped before binding so the holder reads the current gain/loss type.
            mPortfolio.selectedGLType = this.selectedGLType;
            ((CgPortfolioGroupViewHolder) holder).bindPortfolioGroupData(mPortfolio, mCgScrip);
            ((CgPortfolioGroupViewHolder) holder).textViewQty.setText("QTY: " + CgScrip.setCurrencyFormat(mutualFundList.get(groupPosition).QTY, 3));
            // groupPosition is the value from this bind. If the manager reports the group
            // expanded, every group is collapsed, this one is re-expanded and scrolled into view;
            // otherwise every group is collapsed.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FirebaseCrashlytics.getInstance().log("Inside onclicklistner in bindGroupViewHolder of " + TAG + " " + groupPosition);
                    if (groupPosition >= 0) {
                        if (recyclerViewExpandableItemManager.isGroupExpanded(groupPosition)) {
                            recyclerViewExpandableItemManager.collapseAll();
                            recyclerViewExpandableItemManager.expandGroup(groupPosition);
                            scrollToExpandedGroup(CgMutualFundKeyAdapter.this, groupPosition);

                        } else {
                            recyclerViewExpandableItemManager.collapseAll();
                        }
                    }
                }
            });
        } else if (holder instanceof CgGainLossZeroGroupViewHolder) {
            if (mutualFundList.get(groupPosition) != null) {
                ((CgGainLossZeroGroupViewHolder) holder).bindData(mutualFundList.get(groupPosition), mCgScrip);
                ((CgGainLossZeroGroupViewHolder) holder).linearLayoutShortTermLongTermGain.setVisibility(View.VISIBLE);
                ((CgGainLossZeroGroupViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (groupPosition >= 0) {
                            if (recyclerViewExpandableItemManager.isGroupExpanded(groupPosition)) {
                                recyclerViewExpandableItemManager.collapseAll();
                                recyclerViewExpandableItemManager.expandGroup(groupPosition);
                                scrollToExpandedGroup(CgMutualFundKeyAdapter.this, groupPosition);
                            } else {
                                recyclerViewExpandableItemManager.collapseAll();
                            }
                        }
                    }
                });
            }

        }
    }

    /**
     * Static helper that forwards to adjustScrollPositionOnGroupExpanded on the given adapter.
     */
    static void scrollToExpandedGroup(CgMutualFundKeyAdapter adapter, int groupPosition) {
        adapter.adjustScrollPositionOnGroupExpanded(groupPosition);
    }

    private void adjustScrollPositionOnGroupExpanded(int groupPosition) {
        int childItemHeight = mActivity.getResources().getDimensionPixelSize(R.dimen.list_item_height);
        // Converts 16dp to pixels: at density 2.0 this gives 32px for both margins. scrollToGroup
        // uses these margins together with the child row height from list_item_height.
        int topMargin = (int) (mActivity.getResources().getDisplayMetrics().density * 16); // top-spacing: 16dp
        int bottomMargin = topMargin; // bottom-spacing: 16dp
        recyclerViewExpandableItemManager.scrollToGroup(groupPosition, childItemHeight, topMargin, bottomMargin);
    }

    @Override
    public void onBindChildViewHolder(CgGainLossChildViewHolder holder, int groupPosition, int childPosition, int viewType) {
        // The child row hides the order and option layouts and shows the mutual-fund layout
        // instead of the equity one.
        holder.layoutOptions.setVisibility(View.GONE);
        holder.layoutPlaceOrder.setVisibility(View.GONE);

        holder.layoutPortfolioOther.setVisibility(View.GONE);
        holder.layoutMFOther.setVisibility(View.VISIBLE);

        CgScrip mCgScrip = createCgScript(mutualFundList.get(groupPosition));
        CgPortfolio mPortfolio = mutualFundList.get(groupPosition);
        mPortfolio.selectedGLType = selectedGLType;
        holder.bindData(mPortfolio, mCgScrip);
        // In zero mode the value layout is hidden; this method does not set it back to visible in
        // other modes.
        if (isZeroSelected) {
            holder.layoutValue.setVisibility(View.GONE);
        }
        // The button is hidden, but its listener is still attached.
        holder.buttonTransactionHistory.setVisibility(View.GONE);
        holder.buttonTransactionHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CgMutualFundKeyAdapter adapter = CgMutualFundKeyAdapter.this;
                // The list is read at click time, using the group position from the bind.
                openTransactionHistory(adapter, adapter.mutualFundList.get(groupPosition));
            }
        });
    }

    static void openTransactionHistory(CgMutualFundKeyAdapter adapter, CgPortfolio mCgPortfolio) {
        adapter.callTransactionHistoryFragment(mCgPortfolio);
    }

    /**
     * Packs the fund's fields for the history screen: QTY is narrowed to float, and the change
     * text joins CV and CP, so CV 1.5 and CP 0.8 give "1.5 (0.8 %)". mActivity must be a
     * MainActivity for the cast to succeed, and switchContent is called with TAG and true.
     */
    private void callTransactionHistoryFragment(CgPortfolio mCgPortfolio) {
        Bundle bundle = new Bundle();
        bundle.putString("DC", mCgPortfolio.DC);
        bundle.putFloat(CgUtils.QUANTITY, (float) mCgPortfolio.QTY);
        bundle.putString("SELECTED SEGMENT", "MF");
        bundle.putString("SCRIP_NAME", mCgPortfolio.SY);
        bundle.putString("CHANGE VALUES", mCgPortfolio.CV + " (" + mCgPortfolio.CP + " %)");
        bundle.putString("LTP", String.valueOf(mCgPortfolio.LTP));
        bundle.putString("SELECTED_YEAR", selectedYear);
        Fragment mCgTransactionHistoryFragment = new CgTransactionHistoryFragment();
        mCgTransactionHistoryFragment.setArguments(bundle);
        ((MainActivity) mActivity).switchContent(mCgTransactionHistoryFragment, TAG, true);
    }

    /**
     * Builds a display-only CgScrip with SID fixed at 17. LTP, CV and CP are narrowed from double
     * to float, and DE copies the fund name from SY.
     */
    private CgScrip createCgScript(CgPortfolio mPortfolio) {
        CgScrip mCgScrip = new CgScrip();
        mCgScrip.SID = 17;
        mCgScrip.SY = mPortfolio.SY;
        mCgScrip.LTP = (float) mPortfolio.LTP;


        mCgScrip.CV = (float) mPortfolio.CV;
        mCgScrip.CP = (float) mPortfolio.CP;
        mCgScrip.DE = mCgScrip.SY;

        return mCgScrip;
    }

}
