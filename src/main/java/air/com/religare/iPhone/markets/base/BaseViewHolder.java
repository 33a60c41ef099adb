/*
 * RecyclerView holder base that wraps an item view and leaves binding to subclasses, which receive
 * only the adapter position.
 */
package air.com.religare.iPhone.markets.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void onBind(int position);

}
