/*
 * RecyclerView holder that creates its data binding once, in the constructor, from the item view.
 * bindData then only sets the Indices object as the binding's index variable, and the layout's
 * binding expressions redraw the row.
 */
package air.com.religare.iPhone.login;

import air.com.religare.iPhone.databinding.TopListDataBinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

public class SensexListFirebaseViewHolder extends RecyclerView.ViewHolder {

    private TopListDataBinding itemBinding;
    public SensexListFirebaseViewHolder(View itemView) {
        super(itemView);
        // DataBindingUtil.bind returns null for a view that is not the root of a data-binding
        // layout, and bindData would then throw.
        itemBinding = DataBindingUtil.bind(itemView);
    }

    public void bindData(Indices blog) {

        itemBinding.setIndex(blog);
    }

}
