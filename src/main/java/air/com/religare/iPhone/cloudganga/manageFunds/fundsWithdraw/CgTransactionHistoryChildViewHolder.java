/*
 * Holds a detail row inflated from fb_transaction_history_child and binds a whole record to it
 * through data binding, so the layout decides which fields appear. Create it with newInstance,
 * then call setChildData on each bind.
 */
package air.com.religare.iPhone.cloudganga.manageFunds.fundsWithdraw;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.databinding.FundsWithdrawChildDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

public class CgTransactionHistoryChildViewHolder extends RecyclerView.ViewHolder {
    FundsWithdrawChildDataBinding dataBinding;

    public CgTransactionHistoryChildViewHolder(View itemView) {
        super(itemView);
        // Requires the inflated layout to be a data-binding layout of this generated type.
        dataBinding = DataBindingUtil.bind(itemView);
    }

    public static CgTransactionHistoryChildViewHolder newInstance(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fb_transaction_history_child, parent, false);
        return new CgTransactionHistoryChildViewHolder(view);
    }

    public void setChildData(CgFundsWithdraw fundsWithdraw) {
        // Each call replaces the record bound by the previous one.
        dataBinding.setCgFundsWithdraw(fundsWithdraw);
    }
}
