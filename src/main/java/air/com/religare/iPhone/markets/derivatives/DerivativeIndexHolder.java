/*
 * View holder for one derivative index row. It attaches the generated data binding to the inflated
 * row and exposes the ll_index layout so the adapter can set its click listener. bindData passes
 * the index and the previous LTP into the binding variables.
 */
package air.com.religare.iPhone.markets.derivatives;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.login.CgIndices;
import air.com.religare.iPhone.databinding.DerivativeIndexListDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

public class DerivativeIndexHolder extends RecyclerView.ViewHolder {

    public LinearLayout layoutIndex;
    public LinearLayout higLowLayout;
    public DerivativeIndexListDataBinding indexListDataBinding;

    public DerivativeIndexHolder(View itemView) {
        super(itemView);
        // DataBindingUtil.bind attaches the generated binding to a view that is already inflated.
        indexListDataBinding = DataBindingUtil.bind(itemView);
        layoutIndex = itemView.findViewById(R.id.ll_index);
    }

    public static DerivativeIndexHolder getInstance(ViewGroup viewGroup) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_derivative_holder, viewGroup, false);
        return new DerivativeIndexHolder(view);
    }

    public void bindData(CgIndices indices, double prevLTP, boolean isFromMarket) {
        indexListDataBinding.setIndex(indices);
        // The adapter passes 0 here when no earlier value exists for the index's key.
        indexListDataBinding.setPrevLtp(prevLTP);
    }
}
