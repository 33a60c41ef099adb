/*
 * Abstract RecyclerView view holder that adds nothing beyond passing the item view to
 * RecyclerView.ViewHolder.
 */
package air.com.religare.iPhone.offLogin;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractViewHolder extends RecyclerView.ViewHolder{
    public AbstractViewHolder(View itemView) {
        super(itemView);
    }
}
