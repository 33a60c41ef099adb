/*
 * Common base for the order book's group row holders, so the adapter can create and bind either
 * group layout.
 */
package air.com.religare.iPhone.cloudganga.reports.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class CgAbstractOrderBookGroupViewHolder extends RecyclerView.ViewHolder {
    public CgAbstractOrderBookGroupViewHolder(View itemView) {
        super(itemView);
    }
}
