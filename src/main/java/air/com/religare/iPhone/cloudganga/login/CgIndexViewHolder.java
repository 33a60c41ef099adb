/*
 * Holds the views of one index row inflated from fb_indices_list_item, with a data binding for the
 * displayed values and direct references to the layouts that the adapters style or attach clicks
 * to. bindData sets the CgIndices model and the previous LTP on the binding, and it shows the
 * high/low layout unless isMarket is true.
 */
package air.com.religare.iPhone.cloudganga.login;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.databinding.IndexListDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

public class CgIndexViewHolder extends RecyclerView.ViewHolder {

    public LinearLayout layoutSensexList;
    public  RelativeLayout higLowLayout;
    public IndexListDataBinding indexListDataBinding;
    public  LinearLayout llAddMore;
    public FrameLayout flIndexView;
    public CgIndexViewHolder(View itemView) {
        super(itemView);
        // bindData calls this binding without a null check, so the inflated layout must be a
        // data-binding layout.
        indexListDataBinding = DataBindingUtil.bind(itemView);
        layoutSensexList=(LinearLayout)itemView.findViewById(R.id.ll_sensex_list);
        higLowLayout = itemView.findViewById(R.id.higLowLayout);
        llAddMore  = itemView.findViewById(R.id.llAddMore);
        flIndexView = itemView.findViewById(R.id.flIndexView);
    }


    public static CgIndexViewHolder getInstance(ViewGroup parent){

        // attachToRoot is false so that RecyclerView, not the inflater, adds the row to the
        // parent.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fb_indices_list_item, parent, false);

        return new CgIndexViewHolder(view);
    }

    /**
     * The adapters pass prevLTP as 0 when no earlier value exists for the key, so the binding
     * receives 0 on a row's first bind.
     */
    public void bindData(CgIndices model, double prevLTP, boolean isMarket) {
        if (isMarket){
            higLowLayout.setVisibility(View.GONE);
        } else{
            higLowLayout.setVisibility(View.VISIBLE);
        }
        indexListDataBinding.setIndex(model);
        indexListDataBinding.setPrevLtp(prevLTP);
    }

}
