/*
 * View holder for a group header row of the chart option list, holding the header text, the expand
 * arrow and its enclosing layouts. It owns an ExpandableItemState, and the flag getter and setter
 * read and write that object, so the expandable item manager can store and query whether this row
 * is expanded. newInstance inflates the header layout without attaching it to the parent.
 */
package air.com.religare.iPhone.cloudganga.chart.navigation;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemState;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;

public class ChartNavigationGroupViewHolder extends AbstractExpandableItemViewHolder {
    
    TextView textHeader;
    FrameLayout container;
    LinearLayout layoutMain;
    ImageView imgUpDown;
    /**
     * Final and created with the holder, so each holder keeps one state object for its whole life.
     */
    private final ExpandableItemState mExpandState = new ExpandableItemState();

    int mExpandStateFlags;

    public ChartNavigationGroupViewHolder(View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.container);
        layoutMain = itemView.findViewById(R.id.layout_row_data);
        textHeader = itemView.findViewById(R.id.tv_recycler_header);
        imgUpDown = itemView.findViewById(R.id.img_up_down);
    }


    public static ChartNavigationGroupViewHolder newInstance(ViewGroup parent) {
        // inflate new view
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The parent is passed so the layout's parameters resolve; attachToRoot is false because
        // the RecyclerView adds the view itself.
        final View v = inflater.inflate(R.layout.layout_recycler_nav_chart_head, parent, false);
        return  new ChartNavigationGroupViewHolder(v);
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
    public void setExpandStateFlags(int flag) {
        mExpandState.setFlags(flag);
    }
}
