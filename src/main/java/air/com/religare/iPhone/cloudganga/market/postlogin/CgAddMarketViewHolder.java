/*
 * Row holder that shows a CgIndices item through data binding; the binding is created once per row
 * view and reused by each bindData call.
 */
package air.com.religare.iPhone.cloudganga.market.postlogin;

import air.com.religare.iPhone.cloudganga.login.CgIndices;
import air.com.religare.iPhone.databinding.AddMarketRowDataBinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

public class CgAddMarketViewHolder extends RecyclerView.ViewHolder {

    AddMarketRowDataBinding dataBinding;

    public CgAddMarketViewHolder(View itemView) {
        super(itemView);
        dataBinding = DataBindingUtil.bind(itemView);
    }
    public void bindData(CgIndices indices){
        dataBinding.setIndices(indices);
    }
}
