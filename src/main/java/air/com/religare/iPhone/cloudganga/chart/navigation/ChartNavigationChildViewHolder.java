/*
 * View holder for one child row of the chart option list, holding the text view for a sub-type
 * name. newInstance inflates the child row layout with its parent's layout parameters but without
 * attaching it, since the RecyclerView attaches it.
 */
package air.com.religare.iPhone.cloudganga.chart.navigation;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;

public class ChartNavigationChildViewHolder extends AbstractExpandableItemViewHolder {

    TextView textViewSubType;

    public ChartNavigationChildViewHolder(View itemView) {
        super(itemView);
        textViewSubType = itemView.findViewById(R.id.text_sub_type);
    }

    public static ChartNavigationChildViewHolder newInstance(ViewGroup parent) {
        // inflate new view
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View v = inflater.inflate(R.layout.layout_recycler_nav_chart_child, parent, false);
        return  new ChartNavigationChildViewHolder(v);
    }
}
