/*
 * Row holder for a market index list: it inflates the overview row layout, attaches data binding
 * to it once, and keeps direct references to two inner layouts. An adapter calls getInstance to
 * create rows and bindData on each bind to hand the index and previous value to the binding and to
 * show or hide the high/low section.
 */
package air.com.religare.iPhone.markets.overview;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.login.CgIndices;
import air.com.religare.iPhone.databinding.OverviewIndexListDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

public class OverViewIndexholder extends RecyclerView.ViewHolder {

    public LinearLayout layoutSensexList;
    public LinearLayout higLowLayout;
    public OverviewIndexListDataBinding indexListDataBinding;

    public OverViewIndexholder(@NonNull View itemView) {
        super(itemView);
        indexListDataBinding = DataBindingUtil.bind(itemView);
        layoutSensexList = itemView.findViewById(R.id.ll_sensex_list);
        higLowLayout = itemView.findViewById(R.id.higLowLayout);
    }

    public static OverViewIndexholder getInstance(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_overview_holder, parent, false);
        return new OverViewIndexholder(view);
    }

    public void bindData(CgIndices indices, double prevIndexValue, boolean hideHighLow) {

        // Both branches set visibility, so a recycled row does not keep the previous row's
        // high/low state.
        if (hideHighLow) {
            higLowLayout.setVisibility(View.GONE);
        } else {
            higLowLayout.setVisibility(View.VISIBLE);
        }
        indexListDataBinding.setIndex(indices);
        indexListDataBinding.setPrevLtp(prevIndexValue);
    }
}
