/*
 * Header row for the gainer/loser list. It inflates layout_head, binds it once in the constructor,
 * and shows a CgScrip together with an index name that the adapter supplies.
 */
package air.com.religare.iPhone.cloudganga.market.prelogin;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.databinding.TopGainerLoserHeaderDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

public class CgTopGainerLoserHeaderViewHolder extends CgAbstractRecyclerViewHolder {


    TopGainerLoserHeaderDataBinding dataBinding;


    public CgTopGainerLoserHeaderViewHolder(@NonNull View itemView) {
        super(itemView);
        dataBinding = DataBindingUtil.bind(itemView);
    }

    public static CgTopGainerLoserHeaderViewHolder newInstance(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_head, parent, false);
        return new CgTopGainerLoserHeaderViewHolder(view);
    }

    public void bindData(CgScrip scrip, String indicesName) {
        // The name is written into the scrip object itself before binding, so that same model
        // instance keeps carrying it after this call.
        scrip.indicesName = indicesName;
        dataBinding.setHeader(scrip);
    }

}
