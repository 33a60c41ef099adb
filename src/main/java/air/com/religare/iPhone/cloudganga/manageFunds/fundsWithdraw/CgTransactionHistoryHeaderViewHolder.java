/*
 * Counterpart of the child holder for a header row from fb_transaction_history_header: it binds a
 * record through data binding and keeps the edit and cancel text views for a caller to wire up.
 * newInstance inflates without attaching to the parent, leaving that to the RecyclerView.
 */
package air.com.religare.iPhone.cloudganga.manageFunds.fundsWithdraw;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.databinding.FundsWithdrawHeaderDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

public class CgTransactionHistoryHeaderViewHolder extends RecyclerView.ViewHolder {
    FundsWithdrawHeaderDataBinding fundsWithdrawHeaderDataBinding;
    TextView txtEdit, txtCancel;

    public CgTransactionHistoryHeaderViewHolder(View itemView) {
        super(itemView);
        fundsWithdrawHeaderDataBinding = DataBindingUtil.bind(itemView);
        // Looks up text_edit and text_cancel directly; this holder sets no click listeners on them
        // itself.
        txtEdit = itemView.findViewById(R.id.text_edit);
        txtCancel = itemView.findViewById(R.id.text_cancel);
    }

    public static CgTransactionHistoryHeaderViewHolder newInstance(ViewGroup parent){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fb_transaction_history_header, parent, false);
        return new CgTransactionHistoryHeaderViewHolder(view);
    }

    public void setHeaderData(CgFundsWithdraw fundsWithdraw){
        fundsWithdrawHeaderDataBinding.setFundsWithdrawData(fundsWithdraw);
    }
}
