/*
 * Row holder for one scrip in the top gainer/loser list. It inflates the fb_top_gainer_loser_list
 * layout and attaches its data binding once, in the constructor. Each later bind hands a CgScrip
 * to that binding, and the layout's binding expressions fill the row.
 */
package air.com.religare.iPhone.cloudganga.market.prelogin;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.databinding.TopGainerLoserDataDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

public class CgTopGainerLoserDataViewHolder extends CgAbstractRecyclerViewHolder {

    TopGainerLoserDataDataBinding topGainerLoserDataDataBinding;

    public CgTopGainerLoserDataViewHolder(@NonNull View itemView) {
        super(itemView);
        // DataBindingUtil.bind returns the binding generated for the inflated layout. bindScrip
        // relies on this field, so the view passed in must come from that layout, as newInstance
        // ensures.
        topGainerLoserDataDataBinding = DataBindingUtil.bind(itemView);
    }

    public static CgTopGainerLoserDataViewHolder newInstance(ViewGroup parent) {

        // attachToRoot is false because the RecyclerView adds the row itself. Passing parent still
        // lets the layout's own LayoutParams apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fb_top_gainer_loser_list, parent, false);
        return new CgTopGainerLoserDataViewHolder(view);
    }

    public void bindScrip(CgScrip scrip) {
        topGainerLoserDataDataBinding.setScripData(scrip);
    }

}
