/*
 * Holder for a placeholder row shown when there is no data. newInstance inflates the no-data
 * layout without attaching it, so the RecyclerView can attach it. It has no fields to bind.
 */
package air.com.religare.iPhone.cloudganga.market.postlogin;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgAbstractRecyclerViewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class CgDataNotAvailableViewHolder extends CgAbstractRecyclerViewHolder {

    public CgDataNotAvailableViewHolder(View itemView) {
        super(itemView);
    }

    public static CgDataNotAvailableViewHolder newInstance(ViewGroup viewGroup) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_data_not_available, viewGroup, false);
        return new CgDataNotAvailableViewHolder(itemView);
    }
}
