/*
 * Adapter for an expandable RecyclerView list of chart options. Each key of the supplied map is a
 * group header, and its string array gives that group's child rows. The constructor fixes the
 * header order once from the map's key set, and all group and child lookups go through that array.
 * The item manager is read at bind time to pick the up or down arrow for each group. Tapping a
 * child sends only its position within its group to ChartTypeCallback.
 */
package air.com.religare.iPhone.cloudganga.chart.navigation;

import air.com.religare.iPhone.R;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntRange;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;

import java.util.HashMap;

public class ChartNavigationAdapter extends AbstractExpandableItemAdapter<ChartNavigationGroupViewHolder, ChartNavigationChildViewHolder> {

    HashMap<String, String[]> hashNavigation;
    /**
     * A snapshot of the keys taken at construction, in the HashMap's iteration order, which is not
     * defined. getGroupCount reads the live map size, so the map must not change after the adapter
     * is built.
     */
    String[] header;
    RecyclerViewExpandableItemManager expandableItemManager;
    public static String TAG = "ChartNavigationAdapter";
    ChartTypeCallback callback;

    @Override
    public boolean onCheckCanExpandOrCollapseGroup(final ChartNavigationGroupViewHolder holder, int groupPosition, int x, int y, boolean expand) {
        return true;
    }

    @Override
    public void onBindChildViewHolder(final ChartNavigationChildViewHolder holder
        , final int groupPosition
        , final int childPosition, @IntRange(from = -8388608L, to = 8388607L) int viewType) {

        holder.textViewSubType.setText(hashNavigation.get(header[groupPosition])[childPosition]);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the child position is sent, so the same child index in different groups
                // sends the same value.
                callback.chartTypeClicked(childPosition);
            }
        });
    }

    @Override
    public void onBindGroupViewHolder(ChartNavigationGroupViewHolder holder, int groupPosition, @IntRange(from = -8388608L, to = 8388607L) int viewType) {

        // Records each group bind as a Crashlytics log line, which is attached to crash reports.
        FirebaseCrashlytics.getInstance().log("Inside onBindGroupViewHolder of "+TAG +" " + groupPosition);

        if (groupPosition >= 0) {

            // The arrow points up for an expanded group and down for a collapsed one.
            boolean isExpand = expandableItemManager.isGroupExpanded(groupPosition);
            if (isExpand) {
                holder.imgUpDown.setImageResource(R.drawable.up_arrow_profile);
            }else {
                holder.imgUpDown.setImageResource(R.drawable.down_arrow_profile);
            }
            holder.textHeader.setText(header[groupPosition]);

        }
    }

    @Override
    public ChartNavigationChildViewHolder onCreateChildViewHolder(ViewGroup parent, @IntRange(from = -8388608L, to = 8388607L) int viewType) {
        return  ChartNavigationChildViewHolder.newInstance(parent);
    }

    @Override
    public ChartNavigationGroupViewHolder onCreateGroupViewHolder(ViewGroup parent, @IntRange(from = -8388608L, to = 8388607L) int viewType) {
        return  ChartNavigationGroupViewHolder.newInstance(parent);
    }


    public ChartNavigationAdapter(RecyclerViewExpandableItemManager expandableItemManager
    , HashMap<String, String[]> hashNavigation
    , ChartTypeCallback callback){
        this.expandableItemManager = expandableItemManager;
        this.hashNavigation = hashNavigation;
        header = hashNavigation.keySet().toArray(new String[hashNavigation.size()]);
        this.callback = callback;
        setHasStableIds(true); // this is required for expandable feature.
    }

    @Override
    public int getChildCount(int groupPosition) {
        return hashNavigation.get(header[groupPosition]).length;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, so they stay stable only while group and child order does not
        // change.
        return childPosition;
    }

    @Override
    public int getGroupCount() {
        return hashNavigation.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }
}
