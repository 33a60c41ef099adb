/*
 * Feeds a list of orders into an expandable RecyclerView in which every order is a group header
 * with exactly one detail child. Binding a header installs a click listener that keeps at most one
 * group open. Tapping a closed header collapses everything, expands that group and scrolls it into
 * view, while tapping the open header collapses everything. The library's own touch-driven expand
 * and collapse is switched off, so that listener is the only path that changes expansion, and
 * update swaps the list, collapses all groups and redraws.
 */
package air.com.religare.iPhone.cloudganga.reports.trade;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.reports.order.CgOrder;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntRange;

import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;

import java.util.List;

public class CgTradeBookAdapter extends AbstractExpandableItemAdapter<CgTradeHeaderViewHolder, CgTradeChildViewHolder> {

    String TAG = CgTradeBookAdapter.class.getSimpleName();

    Activity context;

    RecyclerViewExpandableItemManager recyclerViewExpandableItemManage;
    List<CgOrder> cgOrderList;
    boolean isGroupExpanded = false;
    SharedPreferences sharedPreferences;


    public CgTradeBookAdapter(Activity context, RecyclerViewExpandableItemManager recyclerViewExpandableItemManage, List<CgOrder> cgOrderData) {
        this.context = context;
        this.recyclerViewExpandableItemManage = recyclerViewExpandableItemManage;
        this.cgOrderList = cgOrderData;

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        // ExpandableItemAdapter requires stable IDs
        setHasStableIds(true);
    }


    @Override
    public int getGroupCount() {
        // The list is dereferenced directly, so the constructor and update must never be given
        // null.
        return cgOrderList.size();
    }

    @Override
    public int getChildCount(int groupPosition) {
        // Each order has exactly one child row holding its details, so every expanded group adds
        // one row.
        return 1;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The stable id is the position itself, so an id belongs to a slot in the list rather than
        // to a particular order.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // With a single child per group, this is always 0.
        return childPosition;
    }

    @Override
    public CgTradeHeaderViewHolder onCreateGroupViewHolder(ViewGroup parent, @IntRange(from = -8388608L, to = 8388607L) int viewType) {
        return CgTradeHeaderViewHolder.newInstance(parent);
    }

    @Override
    public CgTradeChildViewHolder onCreateChildViewHolder(ViewGroup parent, @IntRange(from = -8388608L, to = 8388607L) int viewType) {
        return CgTradeChildViewHolder.newInstance(parent);
    }

    @Override
    public void onBindGroupViewHolder(CgTradeHeaderViewHolder holder, final int groupPosition, @IntRange(from = -8388608L, to = 8388607L) int viewType) {
        holder.bindTradeGroupData(cgOrderList.get(groupPosition));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured when the row is bound, so a click always acts on the
                // group this row was bound for.
                if (groupPosition >= 0) {
                    if (!recyclerViewExpandableItemManage.isGroupExpanded(groupPosition)) {
                        // Collapsing first is what keeps only one group open at a time.
                        recyclerViewExpandableItemManage.collapseAll();
                        recyclerViewExpandableItemManage.expandGroup(groupPosition);
                        adjustScrollPositionOnGroupExpanded(groupPosition);
                    } else {
                        recyclerViewExpandableItemManage.collapseAll();
                    }
                }
            }
        });

    }

    @Override
    public void onBindChildViewHolder(CgTradeChildViewHolder holder, final int groupPosition, int childPosition, @IntRange(from = -8388608L, to = 8388607L) int viewType) {
        holder.bindTradeChildData(cgOrderList.get(groupPosition));
    }

    @Override
    public boolean onCheckCanExpandOrCollapseGroup(CgTradeHeaderViewHolder holder, int groupPosition, int x, int y, boolean expand) {
        // False stops the library from expanding or collapsing on its own touch handling, which
        // leaves the header click listener in sole control.
        return false;
    }

    private void adjustScrollPositionOnGroupExpanded(int groupPosition) {
        int itemHeight = context.getResources().getDimensionPixelSize(R.dimen.list_item_height);
        // Converts 16dp into pixels for the top and bottom scroll margins; at density 2.0 this
        // gives 32 px.
        int padding = (int) (context.getResources().getDisplayMetrics().density * 16.0F);
        // Scrolls so the group header plus its one child of list_item_height fits on screen with
        // the padding above and below.
        recyclerViewExpandableItemManage.scrollToGroup(groupPosition, itemHeight, padding, padding);
    }

    public void update(List<CgOrder> cgOrderData) {
        this.cgOrderList = cgOrderData;
        // Collapsing before the redraw stops an open position from carrying over onto whatever
        // order now sits at that index.
        recyclerViewExpandableItemManage.collapseAll();
        notifyDataSetChanged();
    }
}
