package air.com.religare.iPhone.cloudganga.login;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.databinding.PreLoginIndexListDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for pre_login_indices_list_item, the index cards of the pre-login market screen. It
 * exposes the row that CgIndexListFirebaseAdapter restyles on selection.
 */
public class PreLoginIndexViewHolder extends RecyclerView.ViewHolder {

    public LinearLayout layoutSensexList;
    public RelativeLayout higLowLayout;
    public PreLoginIndexListDataBinding indexListDataBinding;

    public PreLoginIndexViewHolder(View itemView) {
        super(itemView);
        // The binding holds the index and its previous LTP; the layout derives what it shows from
        // these two values.
        indexListDataBinding = DataBindingUtil.bind(itemView);
        layoutSensexList = itemView.findViewById(R.id.ll_sensex_list);
        higLowLayout = itemView.findViewById(R.id.higLowLayout);
    }

    public static PreLoginIndexViewHolder getInstance(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pre_login_indices_list_item, parent, false);
        return new PreLoginIndexViewHolder(view);
    }

    /**
     * When isMarket is true the high/low block is hidden, as in CgIndexViewHolder.
     */
    public void bindData(CgIndices model, double prevLTP, boolean isMarket) {
        higLowLayout.setVisibility(isMarket ? View.GONE : View.VISIBLE);
        indexListDataBinding.setIndex(model);
        indexListDataBinding.setPrevLtp(prevLTP);
    }
}
