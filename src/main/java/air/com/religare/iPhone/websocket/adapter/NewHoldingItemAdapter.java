/*
 * Shows the user's holdings as an expandable, swipeable list with one detail panel under each
 * holding row, built on the advrecyclerview expandable adapter. Group rows bind a HoldingData
 * entry and expand or collapse their panel on tap or horizontal swipe, keeping at most one panel
 * open. The child panel binds the same entry and sends its button taps to CgHoldingsListener or
 * opens the order screen. The list can be swapped with updateData or reordered in place with sort,
 * and isGroupExpanded follows the expand and collapse hooks.
 */
package air.com.religare.iPhone.websocket.adapter;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.orderProcessing.OrderProcessingActivity;
import air.com.religare.iPhone.cloudganga.reports.holdings.CgHoldingsListener;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.websocket.data.HoldingData;
import air.com.religare.iPhone.websocket.viewholder.NewHoldingGroupViewHolder;
import air.com.religare.iPhone.websocket.viewholder.NewHoldingsChildViewHolder;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableSwipeableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;

import java.util.Collections;
import java.util.List;

public class NewHoldingItemAdapter
        extends AbstractExpandableItemAdapter<NewHoldingGroupViewHolder, NewHoldingsChildViewHolder>
        implements ExpandableSwipeableItemAdapter<NewHoldingGroupViewHolder, NewHoldingsChildViewHolder>{

    private final String TAG = NewHoldingItemAdapter.class.getSimpleName();
    /**
     * Held as an Activity rather than a plain Context because placeOrderClicked needs
     * startActivityForResult and the keyboard helper is given it.
     */
    Activity context;
    /**
     * Stores the caller's list reference, not a copy, so changes the caller makes to that list
     * show up on the next bind.
     */
    List<HoldingData> holdingDataList;
    SharedPreferences sharedPreferences;
    /**
     * Set true by onHookGroupExpand and false by onHookGroupCollapse and by the group tap that
     * closes an open row.
     */
    public boolean isGroupExpanded;
    RecyclerViewExpandableItemManager recyclerViewExpandableItemManager;
    private CgHoldingsListener cgHoldingsListener;
    /**
     * Written by the group tap and swipe handlers to record the last swipe direction; the tap
     * handler clears both swipe flags.
     */
    boolean isSwipedRight = false, isSwipedLeft = false, quickBuyClicked = false, quickSellClicked = false;

    /**
     * Sort codes accepted by sort(); each sort key has an ascending and a descending code, from
     * 101 through 110.
     */
    public static final int ALPHABETICAL_ASCENDING = 101, ALPHABETICAL_DESCENDING = 102,
            ABSOLUTE_CHANGE_ASCENDING = 103, ABSOLUTE_CHANGE_DESCENDING = 104, PERCENTAGE_CHANGE_ASCENDING = 105,
            PERCENTAGE_CHANGE_DESCENDING = 106, LTP_CHANGE_ASCENDING = 107, LTP_CHANGE_DESCENDING = 108,
            CMV_CHANGE_ASCENDING = 109, CMV_CHANGE_DESCENDING = 110;

    public NewHoldingItemAdapter(Activity mContext, RecyclerViewExpandableItemManager recyclerViewExpandableItemManager, List<HoldingData> data, CgHoldingsListener cgHoldingsListener) {
        this.context = mContext;
        this.recyclerViewExpandableItemManager = recyclerViewExpandableItemManager;
        this.cgHoldingsListener = cgHoldingsListener;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        isGroupExpanded = false;
        holdingDataList = data;
        // Makes RecyclerView rely on the ids from getGroupId and getChildId to match items across
        // refreshes.
        setHasStableIds(true);
    }

    @Override
    public int getGroupCount() {
        return holdingDataList.size();
    }

    @Override
    public int getChildCount(int groupPosition) {
        // Each holding has exactly one child, its detail panel, so every group expands to a single
        // row.
        return 1;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // With one child per group this is always 0.
        return childPosition;
    }

    View.OnClickListener plusMinusClickListener;
    View.OnClickListener placeBuySellOrderListener;

    @Override
    public NewHoldingsChildViewHolder onCreateChildViewHolder(ViewGroup viewGroup, int i) {
        return NewHoldingsChildViewHolder.newInstance(viewGroup);
    }

    @Override
    public void onBindChildViewHolder(NewHoldingsChildViewHolder newHoldingsChildViewHolder, int groupPosition, int childPosition, int i1) {
        // Looks up the holding by groupPosition, the same index its group row uses, so the panel
        // always shows that row's data.
        if (holdingDataList != null && !holdingDataList.isEmpty()) {
            // The key and data are read once here and captured by the click lambdas below, so each
            // tap reports the holding bound at bind time.
            final String key = holdingDataList.get(groupPosition).KEY;
            final HoldingData mvrData = holdingDataList.get(groupPosition);
            newHoldingsChildViewHolder.bindData(mvrData);
            CgUtils.showLog(TAG, "On Click");
            newHoldingsChildViewHolder.layoutHoldingDetails.setVisibility(View.VISIBLE);
            // Passes the holding's TFQ quantity; when it is 0 the square-off button is disabled
            // and dimmed.
            setVisibilityForText(mvrData.TFQ, newHoldingsChildViewHolder.layoutButtonSquareOff);

            // The three action buttons each call the listener with their own layout id, and the
            // listener tells them apart by that id.
            newHoldingsChildViewHolder.layoutButtonSquareOff.setOnClickListener(v -> {
                cgHoldingsListener.onHoldingsButtonClick(key, R.id.layout_holding_square_off, mvrData);
            });

            newHoldingsChildViewHolder.layoutButtonSetAlert.setOnClickListener(v -> {
                cgHoldingsListener.onHoldingsButtonClick(key, R.id.layout_holding_set_alert, mvrData);
            });

            newHoldingsChildViewHolder.layoutButtonGetQuote.setOnClickListener(v -> {
                cgHoldingsListener.onHoldingsButtonClick(key, R.id.layout_holding_get_quote, mvrData);
            });

            // Quick buy skips the listener and opens the order screen directly through
            // placeOrderClicked.
            newHoldingsChildViewHolder.buttonQuickBuy.setOnClickListener(v -> {
                CgUtils.showLog(TAG, "Quick Buy Clicked");
                placeOrderClicked(newHoldingsChildViewHolder, mvrData);
            });

        }
    }

    @Override
    public NewHoldingGroupViewHolder onCreateGroupViewHolder(ViewGroup viewGroup, int i) {
        return NewHoldingGroupViewHolder.newInstance(viewGroup);
    }

    @Override
    public void onBindGroupViewHolder(NewHoldingGroupViewHolder newHoldingGroupViewHolder, int groupPosition, int viewType) {

        // Guards against a position past the end of the list, which can happen when a shorter list
        // has just been swapped in.
        if (holdingDataList != null && !holdingDataList.isEmpty() && holdingDataList.size() > groupPosition) {

            String key = holdingDataList.get(groupPosition).KEY;
            HoldingData holdingData = holdingDataList.get(groupPosition);

            // Binds only when the entry's KEY equals its SID and TN joined by a dash; for example
            // SID 1 and TN 2500 must give the key "1-2500". A row that fails this check is left as
            // it was.
            if (holdingData != null && key.contentEquals(holdingData.SID + "-" + holdingData.TN)) {

                newHoldingGroupViewHolder.bindData(holdingData);

                newHoldingGroupViewHolder.itemView.setOnClickListener(v -> {
                    CgUtils.hiddenKeyboard(context);
                    isSwipedRight = false;
                    isSwipedLeft = false;
                    // Works as an accordion: tapping the open row closes everything, and tapping
                    // any other row closes all rows, then opens that one. For example, with group
                    // 2 open, tapping group 5 collapses 2 and expands 5.
                    if (recyclerViewExpandableItemManager != null && groupPosition >= 0) {
                        if (recyclerViewExpandableItemManager.isGroupExpanded(groupPosition)) {
                            recyclerViewExpandableItemManager.collapseAll();
                            isGroupExpanded = false;
                        } else {
                            recyclerViewExpandableItemManager.collapseAll();
                            recyclerViewExpandableItemManager.expandGroup(groupPosition);
                        }
                    }
                });

            }
        }

    }

    @Override
    public void onSetGroupItemSwipeBackground(NewHoldingGroupViewHolder newHoldingGroupViewHolder, int groupPosition, int i1) {

    }

    @Override
    public void onSetChildItemSwipeBackground(NewHoldingsChildViewHolder newHoldingsChildViewHolder, int groupPosition, int childPosition, int i1) {

    }

    @Override
    public int onGetGroupItemSwipeReactionType(NewHoldingGroupViewHolder newHoldingGroupViewHolder, int groupPosition, int x, int y) {
        // group rows can be swiped horizontally; 0 means no swipe
        if (groupPosition != RecyclerView.NO_POSITION) {
            // Returned for every valid position, so all group rows react to swipes the same way.
            return 8194;
        }
        return 0;
    }

    @Override
    public int onGetChildItemSwipeReactionType(NewHoldingsChildViewHolder newHoldingsChildViewHolder, int groupPosition, int childPosition, int x, int y) {
        // Detail panels never react to swipes.
        return 0;
    }

    @Override
    public void onSwipeGroupItemStarted(NewHoldingGroupViewHolder newHoldingGroupViewHolder, int groupPosition) {

    }

    @Override
    public void onSwipeChildItemStarted(NewHoldingsChildViewHolder newHoldingsChildViewHolder, int groupPosition, int childPosition) {

    }

    @Override
    public SwipeResultAction onSwipeGroupItem(NewHoldingGroupViewHolder viewHolder, int groupPosition, int result) {

        // A swipe either way opens the swiped holding's panel and closes the others, like a tap on
        // a closed row. Only the direction flags differ between the two cases.
        switch (result) {
            case RecyclerViewSwipeManager.RESULT_SWIPED_LEFT:
                CgUtils.showLog(TAG, "Swiped left");
                CgUtils.hiddenKeyboard(context);
                isSwipedLeft = true;
                quickSellClicked = false;
                quickBuyClicked = false;
                isSwipedRight = false;
                recyclerViewExpandableItemManager.collapseAll();
                recyclerViewExpandableItemManager.expandGroup(groupPosition);
                // No SwipeResultAction is returned for any swipe result.
                return null;
            case RecyclerViewSwipeManager.RESULT_SWIPED_RIGHT:
                CgUtils.showLog(TAG, "Swiped right");
                CgUtils.hiddenKeyboard(context);
                isSwipedRight = true;
                quickSellClicked = false;
                quickBuyClicked = false;
                isSwipedLeft = false;
                recyclerViewExpandableItemManager.collapseAll();
                recyclerViewExpandableItemManager.expandGroup(groupPosition);
                return null;
            default:
                return null;
        }
    }

    @Override
    public SwipeResultAction onSwipeChildItem(NewHoldingsChildViewHolder viewHolder, int groupPosition, int childPosition, int result) {
        return null;
    }

    @Override
    public boolean onCheckCanExpandOrCollapseGroup(NewHoldingGroupViewHolder newHoldingGroupViewHolder, int groupPosition, int touchedX, int touchedY, boolean childItemSwiping) {
        // Returning false keeps the library from expanding or collapsing on its own touch
        // handling, so the group row's click listener is the only tap path that expands or
        // collapses rows.
        return false;
    }

    @Override
    public boolean onHookGroupCollapse(int groupPosition, boolean fromUser) {
        CgUtils.showLog(TAG, "Group Collapsed: " + groupPosition);
        // Runs for collapses from any source, including collapseAll, so the flag stays in step
        // with what is shown.
        isGroupExpanded = false;
        return super.onHookGroupCollapse(groupPosition, fromUser);
    }

    @Override
    public boolean onHookGroupExpand(int groupPosition, boolean fromUser) {
        CgUtils.showLog(TAG, "GroupExpanded: " + groupPosition);
        isGroupExpanded = true;
        // The super call decides the return value; the override only records the state and logs
        // it.
        return super.onHookGroupExpand(groupPosition, fromUser);
    }

    private void placeOrderClicked(NewHoldingsChildViewHolder newHoldingsChildViewHolder, HoldingData mvrData) {
        try {
            CgUtils.hiddenKeyboard(context);
            // Closes the open panel before leaving, so the list is collapsed when the user comes
            // back.
            if(recyclerViewExpandableItemManager!=null) recyclerViewExpandableItemManager.collapseAll();
            Intent intent = new Intent(context, OrderProcessingActivity.class);
            // Segment id and token number go in as strings, built with String.valueOf from the
            // holding's fields.
            intent.putExtra(CgUtils.SEGMENT_ID, String.valueOf(mvrData.SID));
            intent.putExtra(CgUtils.TOKEN_NO, String.valueOf(mvrData.TN));
            // The buy flag is always 1 here, since this path is reached only from the quick-buy
            // button.
            intent.putExtra(CgUtils.IS_ORDER_BUY, 1);
            intent.putExtra(CgUtils.ORDER_PLACE_ORDER, 5);
            intent.putExtra("SERIES", mvrData.SE);
            intent.putExtra("from", "HOLDINGS");
            // The order screen's result goes back to the hosting activity with request code 101.
            context.startActivityForResult(intent, 101);

        } catch (Exception e) {
            // Any exception while building or starting the intent is printed and dropped, so a
            // failed launch does not crash the click handler.
            e.printStackTrace();
        }
    }

    /**
     * Despite its name it only enables or dims a button: a value of 0 disables it and uses
     * CgUtils.isDisableView as alpha, and any other value, including negatives, enables it.
     */
    public void setVisibilityForText(int text, LinearLayout btnName) {
        if (text == 0) {
            btnName.setEnabled(false);
            btnName.setAlpha(CgUtils.isDisableView);
        } else {
            btnName.setEnabled(true);
            btnName.setAlpha(CgUtils.isEnableView);
        }
    }

    /**
     * Sorts the given list in place with the matching HoldingData comparator. It does not notify
     * the adapter, so the caller must refresh afterwards, for example by passing the list to
     * updateData. A null list or an unknown code leaves everything unchanged.
     */
    public void sort(int sorter, List<HoldingData> arrlst){
        switch (sorter){

            case ALPHABETICAL_ASCENDING:
                if(arrlst!=null) Collections.sort(arrlst, HoldingData.wsAlphabeticComparatorAscending);
                break;

            case ALPHABETICAL_DESCENDING:
                if(arrlst!=null) Collections.sort(arrlst, HoldingData.wsAlphabeticComparatorDescending);
                break;

            case ABSOLUTE_CHANGE_ASCENDING:
                if(arrlst!=null) Collections.sort(arrlst, HoldingData.wsAbsoluteChangeComparatorAscending);
                break;

            case ABSOLUTE_CHANGE_DESCENDING:
                if(arrlst!=null) Collections.sort(arrlst, HoldingData.wsAbsoluteChangeComparatorDescending);
                break;

            case PERCENTAGE_CHANGE_ASCENDING:
                if(arrlst!=null) Collections.sort(arrlst, HoldingData.wsAbsolutePerChangeComparatorAscending);
                break;

            case PERCENTAGE_CHANGE_DESCENDING:
                if(arrlst!=null) Collections.sort(arrlst, HoldingData.wsAbsolutePerChangeComparatorDescending);
                break;

            case LTP_CHANGE_ASCENDING:
                if(arrlst!=null) Collections.sort(arrlst, HoldingData.wsLtpChangeComparatorAscending);
                break;

            case LTP_CHANGE_DESCENDING:
                if(arrlst!=null) Collections.sort(arrlst, HoldingData.wsLtpChangeComparatorDescending);
                break;

            case CMV_CHANGE_ASCENDING:
                if(arrlst!=null) Collections.sort(arrlst, HoldingData.wsMktValueChangeComparatorAscending);
                break;

            case CMV_CHANGE_DESCENDING:
                if(arrlst!=null) Collections.sort(arrlst, HoldingData.wsMktValueChangeComparatorDescending);
                break;
        }
    }

    public void updateData(List<HoldingData> holdingDataList) {
        // A null list is ignored, so the old data stays on screen. Any other list replaces the
        // reference, and every row is rebound.
        if (holdingDataList != null) {
            this.holdingDataList = holdingDataList;
            NewHoldingItemAdapter.this.notifyDataSetChanged();
        }
    }

}
