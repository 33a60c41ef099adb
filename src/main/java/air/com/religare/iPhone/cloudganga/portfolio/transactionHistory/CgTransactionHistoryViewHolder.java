/*
 * Wraps one row of the transaction history list. getInstance inflates the row layout without
 * attaching it to the parent, the constructor binds it to the generated data binding and looks up
 * three text views, and bindData hands a CgTransactionHistory to that binding.
 */
package air.com.religare.iPhone.cloudganga.portfolio.transactionHistory;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.databinding.TransactionHistoryListDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

public class CgTransactionHistoryViewHolder extends RecyclerView.ViewHolder{

    TextView textViewQty, textViewPrice, textViewPriceLabel;
    TransactionHistoryListDataBinding transactionHistoryListDataBinding;

    public CgTransactionHistoryViewHolder(View itemView) {
        super(itemView);
        transactionHistoryListDataBinding = DataBindingUtil.bind(itemView);
        textViewPriceLabel = itemView.findViewById(R.id.txt_layout_transaction_price_label);
        textViewQty = itemView.findViewById(R.id.txt_layout_transaction_qty);
        textViewPrice = itemView.findViewById(R.id.txt_price);

    }

    public static CgTransactionHistoryViewHolder getInstance(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fb_layout_transaction_history_recycler_list, parent, false);
        return new CgTransactionHistoryViewHolder(view);
    }

    /**
     * Setting the binding variable lets the layout's binding expressions fill the row's views from
     * data; no view is set by hand here.
     */
    void bindData(CgTransactionHistory data) {
        transactionHistoryListDataBinding.setTransactionList(data);
    }


}
