/*
 * Abstract base for custom RecyclerView view holders; its constructor only passes the item view up
 * to RecyclerView.ViewHolder.
 */
package air.com.religare.iPhone.cloudganga.market.prelogin;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract class for custom ViewHolder
 */

public abstract class CgAbstractRecyclerViewHolder extends RecyclerView.ViewHolder {

    public CgAbstractRecyclerViewHolder(View itemView) {
        super(itemView);
    }

}
