/*
 * Recycler adapter that shows an already sorted transaction list, formatting each row according to
 * the segment fixed at construction.
 */
package air.com.religare.iPhone.cloudganga.portfolio.transactionHistory;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class CgTransactionHistoryListFirebaseAdapter extends RecyclerView.Adapter<CgTransactionHistoryViewHolder> {
    final String TAG = CgTransactionHistoryListFirebaseAdapter.class.getSimpleName();
    private String selectedSegment;
    private List<CgTransactionHistory> transactionHistoryList;

    @NonNull
    @Override
    public CgTransactionHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return CgTransactionHistoryViewHolder.getInstance(parent);
    }

    /**
     * bindData runs first, and the explicit setText calls then override its price and quantity
     * text. MF shows the NAV label and a quantity with three decimals. Other segments round the
     * quantity to a whole number, so 12.6 shows as 13. A null entry is not bound.
     */
    @Override
    public void onBindViewHolder(@NonNull CgTransactionHistoryViewHolder holder, int position) {
        CgTransactionHistory cgTransactionHistory = transactionHistoryList.get(position);
        if (cgTransactionHistory != null) {
            //setting values
            if (selectedSegment.equals("MF")) {
                holder.bindData(cgTransactionHistory);
                holder.textViewPriceLabel.setText(holder.itemView.getContext().getString(R.string.str_nav));
                holder.textViewQty.setText(CgScrip.setCurrencyFormat(cgTransactionHistory.QTY, 3));
                holder.textViewPrice.setText(CgScrip.setCurrencyFormat(cgTransactionHistory.PRC, 3));
            } else {
                holder.bindData(cgTransactionHistory);
                holder.textViewPrice.setText(CgScrip.setCurrencyFormat(cgTransactionHistory.PRC, 3));
                holder.textViewQty.setText(String.valueOf(Math.round(cgTransactionHistory.QTY)));
            }
        }
    }

    @Override
    public int getItemCount() {
        // The list must not be null, because its size is read directly.
        return transactionHistoryList.size();
    }

    public CgTransactionHistoryListFirebaseAdapter(String selectedSegment, List<CgTransactionHistory> transactionHistoryList) {
        super();
        this.selectedSegment = selectedSegment;
        this.transactionHistoryList = transactionHistoryList;
    }

    /**
     * Swaps the list reference and redraws every row; the caller keeps ownership of the list, and
     * it is not copied.
     */
    public void updateList(List<CgTransactionHistory> transactionHistoryList) {
        this.transactionHistoryList = transactionHistoryList;
        notifyDataSetChanged();
    }
}
