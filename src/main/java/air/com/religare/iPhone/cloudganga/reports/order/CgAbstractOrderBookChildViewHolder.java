/*
 * Common base for the order book's child row holders, so the adapter can create and bind either
 * child layout.
 */
package air.com.religare.iPhone.cloudganga.reports.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class CgAbstractOrderBookChildViewHolder extends RecyclerView.ViewHolder {
    public CgAbstractOrderBookChildViewHolder(View itemView) {
        super(itemView);
    }
}
