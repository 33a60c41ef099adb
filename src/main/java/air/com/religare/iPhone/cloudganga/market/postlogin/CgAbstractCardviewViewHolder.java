/*
 * Abstract base for RecyclerView view holders that only passes the item view to
 * RecyclerView.ViewHolder.
 */
package air.com.religare.iPhone.cloudganga.market.postlogin;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class CgAbstractCardviewViewHolder extends RecyclerView.ViewHolder {
    public CgAbstractCardviewViewHolder(View itemView) {
        super(itemView);
    }
}
